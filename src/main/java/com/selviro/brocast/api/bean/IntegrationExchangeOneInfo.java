package com.selviro.brocast.api.bean;

/**
 * One exchange record in detail. exchange_count is a string, as TextView.setText takes an int for a resource id.
 */
public class IntegrationExchangeOneInfo {
    private String goods_name;
    private String exchange_count;
    /**
     * total_price is a string, like exchange_count, so it can go straight into setText.
     */
    private String total_price;
    private String province;
    /**
     * province and city are plain strings, shown as they come.
     */
    private String city;
    private String address;
    private String msg;

    public String getGoods_name() {
        return goods_name;
    }

    public String getExchange_count() {
        return exchange_count;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getMsg() {
        return msg;
    }
}
