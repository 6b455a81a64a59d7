package com.selviro.brocast.module.mine.audiorecord.callback;

/**
 * A callback interface for handling audio recorder state.
 */
public interface StateCallback {

    /**
     * Called when recording starting.
     */
    void onStarted();

    /**
     * Called when processing error occurred.
     *
     * @param e the {@link Exception} that describes problem.
     */
    void onStateError(Exception e);
}
