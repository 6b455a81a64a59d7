/*
 * Plain holder for a Long id and a room number string. One constructor takes both values; the
 * empty one leaves both null until the setters fill them.
 */
package com.selviro.brocast.api.bean;

/**
 * Entity of table "CHAT_DB_ROOM_NUMBER": a chat room whose history is kept.
 */
public class ChatDbRoomNumber {

    private Long id;
    private String roomNumber;

    public ChatDbRoomNumber(Long id, String roomNumber) {
        this.id = id;
        this.roomNumber = roomNumber;
    }

    public ChatDbRoomNumber() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoomNumber() {
        return this.roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }
}
