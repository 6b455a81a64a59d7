package com.selviro.brocast.module.mine.audiorecord.callback;

import java.io.File;

/**
 * A callback interface for handling audio recording save results.
 */
public interface RecordCallback {

    /**
     * Called when recording successfully saved.
     *
     * @param file the {@link File} where audio saved.
     */
    void onRecordingSaved(File file);

    /**
     * Called when recording saving failed.
     *
     * @param e an {@link Exception} describes why saving failed.
     */
    void onRecordingError(Exception e);

}
