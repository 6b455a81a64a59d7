/*
 * Holds version update data (a code, a display number, a description, a download address and a
 * forced-update flag). It is filled either by the five-argument constructor or by setters. Several
 * accessor names differ from the field names: for example, getDownloadUrl reads android_url2,
 * setMustUpgrade writes is_compel, and getVersionDesc reads content.
 */
package com.selviro.brocast.api.bean;

/**
 * 版本信息
 */
public class VersionInfo {
    /**
     * Starts as the string "0", so a no-argument instance has a non-null code; the five-argument
     * constructor overwrites it, even with null.
     */
    private String version_code = "0";

    /**
     * 显示版本号 version_number
     */
    private String version_number;

    /**
     * 版本更新描述
     */
    private String content;
    /**
     * 更新地址
     */
    private String android_url2;

    /**
     * is_compel 是否强制更新
     */
    private String is_compel;


    public VersionInfo() {
    }

    public VersionInfo(String version_code,
                       String version_number,
                       String content,
                       String android_url2,
                       String is_compel) {
        this.version_code = version_code;
        this.version_number = version_number;
        this.content = content;

        this.android_url2 = android_url2;
        this.is_compel = is_compel;
    }

    @Override
    public String toString() {
        // Builds one line such as ":: version_number -> version_code:3, version_number:1.2, ...",
        // with fields joined by ", " and any null field printed as "null".
        StringBuilder vInfo = new StringBuilder(":: version_number -> ");
        vInfo.append("version_code:").append(version_code).append(", ");
        vInfo.append("version_number:").append(version_number).append(", ");
        vInfo.append("content:").append(content).append(", ");
        vInfo.append("android_url2:").append(android_url2).append(", ");
        vInfo.append("is_compel:").append(is_compel);
        return vInfo.toString();
    }

    public String getVersionCode() {
        return version_code;
    }

    public void setVersionCode(String code) {
        version_code = code;
    }

    public String getVersion() {
        return version_number;
    }

    public void setVersion(String version) {
        version_number = version;
    }


    public String getDownloadUrl() {
        return android_url2;
    }

    public void setDownloadUrl(String downloadUrl) {
        android_url2 = downloadUrl;
    }

    /**
     * Returns the raw is_compel string as stored; nothing here converts it to a boolean.
     */
    public String is_compel() {
        return is_compel;
    }

    public void setMustUpgrade(String s) {
        is_compel = s;
    }


    public String getVersionDesc() {
        return content;
    }

    public void setVersionDesc(String versionDesc) {
        this.content = versionDesc;
    }

}
