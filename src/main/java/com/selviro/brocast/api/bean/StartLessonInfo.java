/*
 * Holds one lesson_id string, which callers can reach directly because the field is public, or
 * through its accessors.
 */
package com.selviro.brocast.api.bean;

public class StartLessonInfo {

    public String lesson_id;

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }
}
