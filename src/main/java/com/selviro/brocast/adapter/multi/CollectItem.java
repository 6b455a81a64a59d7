/*
 * Wraps one MineCollectsInfo as a list entry whose type is 1 for normal, 2 for lesson or 3 for
 * picture rows, the same codes that ViewPointItem and MixedItem use. The entry can be swapped
 * after construction, and setItemType only delegates to the base entity.
 */
package com.selviro.brocast.adapter.multi;

import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CollectItem extends MultiItemEntity {
    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_LESSON = 2;
    public static final int ITEM_TYPE_PIC_NORMAL = 3;

    private MineCollectsInfo mMineCollectsInfo;

    public CollectItem( int itemType, MineCollectsInfo mineCollectsInfo) {
        super(itemType);
        this.mMineCollectsInfo = mineCollectsInfo;
    }

    public MineCollectsInfo getMineCollectsInfo() {
        return mMineCollectsInfo;
    }

    public void setMineCollectsInfo(MineCollectsInfo mineCollectsInfo) {
        mMineCollectsInfo = mineCollectsInfo;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CollectItemType {}

    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }
}
