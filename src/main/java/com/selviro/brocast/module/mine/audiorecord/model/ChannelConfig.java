package com.selviro.brocast.module.mine.audiorecord.model;

/**
 * Used to configure the audio channel.
 * <p>
 * {@link #MONO} will use one channel.
 * {@link #STEREO} will use two channels.
 */
public enum ChannelConfig {

    STEREO, MONO;

    /**
     * Retrieves audio channel for system usage.
     *
     * @return audio channel.
     */
    public int getChannel() {
        // Any value other than MONO maps to stereo input.
        switch (this) {
            case MONO:
                return android.media.AudioFormat.CHANNEL_IN_MONO;
            case STEREO:
            default:
                return android.media.AudioFormat.CHANNEL_IN_STEREO;
        }
    }

}
