package com.selviro.brocast.api.bean;

/**
 * Reply to uploading an audio or video file.
 */
public class UploadFile {
}
