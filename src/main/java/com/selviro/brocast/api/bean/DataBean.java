/*
 * Stored chat sender that can also travel between components as a Parcelable. DataBeanDao fills it
 * through the five-argument constructor and the setters. writeToParcel and the Parcel constructor
 * copy the same five fields, so a row read from the table can be put in an Intent unchanged.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity of table "DATA_BEAN": the sender of a stored chat message, kept per room (to). The field
 * names are the JSON names of NewMsgInfo.ExtBean.DataBean, so a stored row turns into one by Gson.
 */
public class DataBean implements Parcelable {

    /**
     * Used by the platform to rebuild instances. createFromParcel relies on the Parcel constructor
     * reading the fields in writeToParcel order.
     */
    public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
        @Override
        public DataBean createFromParcel(Parcel source) {
            return new DataBean(source);
        }

        @Override
        public DataBean[] newArray(int size) {
            return new DataBean[size];
        }
    };
    /**
     * Row key. It stays null until DataBeanDao inserts the entity and stores the new row id here.
     */
    private Long id;
    private String from_uuid;
    private String from_userimg;
    private String from_username;
    private String to;

    public DataBean(Long id, String from_uuid, String from_userimg, String from_username,
            String to) {
        this.id = id;
        this.from_uuid = from_uuid;
        this.from_userimg = from_userimg;
        this.from_username = from_username;
        this.to = to;
    }

    public DataBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, from_uuid, from_userimg, from_username,
     * to. Reordering either side shifts every value into the wrong field.
     */
    protected DataBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.from_uuid = in.readString();
        this.from_userimg = in.readString();
        this.from_username = in.readString();
        this.to = in.readString();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFrom_uuid() {
        return this.from_uuid;
    }

    public void setFrom_uuid(String from_uuid) {
        this.from_uuid = from_uuid;
    }

    public String getFrom_userimg() {
        return this.from_userimg;
    }

    public void setFrom_userimg(String from_userimg) {
        this.from_userimg = from_userimg;
    }

    public String getFrom_username() {
        return this.from_username;
    }

    public void setFrom_username(String from_username) {
        this.from_username = from_username;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, rather than writeLong, keeps a null id null on the other side.
        dest.writeValue(this.id);
        dest.writeString(this.from_uuid);
        dest.writeString(this.from_userimg);
        dest.writeString(this.from_username);
        dest.writeString(this.to);
    }
}
