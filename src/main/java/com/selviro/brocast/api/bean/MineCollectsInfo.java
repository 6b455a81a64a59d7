/*
 * Holds one entry of the user's collection list: a reference to the collected item together with
 * its author, schedule, media and counter data, each kept as a plain field behind a getter and
 * setter. The class implements Parcelable so that a whole entry, including its nested list of
 * CoverBean cover images, can be passed between Android components. writeToParcel flattens every
 * field into a Parcel, and the protected Parcel constructor reads them back in exactly the same
 * sequence. CREATOR connects the framework to that constructor. CoverBean follows the same
 * write-then-read pattern for its two strings.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 类说明：我的收藏
 */

public class MineCollectsInfo implements Parcelable {
    /**
     * Most fields are Strings even when they carry numbers or codes, so callers must compare and
     * parse them as text; the only int fields are has_time, is_remind and is_tixing.
     */
    private String cover_type;//封面图类型（0：普通发布，1：绑定讲义发布）
    private String article_id;
    private String hospital_id;//	所属站点编号
    private String mark_id;//	收藏标记编号
    private String data_id;//	数据对象的编号（直播或资讯）
    private String data_type;//	数据对象类型 0是直播 1是资讯 2是视频
    private String lesson_id;//	浏览对象编号
    private String title;//	浏览对象标题
    private String c_time;//	浏览时间戳(yyyy-mm-dd hh:ii)
    private String is_dianbo;//	是否点播（0：直播，1：点播）
    private String author_id;//	作者编号
    private String begin_time;//	开始(发布)时间
    private String time_length;//	时长
    private String status;//	排课状态（0：排课，1：下课，2：直播中，3：已停止，4：已恢复）
    private String file_type;//	文档类型（空：无文档，pdf，pptx，ppt，doc，docx，jpg，png，jpeg）
    private String price;// 购买费用
    private String spaced_sowing;//	隔播时间
    private String typename;//	类别名
    private String avatar_url;
    private String dianbo_url;//	点播视频文件地址
    private String sign_up_count;//	直播间签到人数
    private String auth;//	头衔
    private String nickname;//	昵称
    private String view;//	浏览次数
    private String avatar;//	会员头像图片地址
    private String reward_times;//	打赏次数
    private String mark_times;//	被收藏次数
    private String report_times;//	被举报次数
    private String share_times;//	被分享次数
    private String zan_times;//	被点赞次数
    private String reward_count;//	打赏金额
    private String money_name;//	虚拟币名（如：金币）
    /**
     * An int that was never set defaults to 0, which under the codes noted for has_time and
     * is_remind means yes rather than unknown.
     */
    private int has_time;//	是否已到直播时间（0：是，1：否）
    private int is_remind;//	是否提醒过（预约，0：是，1：否）
    private String auth_text;//	头衔（认证）
    private String lesson_status_text; // 排课状态
    private int is_tixing;
    /**
     * Holds the cover images. It stays null until set or read from a Parcel, and it is parceled
     * last, as a typed list.
     */
    private List<CoverBean> cover;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getCover_type() {
        return cover_type;
    }

    public void setCover_type(String cover_type) {
        this.cover_type = cover_type;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }


    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getMark_id() {
        return mark_id;
    }

    public void setMark_id(String mark_id) {
        this.mark_id = mark_id;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getIs_dianbo() {
        return is_dianbo;
    }

    public void setIs_dianbo(String is_dianbo) {
        this.is_dianbo = is_dianbo;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getTime_length() {
        return time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpaced_sowing() {
        return spaced_sowing;
    }

    public void setSpaced_sowing(String spaced_sowing) {
        this.spaced_sowing = spaced_sowing;
    }

    public String getDianbo_url() {
        return dianbo_url;
    }

    public void setDianbo_url(String dianbo_url) {
        this.dianbo_url = dianbo_url;
    }

    public String getSign_up_count() {
        return sign_up_count;
    }

    public void setSign_up_count(String sign_up_count) {
        this.sign_up_count = sign_up_count;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getReward_times() {
        return reward_times;
    }

    public void setReward_times(String reward_times) {
        this.reward_times = reward_times;
    }

    public String getMark_times() {
        return mark_times;
    }

    public void setMark_times(String mark_times) {
        this.mark_times = mark_times;
    }

    public String getReport_times() {
        return report_times;
    }

    public void setReport_times(String report_times) {
        this.report_times = report_times;
    }

    public String getShare_times() {
        return share_times;
    }

    public void setShare_times(String share_times) {
        this.share_times = share_times;
    }

    public String getZan_times() {
        return zan_times;
    }

    public void setZan_times(String zan_times) {
        this.zan_times = zan_times;
    }

    public String getReward_count() {
        return reward_count;
    }

    public void setReward_count(String reward_count) {
        this.reward_count = reward_count;
    }

    public String getMoney_name() {
        return money_name;
    }

    public void setMoney_name(String money_name) {
        this.money_name = money_name;
    }

    public int getHas_time() {
        return has_time;
    }

    public void setHas_time(int has_time) {
        this.has_time = has_time;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public String getAuth_text() {
        return auth_text;
    }

    public void setAuth_text(String auth_text) {
        this.auth_text = auth_text;
    }

    public String getLesson_status_text() {
        return lesson_status_text;
    }

    public void setLesson_status_text(String lesson_status_text) {
        this.lesson_status_text = lesson_status_text;
    }

    public int getIs_tixing() {
        return is_tixing;
    }

    public void setIs_tixing(int is_tixing) {
        this.is_tixing = is_tixing;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object and in anything it later writes to a Parcel.
     */
    public List<CoverBean> getCover() {
        return cover;
    }

    /**
     * Stores the caller's list reference as given; no copy is taken.
     */
    public void setCover(List<CoverBean> cover) {
        this.cover = cover;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    /**
     * A single cover image with an id and a path. It is written as two strings, id first, and the
     * Parcel constructor reads them back in that order.
     */
    public static class CoverBean implements Parcelable {
        private String id;
        private String path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the record layout: the Parcel constructor below must read id and then
            // path, or the two values swap.
            dest.writeString(this.id);
            dest.writeString(this.path);
        }

        /**
         * The public no-argument constructor leaves both fields null so that the image can be
         * filled in through the setters.
         */
        public CoverBean() {
        }

        /**
         * Protected so that it is reached through CREATOR during unparceling; it consumes exactly
         * the two strings that writeToParcel produced.
         */
        protected CoverBean(Parcel in) {
            this.id = in.readString();
            this.path = in.readString();
        }

        /**
         * The framework looks up this static field by name to rebuild CoverBean instances;
         * createTypedArrayList in the outer class calls it once for each list element.
         */
        public static final Creator<CoverBean> CREATOR = new Creator<CoverBean>() {
            @Override
            public CoverBean createFromParcel(Parcel source) {
                return new CoverBean(source);
            }

            @Override
            public CoverBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new CoverBean[size];
            }
        };
    }

    /**
     * Leaves every String and the cover list null and every int 0; the entry is populated through
     * the setters.
     */
    public MineCollectsInfo() {
    }


    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings, ints and nested Parcelables are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order. The Parcel constructor mirrors this sequence
        // one-for-one, so a field that is added, removed or moved must be changed in both places
        // at the same position.
        dest.writeString(this.cover_type);
        dest.writeString(this.article_id);
        dest.writeString(this.hospital_id);
        dest.writeString(this.mark_id);
        dest.writeString(this.data_id);
        dest.writeString(this.data_type);
        dest.writeString(this.lesson_id);
        dest.writeString(this.title);
        dest.writeString(this.c_time);
        dest.writeString(this.is_dianbo);
        dest.writeString(this.author_id);
        dest.writeString(this.begin_time);
        dest.writeString(this.time_length);
        dest.writeString(this.status);
        dest.writeString(this.file_type);
        dest.writeString(this.price);
        dest.writeString(this.spaced_sowing);
        dest.writeString(this.typename);
        dest.writeString(this.avatar_url);
        dest.writeString(this.dianbo_url);
        dest.writeString(this.sign_up_count);
        dest.writeString(this.auth);
        dest.writeString(this.nickname);
        dest.writeString(this.view);
        dest.writeString(this.avatar);
        dest.writeString(this.reward_times);
        dest.writeString(this.mark_times);
        dest.writeString(this.report_times);
        dest.writeString(this.share_times);
        dest.writeString(this.zan_times);
        dest.writeString(this.reward_count);
        dest.writeString(this.money_name);
        // The three ints sit between the strings. Reading one of them with readString at this
        // point, or shifting its position, would misalign every field that follows.
        dest.writeInt(this.has_time);
        dest.writeInt(this.is_remind);
        dest.writeString(this.auth_text);
        dest.writeString(this.lesson_status_text);
        dest.writeInt(this.is_tixing);
        // Written last as a typed list: a count followed by each CoverBean's own writeToParcel
        // output, with no class names, which is why the reader passes CoverBean.CREATOR
        // explicitly.
        dest.writeTypedList(this.cover);
    }

    /**
     * Rebuilds an entry by reading the Parcel in the exact order that writeToParcel wrote it; it
     * is protected so that it is normally reached through CREATOR.
     */
    protected MineCollectsInfo(Parcel in) {
        this.cover_type = in.readString();
        this.article_id = in.readString();
        this.hospital_id = in.readString();
        this.mark_id = in.readString();
        this.data_id = in.readString();
        this.data_type = in.readString();
        this.lesson_id = in.readString();
        this.title = in.readString();
        this.c_time = in.readString();
        this.is_dianbo = in.readString();
        this.author_id = in.readString();
        this.begin_time = in.readString();
        this.time_length = in.readString();
        this.status = in.readString();
        this.file_type = in.readString();
        this.price = in.readString();
        this.spaced_sowing = in.readString();
        this.typename = in.readString();
        this.avatar_url = in.readString();
        this.dianbo_url = in.readString();
        this.sign_up_count = in.readString();
        this.auth = in.readString();
        this.nickname = in.readString();
        this.view = in.readString();
        this.avatar = in.readString();
        this.reward_times = in.readString();
        this.mark_times = in.readString();
        this.report_times = in.readString();
        this.share_times = in.readString();
        this.zan_times = in.readString();
        this.reward_count = in.readString();
        this.money_name = in.readString();
        // has_time, is_remind and is_tixing are read with readInt at the same positions where
        // writeInt stored them.
        this.has_time = in.readInt();
        this.is_remind = in.readInt();
        this.auth_text = in.readString();
        this.lesson_status_text = in.readString();
        this.is_tixing = in.readInt();
        // createTypedArrayList builds each element through CoverBean.CREATOR and returns a new
        // list, not the list instance that was written.
        this.cover = in.createTypedArrayList(CoverBean.CREATOR);
    }

    /**
     * The Android framework finds this field by its exact name to recreate a MineCollectsInfo from
     * a Parcel, for example when the entry travels in an Intent extra or a Bundle.
     */
    public static final Creator<MineCollectsInfo> CREATOR = new Creator<MineCollectsInfo>() {
        @Override
        public MineCollectsInfo createFromParcel(Parcel source) {
            return new MineCollectsInfo(source);
        }

        @Override
        public MineCollectsInfo[] newArray(int size) {
            // Supplies an empty typed array for the framework to fill when an array of entries is
            // unparceled.
            return new MineCollectsInfo[size];
        }
    };
}
