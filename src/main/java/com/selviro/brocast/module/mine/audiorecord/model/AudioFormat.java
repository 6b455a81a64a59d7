package com.selviro.brocast.module.mine.audiorecord.model;

/**
 * Enum with audio formats.
 */
public enum AudioFormat {

    AAC, MP3, M4A, WMA, WAV, FLAC;

    /**
     * Retrieves name of the instance to lower case.
     *
     * @return format name.
     */
    public String getFormat() {
        // The lower-case enum name, for example "mp3", can be used as a file extension.
        return name().toLowerCase();
    }
}
