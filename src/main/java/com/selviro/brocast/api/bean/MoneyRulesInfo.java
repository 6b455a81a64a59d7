/*
 * A plain holder for a currency-rules record tagged with hospital_id: the currency name, ratio
 * values, free-grant amounts, the withdrawal minimum, an update flag and the rules text. It is not
 * Parcelable and contains no logic. Every value, including the numeric ones, is stored and
 * returned as a String exactly as it was set.
 */
package com.selviro.brocast.api.bean;

public class MoneyRulesInfo  {


    /**
     * id : 5
     * hospital_id : 277
     * money_name : 智慧币
     * money_ratio : 1000
     * first_reg_money : 0
     * one_day_free_money : 10
     * one_article_free_money : 5
     * one_lesson_free_money : 4
     * consume_author_ratio : 60
     * prize_author_ratio : 80
     * min_withdraw_money : 1
     * is_update : 0
     * money_rules_text : 规则说明富文本
     */

    private String id;
    /**
     * The field names match the sample keys above one-for-one, so any code that binds values by
     * field name depends on these exact spellings.
     */
    private String hospital_id;
    private String money_name;
    /**
     * Numeric-looking values such as money_ratio stay Strings. Code that calculates with them has
     * to parse them itself and handle null or non-numeric text.
     */
    private String money_ratio;
    private String first_reg_money;
    private String one_day_free_money;
    private String one_article_free_money;
    private String one_lesson_free_money;
    /**
     * Both ratio fields are stored as given, with no check that they fall within any range.
     */
    private String consume_author_ratio;
    private String prize_author_ratio;
    private String min_withdraw_money;
    /**
     * Kept as text, so callers compare it as a string rather than as a number or boolean.
     */
    private String is_update;
    private String money_rules_text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getMoney_name() {
        return money_name;
    }

    public void setMoney_name(String money_name) {
        this.money_name = money_name;
    }

    public String getMoney_ratio() {
        return money_ratio;
    }

    public void setMoney_ratio(String money_ratio) {
        this.money_ratio = money_ratio;
    }

    public String getFirst_reg_money() {
        return first_reg_money;
    }

    public void setFirst_reg_money(String first_reg_money) {
        this.first_reg_money = first_reg_money;
    }

    public String getOne_day_free_money() {
        return one_day_free_money;
    }

    public void setOne_day_free_money(String one_day_free_money) {
        this.one_day_free_money = one_day_free_money;
    }

    public String getOne_article_free_money() {
        return one_article_free_money;
    }

    public void setOne_article_free_money(String one_article_free_money) {
        this.one_article_free_money = one_article_free_money;
    }

    public String getOne_lesson_free_money() {
        return one_lesson_free_money;
    }

    public void setOne_lesson_free_money(String one_lesson_free_money) {
        this.one_lesson_free_money = one_lesson_free_money;
    }

    public String getConsume_author_ratio() {
        return consume_author_ratio;
    }

    public void setConsume_author_ratio(String consume_author_ratio) {
        this.consume_author_ratio = consume_author_ratio;
    }

    public String getPrize_author_ratio() {
        return prize_author_ratio;
    }

    public void setPrize_author_ratio(String prize_author_ratio) {
        this.prize_author_ratio = prize_author_ratio;
    }

    public String getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(String min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getIs_update() {
        return is_update;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    /**
     * Returns the rules text unchanged; the sample above describes it as rich text, so any markup
     * is left for the display side to handle.
     */
    public String getMoney_rules_text() {
        return money_rules_text;
    }

    public void setMoney_rules_text(String money_rules_text) {
        this.money_rules_text = money_rules_text;
    }
}
