package com.selviro.brocast.api.bean;

import java.util.List;

/**
 * One article of the article list. cover_type is the number of the cover layout as a string (0:
 * no cover, 1: one large cover, more: three small covers).
 */
public class NewsInfo {
    private String article_id;
    private String title;
    private String view;
    private String nickname;
    private String avatar;
    private String typename;
    private String file_type;
    /**
     * Example: "0" shows no cover, "1" one large cover, and "3" (or any value above 1) three small
     * ones.
     */
    private String cover_type;
    /**
     * Its length is not tied to cover_type here; check the size before reading a path.
     */
    private List<CoverBean> cover;

    public String getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getView() {
        return view;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTypename() {
        return typename;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getCover_type() {
        return cover_type;
    }

    public List<CoverBean> getCover() {
        return cover;
    }

    public static class CoverBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
