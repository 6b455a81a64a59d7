/*
 * Carries one lesson entry as 27 String fields and 3 int fields with plain getters and setters. It
 * implements Parcelable, so it can be written to and rebuilt from an android.os.Parcel.
 * writeToParcel and the protected Parcel constructor visit the same 30 fields in the same order,
 * and CREATOR lets the framework reach that constructor. A Parcel is read by position, so any
 * field that is added, removed or reordered must change identically in both methods.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoListInfo implements Parcelable {

    /**
     * Values such as begin_time, price and sign_up_count are held as Strings, so this class does
     * no numeric parsing or checking.
     */
    private String lesson_id;
    private String hospital_id;
    private String title;
    private String cover;
    private String cover_id;
    private String c_time;
    private String is_dianbo;
    private String author_id;
    private String begin_time;
    private String time_length;
    private String status;
    private String price;
    private String spaced_sowing;
    private String dianbo_url;
    private String sign_up_count;
    private String auth;
    private String nickname;
    private String avatar;
    private String reward_times;
    private String mark_times;
    private String report_times;
    private String share_times;
    private String zan_times;
    private String reward_count;
    /**
     * One of the three int fields: it defaults to 0 rather than null, and it travels through
     * writeInt/readInt instead of the String calls.
     */
    private int has_time;
    private int is_remind;
    private String auth_text;
    private String lesson_status_text;
    private int is_tixing;

    /**
     * Declared after every other field, and also written and read last in the Parcel.
     */
    private String typename;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_id() {
        return cover_id;
    }

    public void setCover_id(String cover_id) {
        this.cover_id = cover_id;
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

    /**
     * Leaves the String fields null and the ints 0; writeString and readString carry null, so such
     * an instance still round-trips.
     */
    public VideoListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lesson_id);
        dest.writeString(this.hospital_id);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.cover_id);
        dest.writeString(this.c_time);
        dest.writeString(this.is_dianbo);
        dest.writeString(this.author_id);
        dest.writeString(this.begin_time);
        dest.writeString(this.time_length);
        dest.writeString(this.status);
        dest.writeString(this.price);
        dest.writeString(this.spaced_sowing);
        dest.writeString(this.dianbo_url);
        dest.writeString(this.sign_up_count);
        dest.writeString(this.auth);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.reward_times);
        dest.writeString(this.mark_times);
        dest.writeString(this.report_times);
        dest.writeString(this.share_times);
        dest.writeString(this.zan_times);
        dest.writeString(this.reward_count);
        // The ints sit mid-stream at their declared slots, so reading one of these slots with
        // readString would shift every later field.
        dest.writeInt(this.has_time);
        dest.writeInt(this.is_remind);
        dest.writeString(this.auth_text);
        dest.writeString(this.lesson_status_text);
        dest.writeInt(this.is_tixing);
        dest.writeString(this.typename);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; for example, the 25th read is
     * has_time via readInt, after 24 readString calls.
     */
    protected VideoListInfo(Parcel in) {
        this.lesson_id = in.readString();
        this.hospital_id = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.cover_id = in.readString();
        this.c_time = in.readString();
        this.is_dianbo = in.readString();
        this.author_id = in.readString();
        this.begin_time = in.readString();
        this.time_length = in.readString();
        this.status = in.readString();
        this.price = in.readString();
        this.spaced_sowing = in.readString();
        this.dianbo_url = in.readString();
        this.sign_up_count = in.readString();
        this.auth = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.reward_times = in.readString();
        this.mark_times = in.readString();
        this.report_times = in.readString();
        this.share_times = in.readString();
        this.zan_times = in.readString();
        this.reward_count = in.readString();
        this.has_time = in.readInt();
        this.is_remind = in.readInt();
        this.auth_text = in.readString();
        this.lesson_status_text = in.readString();
        this.is_tixing = in.readInt();
        this.typename = in.readString();
    }

    /**
     * The framework finds this field by the exact name CREATOR when it unparcels a VideoListInfo.
     */
    public static final Parcelable.Creator<VideoListInfo> CREATOR = new Parcelable.Creator<VideoListInfo>() {
        @Override
        public VideoListInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so unparcelling goes through one code path.
            return new VideoListInfo(source);
        }

        @Override
        public VideoListInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new VideoListInfo[size];
        }
    };
}
