/*
 * One upload_log row, with fields in the table's column order.
 */
package com.netease.LSMediaCapture.b;

public final class UploadLogRecord {
    public int id;
    public String sdkInfo;
    public String sdkLog;
    public int status;
    public String createTime;
}
