package com.selviro.brocast.module.mine.audiorecord;

import android.graphics.Color;
import android.media.AudioFormat;
import android.os.Handler;
import android.support.annotation.ColorInt;

import com.selviro.brocast.module.mine.audiorecord.model.AudioSampleRate;
import com.selviro.brocast.module.mine.audiorecord.model.AudioSource;
import com.selviro.brocast.module.mine.audiorecord.model.ChannelConfig;

/**
 * Class containing various useful methods that can be used throughout the project.
 */
public class AudioUtils {

    /**
     * Created without an explicit looper, so it posts to the looper of the thread that first loads
     * this class. That is normally the main thread.
     */
    private static final Handler handler = new Handler();

    private AudioUtils() {
    }

    /**
     * Runs the runnable once after delayMillis on that handler's thread.
     */
    public static void postDelayed(int delayMillis, Runnable run) {
        handler.postDelayed(run, delayMillis);
    }

    /**
     * Samples are always 16-bit PCM. Only the source, the channel layout and the rate vary.
     */
    public static omrecorder.c_2 createRecorder(AudioSource audioSource, ChannelConfig channelConfig, AudioSampleRate sampleRate) {
        return new omrecorder.c_2.a_2(audioSource.getSource(),
                AudioFormat.ENCODING_PCM_16BIT, channelConfig.getChannel(), sampleRate.getSampleRate());
    }

    /**
     * Returns whether color is considered light.
     *
     * @param color the color to check.
     * @return <code>true</code> if given color is light, <code>false</code> otherwise.
     */
    public static boolean isLightColor(@ColorInt int color) {
        // This compares the color against a resource id, not a color value. It only matches an int
        // that equals that id.
        if (android.R.color.transparent == color) {
            return true;
        }
        final int[] rgb = {Color.red(color), Color.green(color), Color.blue(color)};
        // This is a weighted perceived brightness on a 0 to 255 scale. Pure white gives about 255,
        // and pure green gives sqrt(65025*0.691), which is about 211, so it counts as light.
        int brightness = (int) Math.sqrt(rgb[0] * rgb[0] * .241 +
                rgb[1] * rgb[1] * .691 +
                rgb[2] * rgb[2] * .068);
        return brightness >= 200;
    }

    /**
     * Darkens given color.
     *
     * @param c the color to darken.
     * @return darkened color of given one.
     */
    public static int darkenColor(@ColorInt int c) {
        // Scales each channel to 80% and keeps alpha, for example 200 becomes 160. The results
        // never go below zero.
        return Color.argb(Color.alpha(c),
                Math.max((int) (Color.red(c) * 0.8F), 0),
                Math.max((int) (Color.green(c) * 0.8F), 0),
                Math.max((int) (Color.blue(c) * 0.8F), 0));
    }

    /**
     * Formats given time in seconds to a hh:mm:ss format.
     *
     * @param durationInSec the time to format in seconds.
     * @return formatted time.
     */
    public static String formatDuration(int durationInSec) {
        // Hours are not wrapped, so 3725 gives "01:02:05" and 360000 gives "100:00:00". A negative
        // input produces unpadded negative parts.
        return padTwoDigits(durationInSec / 3600) + ":" +
                padTwoDigits(durationInSec / 60 % 60) + ":" +
                padTwoDigits(durationInSec % 60);
    }

    private static String padTwoDigits(int value) {
        // Pads only 0 through 9. Negative values and values of two or more digits are left as they
        // are.
        return value >= 0 && value <= 9 ? "0" + value : value + "";
    }

}
