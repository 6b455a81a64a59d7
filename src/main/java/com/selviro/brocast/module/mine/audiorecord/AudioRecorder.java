/*
 * Collects recording settings through chained setters that each return this; record then packs
 * them into an Intent and starts AudioRecorderActivity for a result from the given activity. Any
 * setter left uncalled sends a default: a null path and null enums, colour 0, request code 0 and
 * both flags false.
 */
package com.selviro.brocast.module.mine.audiorecord;

import android.app.Activity;
import android.content.Intent;

import com.selviro.brocast.module.mine.audiorecord.model.AudioSampleRate;
import com.selviro.brocast.module.mine.audiorecord.model.AudioSource;
import com.selviro.brocast.module.mine.audiorecord.model.ChannelConfig;

/**
 * Builder of a recording: collects the settings and opens AudioRecorderActivity for a result under
 * the request code; the WAV is written to filePath and RESULT_OK reports it saved.
 */
public class AudioRecorder {

    /**
     * The activity that starts the recorder, and so the one that receives its onActivityResult.
     */
    private final Activity activity;
    private String filePath;
    private AudioSource source;
    private ChannelConfig channel;
    private AudioSampleRate sampleRate;
    private int color;
    /**
     * Passed unchanged to startActivityForResult; a negative value would start the screen with no
     * result coming back.
     */
    private int requestCode;
    private boolean autoStart;
    private boolean keepDisplayOn;

    private AudioRecorder(Activity activity) {
        this.activity = activity;
    }

    public static AudioRecorder with(Activity activity) {
        return new AudioRecorder(activity);
    }

    /**
     * This is where the recording is written; the path is not checked here.
     */
    public AudioRecorder setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * Background colour of the recording screen's wave.
     */
    public AudioRecorder setColor(int color) {
        this.color = color;
        return this;
    }

    public AudioRecorder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AudioRecorder setSource(AudioSource source) {
        this.source = source;
        return this;
    }

    public AudioRecorder setChannel(ChannelConfig channel) {
        this.channel = channel;
        return this;
    }

    public AudioRecorder setSampleRate(AudioSampleRate sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public AudioRecorder setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public AudioRecorder setKeepDisplayOn(boolean keepDisplayOn) {
        this.keepDisplayOn = keepDisplayOn;
        return this;
    }

    /**
     * Opens the recording screen with the settings under the extra names it reads.
     */
    public void record() {
        Intent intent = new Intent(activity, AudioRecorderActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("color", color);
        // The three enums go in as Serializable extras, since every Java enum is Serializable.
        intent.putExtra("source", source);
        intent.putExtra("channel", channel);
        intent.putExtra("sampleRate", sampleRate);
        intent.putExtra("autoStart", autoStart);
        intent.putExtra("keepDisplayOn", keepDisplayOn);
        activity.startActivityForResult(intent, requestCode);
    }
}
