// Replacement for the recycler library's section list entry: either a section header with its title
// or a content row wrapping one item.
package com.liveBrocast.recycler.entity;

public class MultiSectionEntity<T> {

    public boolean isHeader;
    public String header;
    public T t;

    public MultiSectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public MultiSectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
