/*
 * Holds one article's detail: texts, the attached media fields, the cover layout and list, four
 * int flags and the award text. No code in the class assigns a field, so it is read only through
 * getters. These give null for an absent string or list and 0 for an absent flag.
 */
package com.selviro.brocast.api.bean;

import java.util.List;

/**
 * 文章详情. file_type is 0 (none), 1 (audio) or 2 (video), cover_type the cover layout, both as
 * strings; the is_* flags are 0 when not set.
 */
public class NewsDetailInfo {
    private String uid;
    private String title;
    private String nickname;
    private String intro;
    private String avatar;
    private String typename;
    private String category_id;
    private String content;
    private String vid;
    private String file;
    private String file_id;
    /**
     * Being a String, file_type must be compared as text against its codes, for example
     * "2".equals(file_type) for video, not with ==.
     */
    private String file_type;
    private String video_cover;
    private String cover_type;
    /**
     * cover is kept apart from cover_type, and nothing in the class checks that the list's size
     * matches the layout it names.
     */
    private List<CoverBean> cover;
    private int is_zan;
    private int is_mark;
    private int is_report;
    private int is_award;
    /**
     * award_test is stored on its own and is not derived from is_award.
     */
    private String award_test;

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIntro() {
        return intro;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTypename() {
        return typename;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getContent() {
        return content;
    }

    public String getVid() {
        return vid;
    }

    public String getFile() {
        return file;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String getCover_type() {
        return cover_type;
    }

    public List<CoverBean> getCover() {
        return cover;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public int getIs_mark() {
        return is_mark;
    }

    public int getIs_report() {
        return is_report;
    }

    public int getIs_award() {
        return is_award;
    }

    public String getAward_test() {
        return award_test;
    }

    public static class CoverBean {
        private String id;
        private String path;

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }
    }
}
