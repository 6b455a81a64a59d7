/*
 * Holds the detail of one lesson: texts and counts as strings, the countdown and three flags as
 * ints. No code in the class sets a field, so the object is filled from outside and read only
 * through the getters. An absent string reads null and an absent int reads 0.
 */
package com.selviro.brocast.api.bean;

/**
 * 课程详情. has_time is the seconds left before the live starts (-1 when the start time has passed).
 */
public class LessonDetailInfo {
    private String title;
    private String lesson_intro;
    private String pic;
    private String avatar;
    private String nickname;
    private String author_id;
    private String author_phone;
    private String auth;
    private String auth_text;
    private String viewer;
    private String begin_time;
    private String time_length;
    private String sign_up_count;
    private String status;
    /**
     * is_dianbo is a String, not an int like the flags below, so callers must compare it with
     * equals rather than ==.
     */
    private String is_dianbo;
    /**
     * As an int, has_time reads 0 when the field is absent, which differs from the -1 used for a
     * start time that has passed.
     */
    private int has_time;
    private int is_tixing;
    private int is_remind;
    private int is_buy;

    public String getTitle() {
        return title;
    }

    public String getLesson_intro() {
        return lesson_intro;
    }

    public String getPic() {
        return pic;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public String getAuthor_phone() {
        return author_phone;
    }

    public String getAuth() {
        return auth;
    }

    public String getAuth_text() {
        return auth_text;
    }

    public String getViewer() {
        return viewer;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getTime_length() {
        return time_length;
    }

    public String getSign_up_count() {
        return sign_up_count;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_dianbo() {
        return is_dianbo;
    }

    public int getHas_time() {
        return has_time;
    }

    public int getIs_tixing() {
        return is_tixing;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public int getIs_buy() {
        return is_buy;
    }
}
