package com.selviro.brocast.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An article or lesson category with its child columns. The children travel in a fragment's
 * arguments, so they are Serializable.
 */
public class NewsTypesInfo {
    private String id;
    private String title;
    /**
     * Only ChildrenBean is Serializable, so fragment arguments take the children list, not this
     * object.
     */
    private List<ChildrenBean> children;

    /**
     * id has no setter, so it keeps the parsed value; title and children can be replaced.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean implements Serializable {
        private String id;
        private String title;
        private String icon;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }
}
