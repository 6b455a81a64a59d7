/*
 * Holds one exchange record as plain strings. No code in the class assigns a field, so the object
 * is filled from outside, and each getter returns its field as it is, null if never set.
 */
package com.selviro.brocast.api.bean;

/**
 * One row of the exchange records.
 */
public class IntegrationRecordInfo {
    private String log_id;
    private String goods_name;
    private String path;
    /**
     * total_price is text, not a number, so callers must parse it before any arithmetic or
     * comparison.
     */
    private String total_price;
    private String status_text;
    private String express_name;
    private String express_num;

    public String getLog_id() {
        return log_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPath() {
        return path;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_num() {
        return express_num;
    }
}
