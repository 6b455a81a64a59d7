/*
 * Carries one feedback row between screens as a Parcelable. Its fields come from the JSON reply or
 * are set by the app. writeToParcel and the Parcel constructor copy all four fields in the same
 * order.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the feedback list; type picks the row kind (0, or 1 as for the greeting the list
 * starts with). Parcelable, as the send screen hands it back in an Intent.
 */
public class FeedBackFaqInfo implements Parcelable {
    private int type;
    private String content;
    /**
     * images has a getter but no setter, so it only gets a value from deserialization or from a
     * Parcel.
     */
    private String images;
    private String add_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public FeedBackFaqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeString(this.images);
        dest.writeString(this.add_time);
    }

    /**
     * Reads type, content, images and add_time in the order writeToParcel writes them. A mismatch
     * would shift values into the wrong fields.
     */
    protected FeedBackFaqInfo(Parcel in) {
        this.type = in.readInt();
        this.content = in.readString();
        this.images = in.readString();
        this.add_time = in.readString();
    }

    /**
     * Used by the platform when the row is read back out of an Intent.
     */
    public static final Creator<FeedBackFaqInfo> CREATOR = new Creator<FeedBackFaqInfo>() {
        @Override
        public FeedBackFaqInfo createFromParcel(Parcel source) {
            return new FeedBackFaqInfo(source);
        }

        @Override
        public FeedBackFaqInfo[] newArray(int size) {
            return new FeedBackFaqInfo[size];
        }
    };
}
