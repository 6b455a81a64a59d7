/*
 * Represents one chat message that can be passed between Android components as a Parcelable and
 * persisted through greenDAO, with an optional to-one link to an ExtBean through e_id. Parcel
 * writing and both reading paths use one fixed field order, which includes the ext object itself.
 * Database access runs through a DaoSession handed in by __setDaoSession. getExt lazily loads the
 * ExtBean by e_id and caches it together with the key it came from. delete, refresh and update
 * forward to the entity's own DAO and throw DaoException when none is attached.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.DaoException;

public class ChatMessageBean implements Parcelable {

    /**
     * Parcel reading uses CREATOR to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<ChatMessageBean> CREATOR = new Parcelable.Creator<ChatMessageBean>() {
        @Override
        public ChatMessageBean createFromParcel(Parcel source) {
            return new ChatMessageBean(source);
        }

        @Override
        public ChatMessageBean[] newArray(int size) {
            return new ChatMessageBean[size];
        }
    };
    private Long id;
    /**
     * These defaults (chatRoom, cmd and true for roomType) hold only after the no-argument
     * constructor; the full constructor overwrites them with whatever it is passed, null included.
     */
    private String chatType = "chatRoom";//默认值
    private ExtBean ext;
    private Long e_id;
    private String msg;
    private String msgType = "cmd";
    private String to;
    private boolean roomType = true;//默认为true
    private String delay;
    private String room_number;
    private String hospital_id;
    private String sendState;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient ChatMessageBeanDao myDao;
    /**
     * Sets every stored column but neither ext nor the session, so the linked ExtBean is only
     * reached later through getExt using e_id.
     */
    public ChatMessageBean(Long id, String chatType, Long e_id, String msg,
            String msgType, String to, boolean roomType, String delay,
            String room_number, String hospital_id, String sendState) {
        this.id = id;
        this.chatType = chatType;
        this.e_id = e_id;
        this.msg = msg;
        this.msgType = msgType;
        this.to = to;
        this.roomType = roomType;
        this.delay = delay;
        this.room_number = room_number;
        this.hospital_id = hospital_id;
        this.sendState = sendState;
    }

    public ChatMessageBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later field. readValue keeps null Longs as null.
     */
    protected ChatMessageBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.chatType = in.readString();
        this.e_id = (Long) in.readValue(Long.class.getClassLoader());
        this.ext = in.readParcelable(ExtBean.class.getClassLoader());
        this.msg = in.readString();
        this.msgType = in.readString();
        this.to = in.readString();
        // Any nonzero byte becomes true, matching the 1 or 0 that writeToParcel writes.
        this.roomType = in.readByte() != 0;
        this.delay = in.readString();
        this.room_number = in.readString();
        this.hospital_id = in.readString();
        this.sendState = in.readString();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChatType() {
        return this.chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public Long getE_id() {
        return this.e_id;
    }

    public void setE_id(Long e_id) {
        this.e_id = e_id;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public boolean isRoomType() {
        return this.roomType;
    }

    public void setRoomType(boolean roomType) {
        this.roomType = roomType;
    }

    public String getDelay() {
        return this.delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getRoom_number() {
        return this.room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getHospital_id() {
        return this.hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getSendState() {
        return this.sendState;
    }

    public void setSendState(String sendState) {
        this.sendState = sendState;
    }

    /**
     * Overwrites this object's fields in the same order as the Parcel constructor, but leaves
     * ext__resolvedKey untouched, so the next getExt call still compares e_id against the key
     * resolved earlier.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.chatType = source.readString();
        this.e_id = (Long) source.readValue(Long.class.getClassLoader());
        this.ext = source.readParcelable(ExtBean.class.getClassLoader());
        this.msg = source.readString();
        this.msgType = source.readString();
        this.to = source.readString();
        this.roomType = source.readByte() != 0;
        this.delay = source.readString();
        this.room_number = source.readString();
        this.hospital_id = source.readString();
        this.sendState = source.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long fields so that null survives the round trip; ext is
        // written with the same flags the caller passed.
        dest.writeValue(this.id);
        dest.writeString(this.chatType);
        dest.writeValue(this.e_id);
        dest.writeParcelable(this.ext, flags);
        dest.writeString(this.msg);
        dest.writeString(this.msgType);
        dest.writeString(this.to);
        dest.writeByte(this.roomType ? (byte) 1 : (byte) 0);
        dest.writeString(this.delay);
        dest.writeString(this.room_number);
        dest.writeString(this.hospital_id);
        dest.writeString(this.sendState);
    }

    /**
     * Returns the same field as isRoomType.
     */
    public boolean getRoomType() {
        return this.roomType;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ExtBean getExt() {
        // With an empty cache (resolved key null) the ExtBean is loaded; if e_id later changes
        // from 5 to 7, the next call loads key 7, while an unchanged key returns the cached object
        // without a query. The load runs outside the lock, and only the two assignments are
        // synchronized.
        Long __key = this.e_id;
        if (ext__resolvedKey == null || !ext__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // A parceled or hand-built object with no session cannot resolve ext here, even if
                // ext was filled from a parcel, because the resolved key is still null.
                throw new DaoException("Entity is detached from DAO context");
            }
            ExtBeanDao targetDao = daoSession.getExtBeanDao();
            ExtBean extNew = targetDao.load(__key);
            synchronized (this) {
                ext = extNew;
                ext__resolvedKey = __key;
            }
        }
        return ext;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setExt(ExtBean ext) {
        synchronized (this) {
            this.ext = ext;
            // Keeps e_id and the resolved key in step with the new object, so a following getExt
            // returns it without loading; passing null clears e_id as well.
            e_id = ext == null ? null : ext.getId();
            ext__resolvedKey = e_id;
        }
    }

    private transient Long ext__resolvedKey;

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update all require myDao, which only __setDaoSession assigns.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears the DAO too, so afterwards the entity operations throw DaoException.
        myDao = daoSession != null ? daoSession.getChatMessageBeanDao() : null;
    }


}
