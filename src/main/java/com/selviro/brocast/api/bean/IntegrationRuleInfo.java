/*
 * Carries one points-log entry as three strings, read only through getters that return null for
 * any field never filled.
 */
package com.selviro.brocast.api.bean;

/**
 * One row of the points log.
 */
public class IntegrationRuleInfo {
    private String log_text;
    private String c_time;
    private String amount;

    public String getLog_text() {
        return log_text;
    }

    public String getC_time() {
        return c_time;
    }

    public String getAmount() {
        return amount;
    }
}
