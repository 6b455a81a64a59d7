package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity of table "EXT_BEAN": the type of a stored chat message, kept per room (to). data is not
 * a column: the sender is stored in its own table and set here again when the history is read.
 * Field names follow NewMsgInfo.ExtBean, so a stored message turns into one by Gson.
 */
public class ExtBean implements Parcelable {

    public static final Parcelable.Creator<ExtBean> CREATOR = new Parcelable.Creator<ExtBean>() {
        @Override
        public ExtBean createFromParcel(Parcel source) {
            return new ExtBean(source);
        }

        @Override
        public ExtBean[] newArray(int size) {
            return new ExtBean[size];
        }
    };
    private Long id;
    /**
     * A primitive, so an unset type is 0; the column is NOT NULL to match.
     */
    private int type;
    private String to;
    /**
     * Not a column and never set by ExtBeanDao, so it is null after a load until set again. It
     * does travel in the Parcel.
     */
    private DataBean data;

    /**
     * Used by ExtBeanDao.readEntity; data stays null.
     */
    public ExtBean(Long id, int type, String to) {
        this.id = id;
        this.type = type;
        this.to = to;
    }

    public ExtBean() {
    }

    protected ExtBean(Parcel in) {
        // Read in the same order as writeToParcel. readParcelable gives back null when data was
        // written as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readInt();
        this.to = in.readString();
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.to);
        dest.writeParcelable(this.data, flags);
    }
}
