/*
 * Holds four room-state values: two integer flags, user_isgag and room_isgag, the room_nowppt
 * string, and the integer room_status, each with a plain getter and setter.
 */
package com.selviro.brocast.api.bean;

public class RoomStatusInfo {

    private int user_isgag;
    private int room_isgag;
    /**
     * The only reference field, so it stays null until set, while the three int fields start at 0.
     */
    private String room_nowppt;
    private int room_status;

    public int getUser_isgag() {
        return user_isgag;
    }

    public void setUser_isgag(int user_isgag) {
        this.user_isgag = user_isgag;
    }

    public int getRoom_isgag() {
        return room_isgag;
    }

    public void setRoom_isgag(int room_isgag) {
        this.room_isgag = room_isgag;
    }

    public String getRoom_nowppt() {
        return room_nowppt;
    }

    public void setRoom_nowppt(String room_nowppt) {
        this.room_nowppt = room_nowppt;
    }

    public int getRoom_status() {
        return room_status;
    }

    public void setRoom_status(int room_status) {
        this.room_status = room_status;
    }
}
