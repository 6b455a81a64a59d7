package com.selviro.brocast.api.bean;

/**
 * Reply to exchanging goods: the points balance left.
 */
public class IntegrationExchangeInfo {
    /**
     * The balance is kept as a string; parse it before doing arithmetic.
     */
    private String money_count;

    public String getMoney_count() {
        return money_count;
    }
}
