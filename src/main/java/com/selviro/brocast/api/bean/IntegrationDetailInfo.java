/*
 * Detail of one goods item as read from the reply, with getters only. Every value, including
 * price, stock_balance and end_time, is kept as a String, so callers must parse it before doing
 * arithmetic or date checks.
 */
package com.selviro.brocast.api.bean;

/**
 * Points mall goods detail.
 */
public class IntegrationDetailInfo {
    private String goods_name;
    private String path;
    private String price;
    private String stock_balance;
    private String end_time;
    private String exchange_desc;
    private String content;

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

    public String getEnd_time() {
        return end_time;
    }

    public String getExchange_desc() {
        return exchange_desc;
    }

    public String getContent() {
        return content;
    }
}
