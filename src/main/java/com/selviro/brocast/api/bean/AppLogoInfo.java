/*
 * Carries a set of string settings plus two long counters as a plain data holder. Every field is
 * public and also has a getter and setter that only read or write it, so code may use either route
 * with the same effect. Nothing here checks, converts or derives a value.
 */
package com.selviro.brocast.api.bean;

public class AppLogoInfo {
    /**
     * Each String field starts as null and stays null unless set, so readers must handle a missing
     * value.
     */
    public String cataid;
    public String logo;
    public String user_centerbg;
    public String watermark;
    public String tpl_model;
    public String color;
    public String share_bg;
    /**
     * Each *_checked field sits beside its unchecked counterpart, but no code here ties the two
     * together; setting one leaves the other unchanged.
     */
    public String share_bg_checked;
    public String praise_bg;
    public String praise_bg_checked;
    public String collect_bg;
    public String collect_bg_checked;
    public String reward_bg;
    public String reward_bg_checked;
    public String money_name;
    public String mailbox;

    /**
     * These two are primitive longs, so an unset value reads as 0 rather than null; no unit or
     * range is enforced, and negative values are stored as given.
     */
    public long traffic_amount;
    public long disk_space_amount;

    /**
     * The accessors follow the field names exactly, underscores included, and add no logic of
     * their own.
     */
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUser_centerbg() {
        return user_centerbg;
    }

    public void setUser_centerbg(String user_centerbg) {
        this.user_centerbg = user_centerbg;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public String getTpl_model() {
        return tpl_model;
    }

    public void setTpl_model(String tpl_model) {
        this.tpl_model = tpl_model;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getShare_bg() {
        return share_bg;
    }

    public void setShare_bg(String share_bg) {
        this.share_bg = share_bg;
    }

    public String getShare_bg_checked() {
        return share_bg_checked;
    }

    public void setShare_bg_checked(String share_bg_checked) {
        this.share_bg_checked = share_bg_checked;
    }

    public String getPraise_bg() {
        return praise_bg;
    }

    public void setPraise_bg(String praise_bg) {
        this.praise_bg = praise_bg;
    }

    public String getPraise_bg_checked() {
        return praise_bg_checked;
    }

    public void setPraise_bg_checked(String praise_bg_checked) {
        this.praise_bg_checked = praise_bg_checked;
    }

    public String getCollect_bg() {
        return collect_bg;
    }

    public void setCollect_bg(String collect_bg) {
        this.collect_bg = collect_bg;
    }

    public String getCollect_bg_checked() {
        return collect_bg_checked;
    }

    public void setCollect_bg_checked(String collect_bg_checked) {
        this.collect_bg_checked = collect_bg_checked;
    }

    public String getReward_bg() {
        return reward_bg;
    }

    public void setReward_bg(String reward_bg) {
        this.reward_bg = reward_bg;
    }

    public String getReward_bg_checked() {
        return reward_bg_checked;
    }

    public void setReward_bg_checked(String reward_bg_checked) {
        this.reward_bg_checked = reward_bg_checked;
    }

    public String getMoney_name() {
        return money_name;
    }

    public void setMoney_name(String money_name) {
        this.money_name = money_name;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    /**
     * The cataid accessors come last although the field is declared first; the order has no effect
     * on behaviour.
     */
    public String getCataid() {
        return cataid;
    }

    public void setCataid(String cataid) {
        this.cataid = cataid;
    }

    /**
     * Returns a long, so a caller that narrows the result to int can lose high-order bits for
     * large amounts.
     */
    public long getTraffic_amount() {
        return traffic_amount;
    }

    public void setTraffic_amount(long traffic_amount) {
        this.traffic_amount = traffic_amount;
    }

    public long getDisk_space_amount() {
        return disk_space_amount;
    }

    public void setDisk_space_amount(long disk_space_amount) {
        this.disk_space_amount = disk_space_amount;
    }
}
