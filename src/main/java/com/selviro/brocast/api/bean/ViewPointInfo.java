/*
 * Holds one article of a user's page: the cover fields also found in the article list, plus the
 * view, zan_times, share_times and mark_times counts, all as strings. It is read only through
 * getters.
 */
package com.selviro.brocast.api.bean;

import java.util.List;

/**
 * One article on a user's page. cover_type is the number of the cover layout as a string (0: no
 * cover, 1: one large cover, more: three small covers).
 */
public class ViewPointInfo {
    private String article_id;
    private String typename;
    private String file_type;
    private String title;
    private String view;
    /**
     * zan_times, share_times and mark_times are strings, so parse them before comparing or
     * summing; as text, "10" sorts before "9".
     */
    private String zan_times;
    private String share_times;
    private String mark_times;
    private String avatar_url;
    private String cover_type;
    /**
     * The getter returns this list as stored, and it is null when absent.
     */
    private List<CoverBean> cover;

    public String getArticle_id() {
        return article_id;
    }

    public String getTypename() {
        return typename;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getTitle() {
        return title;
    }

    public String getView() {
        return view;
    }

    public String getZan_times() {
        return zan_times;
    }

    public String getShare_times() {
        return share_times;
    }

    public String getMark_times() {
        return mark_times;
    }

    public String getAvatar_url() {
        return avatar_url;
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
