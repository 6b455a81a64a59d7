package com.selviro.brocast.module.mine.audiorecord.model;

import android.media.MediaRecorder;

/**
 * Enum that describes input audio source.
 * <p>
 * {@link #MIC} will use microphone input.
 * {@link #CAMCORDER} will use camcorder with microphone input.
 */
public enum AudioSource {

    MIC, CAMCORDER;

    /**
     * Retrieves audio source for system usage.
     *
     * @return audio source.
     */
    public int getSource() {
        // Any value other than CAMCORDER maps to the microphone.
        switch (this) {
            case CAMCORDER:
                return MediaRecorder.AudioSource.CAMCORDER;
            case MIC:
            default:
                return MediaRecorder.AudioSource.MIC;
        }
    }

}
