// Replacement for the recycler library's multi-type list entry: an item that carries the view type
// BaseMultiItemQuickAdapter picks its layout by.
package com.liveBrocast.recycler.entity;

public class MultiItemEntity {

    private int itemType;

    public MultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
