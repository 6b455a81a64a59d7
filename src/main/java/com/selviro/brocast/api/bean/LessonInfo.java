/*
 * Holds one lesson of a list in the same read-only shape as the lesson detail. Its fields are
 * filled from outside, and the getters return them unchanged.
 */
package com.selviro.brocast.api.bean;

/**
 * One lesson of the lesson list. has_time is the seconds left before the live starts (-1 when the start time has passed).
 */
public class LessonInfo {
    private String lesson_id;
    private String title;
    private String pic;
    private String avatar;
    private String nickname;
    private String auth_text;
    private String type_name;
    /**
     * status is an int here, while the lesson detail keeps its status as a String, so code that
     * moves a value between the two must convert it.
     */
    private int status;
    /**
     * is_dianbo stays a String, unlike the int status above.
     */
    private String is_dianbo;
    private String begin_time;
    private int has_time;
    private String lesson_status_text;

    public String getLesson_id() {
        return lesson_id;
    }

    public String getTitle() {
        return title;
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

    public String getAuth_text() {
        return auth_text;
    }

    public String getType_name() {
        return type_name;
    }

    public int getStatus() {
        return status;
    }

    public String getIs_dianbo() {
        return is_dianbo;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public int getHas_time() {
        return has_time;
    }

    public String getLesson_status_text() {
        return lesson_status_text;
    }
}
