/*
 * Carries what a live lesson screen needs: the room, the push and pull stream addresses, the
 * recorded video, two int flags and a list of PPT pages. Only the nested page type is Serializable
 * and has setters, so it alone can be built or copied apart from the outer object. The outer
 * object is read only through getters.
 */
package com.selviro.brocast.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播课程详情: the room, the push (teacher) or pull (viewer) stream, the recorded video and the
 * PPT pages. The pages travel in an Intent, so they are Serializable.
 */
public class LessonLivewInfo {
    private String status;
    private String room_number;
    private String pushUrl;
    private String rtmpPullUrl;
    private String vid;
    private String dianbo_url;
    private int is_zan;
    private int is_mark;
    /**
     * The getter returns this list itself, not a copy, so a caller that changes it changes this
     * object. It is null when never set.
     */
    private List<LessonPptBean> lesson_ppt;

    public String getStatus() {
        return status;
    }

    public String getRoom_number() {
        return room_number;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRtmpPullUrl() {
        return rtmpPullUrl;
    }

    public String getVid() {
        return vid;
    }

    public String getDianbo_url() {
        return dianbo_url;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public int getIs_mark() {
        return is_mark;
    }

    public List<LessonPptBean> getLesson_ppt() {
        return lesson_ppt;
    }

    public static class LessonPptBean implements Serializable {
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
