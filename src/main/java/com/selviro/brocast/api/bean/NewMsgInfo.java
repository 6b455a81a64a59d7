/*
 * Describes one chat-room message: routing fields (chat and message type, recipient, code, token,
 * hospital_id) plus an ExtBean payload whose DataBean carries reward, room, user and pptlist data.
 * A fresh instance already targets a chat room with a command message through the chatType,
 * msgType and roomType defaults. All four classes implement Parcelable. NewMsgInfo writes its
 * fields in one fixed sequence, and both its Parcel constructor and readFromParcel read that same
 * sequence. The ext payload is nested with writeParcelable and the pptlist with writeList, and
 * each class has a CREATOR that hands the Parcel to its constructor.
 */
package com.selviro.brocast.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewMsgInfo implements Parcelable{
    /**
     * These defaults apply only to instances built with the no-argument constructor; unparceling
     * overwrites them with whatever was written.
     */
    private  String chatType = "chatRoom";
    private ExtBean ext;
    private String msg;
    private String msgType = "cmd";
    private String to;
    private String code;
    /**
     * Parceled as a single byte: 1 for true, 0 for false.
     */
    private boolean roomType = true;
    private String id;
    private String delay;
    private String token;
    private String hospital_id;
    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }
    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isRoomType() {
        return roomType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRoomType(boolean roomType) {
        this.roomType = roomType;
    }
    /**
     * Declared after the accessors but parceled last, after hospital_id.
     */
    private String sendState;  //发送状态   2导播 1在跑  3 主播 5 快速提问

    public String getSendState() {
        return sendState;
    }

    public void setSendState(String sendState) {
        this.sendState = sendState;
    }

    /**
     * Keeps the defaults chatType "chatRoom", msgType "cmd" and roomType true; every other field
     * starts null.
     */
    public NewMsgInfo() {
    }

    /**
     * Reads in writeToParcel order, so this constructor and readFromParcel must change together
     * whenever the layout changes.
     */
    protected NewMsgInfo(Parcel in) {
        chatType = in.readString();
        ext = in.readParcelable(ExtBean.class.getClassLoader());
        msg = in.readString();
        msgType = in.readString();
        to = in.readString();
        // Any nonzero byte becomes true, so the 1 or 0 written by writeToParcel round-trips to the
        // original boolean.
        roomType = in.readByte() != 0;
        id = in.readString();
        delay = in.readString();
        code = in.readString();
        token = in.readString();
        hospital_id = in.readString();
        sendState = in.readString();
    }

    // Reads fields in the same order as writeToParcel
    public void readFromParcel(Parcel in){
        // Overwrites every field of an existing instance in place, so the Parcel's read position
        // must be at the start of a NewMsgInfo record when this is called.
        chatType = in.readString();
        ext = in.readParcelable(ExtBean.class.getClassLoader());
        msg = in.readString();
        msgType = in.readString();
        to = in.readString();
        roomType = in.readByte() != 0;
        id = in.readString();
        delay = in.readString();
        code = in.readString();
        token = in.readString();
        hospital_id = in.readString();
        sendState = in.readString();
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the record layout. code is written after delay here, although it is
        // declared before roomType, and both readers must keep matching this order field for
        // field.
        dest.writeString(chatType);
        // writeParcelable records ext's class name ahead of its contents, which is why both
        // readers pass ExtBean's class loader.
        dest.writeParcelable(ext, flags);
        dest.writeString(msg);
        dest.writeString(msgType);
        dest.writeString(to);
        // roomType is encoded as the byte 1 for true and 0 for false.
        dest.writeByte((byte) (roomType ? 1 : 0));
        dest.writeString(id);
        dest.writeString(delay);
        dest.writeString(code);
        dest.writeString(token);
        dest.writeString(hospital_id);
        dest.writeString(sendState);
    }

    /**
     * The framework entry point that hands each Parcel to the protected constructor.
     */
    public static final Creator<NewMsgInfo> CREATOR = new Creator<NewMsgInfo>() {
        @Override
        public NewMsgInfo createFromParcel(Parcel source) {
            return new NewMsgInfo(source);
        }

        @Override
        public NewMsgInfo[] newArray(int size) {
            return new NewMsgInfo[size];
        }
    };

    /**
     * A payload wrapper holding a DataBean and an int type; it parcels the nested data first and
     * type second.
     */
    public static class ExtBean implements Parcelable {
         private DataBean data;
         /**
          * Because type is an int, an unset value reads as 0.
          */
         private int type;

         public DataBean getData() {
         return data;
         }

         public void setData(DataBean data) {
         this.data = data;
         }

         public int getType() {
         return type;
         }

         public void setType(int type) {
         this.type = type;
         }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nested with writeParcelable, so the constructor below reads it back using DataBean's
            // class loader.
            dest.writeParcelable(this.data, flags);
            dest.writeInt(this.type);
        }

        public ExtBean() {
        }

        protected ExtBean(Parcel in) {
            // data must be consumed before type, exactly as written.
            this.data = in.readParcelable(DataBean.class.getClassLoader());
            this.type = in.readInt();
        }

        public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
            @Override
            public ExtBean createFromParcel(Parcel source) {
                return new ExtBean(source);
            }

            @Override
            public ExtBean[] newArray(int size) {
                return new ExtBean[size];
            }
        };

        /**
         * Carries the message's reward, room, ppt_id, user and pptlist values; its Parcel layout
         * differs from the order in which the fields are declared.
         */
        public static class DataBean implements Parcelable {
            /**
             * reward_type : 3
             * reward_id : 2
             * ppt_id : 1495760152BZxM6F
             * room_id : 2
             * reward_price : 50
             * to_uuid : 79_36
             * from_uuid : 80_7
             */

            private String reward_type;
            private String reward_id;
            private String ppt_id;
            private String uuid;
            private String room_id;
            private String reward_price;
            private String to_uuid;
            private String from_uuid;
            private List<PptlistBean> pptlist;
            private String from_userimg;
            private String from_username;

            public String getFrom_userimg() {
                return from_userimg;
            }

            public void setFrom_userimg(String from_userimg) {
                this.from_userimg = from_userimg;
            }

            public String getFrom_username() {
                return from_username;
            }

            public void setFrom_username(String from_username) {
                this.from_username = from_username;
            }

            public String getReward_type() {
                return reward_type;
            }

            public void setReward_type(String reward_type) {
                this.reward_type = reward_type;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getReward_price() {
                return reward_price;
            }

            public void setReward_price(String reward_price) {
                this.reward_price = reward_price;
            }

            public String getTo_uuid() {
                return to_uuid;
            }

            public void setTo_uuid(String to_uuid) {
                this.to_uuid = to_uuid;
            }

            public String getReward_id() {
                return reward_id;
            }

            public void setReward_id(String reward_id) {
                this.reward_id = reward_id;
            }

            public String getPpt_id() {
                return ppt_id;
            }

            public void setPpt_id(String ppt_id) {
                this.ppt_id = ppt_id;
            }

            public String getFrom_uuid() {
                return from_uuid;
            }

            public void setFrom_uuid(String from_uuid) {
                this.from_uuid = from_uuid;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public List<PptlistBean> getPptlist() {
                return pptlist;
            }

            public void setPptlist(List<PptlistBean> pptlist) {
                this.pptlist = pptlist;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The layout is reward_type, room_id, reward_price, to_uuid, reward_id, ppt_id,
                // from_uuid, uuid, from_userimg, from_username, then pptlist, and the Parcel
                // constructor reads in this same order.
                dest.writeString(this.reward_type);
                dest.writeString(this.room_id);
                dest.writeString(this.reward_price);
                dest.writeString(this.to_uuid);
                dest.writeString(this.reward_id);
                dest.writeString(this.ppt_id);
                dest.writeString(this.from_uuid);
                dest.writeString(this.uuid);
                dest.writeString(this.from_userimg);
                dest.writeString(this.from_username);
                // writeList writes each PptlistBean as a generic value tagged with its class name,
                // so the reader needs PptlistBean's class loader to recreate the elements.
                dest.writeList(this.pptlist);
            }

            /**
             * Leaves every field null, including pptlist.
             */
            public DataBean() {
            }

            protected DataBean(Parcel in) {
                this.reward_type = in.readString();
                this.room_id = in.readString();
                this.reward_price = in.readString();
                this.to_uuid = in.readString();
                this.reward_id = in.readString();
                this.ppt_id = in.readString();
                this.from_uuid = in.readString();
                this.uuid = in.readString();
                this.from_userimg = in.readString();
                this.from_username = in.readString();
                // The reader always allocates a new ArrayList before filling it, so pptlist is
                // non-null after unparceling, even though a freshly constructed DataBean starts
                // with it null.
                this.pptlist = new ArrayList<>();
                in.readList(this.pptlist, PptlistBean.class.getClassLoader());
            }

            /**
             * Used on ExtBean's readParcelable path, and by the framework, to rebuild DataBean
             * instances.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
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
             * One pptlist entry with an id and a url, parceled as two strings in that order.
             */
            public static class PptlistBean implements Parcelable {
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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.url);
                }

                public PptlistBean() {
                }

                /**
                 * Reads id and then url, matching writeToParcel; readList reaches this constructor
                 * through CREATOR for each element.
                 */
                protected PptlistBean(Parcel in) {
                    this.id = in.readString();
                    this.url = in.readString();
                }

                /**
                 * Found by readList through the class loader that DataBean passes, and used to
                 * recreate each entry.
                 */
                public static final Creator<PptlistBean> CREATOR = new Creator<PptlistBean>() {
                    @Override
                    public PptlistBean createFromParcel(Parcel source) {
                        return new PptlistBean(source);
                    }

                    @Override
                    public PptlistBean[] newArray(int size) {
                        // Returns an unfilled array of the requested size.
                        return new PptlistBean[size];
                    }
                };
            }
        }
    }
}
