/*
 * Holds one integer, do_type, set and read through a plain setter and getter.
 */
package com.selviro.brocast.api.bean;

public class RemarkLessonInfo {
    private int do_type;

    public int getDo_type() {
        return do_type;
    }

    public void setDo_type(int do_type) {
        this.do_type = do_type;
    }
}
