/*
 * Shares goods_name, path, price and stock_balance with IntegrationDetailInfo and adds gid. All
 * values stay Strings as read, and nothing can set them after deserialization.
 */
package com.selviro.brocast.api.bean;

/**
 * One goods of the points mall list.
 */
public class IntegrationInfo {
    private String gid;
    private String goods_name;
    private String path;
    private String price;
    private String stock_balance;

    public String getGid() {
        return gid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPath() {
        return path;
    }

    public String getPrice() {
        return price;
    }

    public String getStock_balance() {
        return stock_balance;
    }
}
