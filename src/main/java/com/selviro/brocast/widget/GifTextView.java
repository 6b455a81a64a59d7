/*
 * Shows text in which {key} tokens found in EmoticonMap are drawn as 30dp images, animated frame
 * by frame when asked. setGifText stops any earlier animation and parses the text into GifFrames
 * entries, each holding a token's bitmaps and character range. updateFrames then builds a
 * SpannableString from each entry's current bitmap and advances its frame index. While any entry
 * has more than one bitmap, a GifRunnable reposts itself on the supplied Handler every 300 ms to
 * call updateFrames again.
 */
package com.selviro.brocast.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.selviro.brocast.utils.DensityUtils;
import com.selviro.brocast.utils.EmoticonMap;
import com.selviro.brocast.utils.GifDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GifTextView extends EditText {
    private ArrayList<GifFrames> frames = null;
    private Handler handler;
    private String rawText;
    private boolean animated;
    private static final int FRAME_DELAY_MS = 300;
    public GifRunnable animationRunnable;

    @SuppressLint("NewApi")
    public GifTextView(Context context) {
        super(context);
        setFocusableInTouchMode(false);
    }

    @SuppressLint("NewApi")
    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(false);
    }

    @SuppressLint("NewApi")
    public GifTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusableInTouchMode(false);
    }

    /**
     * Returns true once any brace-delimited token is found, even one missing from EmoticonMap;
     * such tokens get no entry and stay as plain text.
     */
    private boolean parseEmoticons(String text) {
        rawText = text;
        boolean hasGifAnim = false;
        Matcher matcher = Pattern.compile("\\{[^\\}]+\\}").matcher(text);
        while (matcher.find()) {
            String key = matcher.group();
            Integer imgRes = EmoticonMap.emoticonMap.get(key);

            if (imgRes != null) {
                // With animation on, the resource is read as a raw GIF and every frame is decoded;
                // otherwise it is decoded once as a still bitmap.
                if (animated) {
                    addGifSpan(imgRes, matcher.start(), matcher.end());

                } else {
                    addImageSpan(imgRes, matcher.start(), matcher.end());
                }
            }
            hasGifAnim = true;
        }

        return hasGifAnim;
    }

    private void addImageSpan(int imgRes, int start, int end) {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), imgRes);
        new ImageSpan(getContext(), bitmap);
        GifFrames frame = new GifFrames();
        frame.frameIndex = 0;
        // A one-frame entry keeps frameIndex at 0, since (0 + 1) % 1 is 0.
        frame.frameCount = 1;
        frame.start = start;
        frame.end = end;
        frame.delay = 100;
        frame.bitmaps.add(bitmap);
        frames.add(frame);
    }

    private void addGifSpan(int imgRes, int start, int end) {
        GifDecoder gifDecoder = new GifDecoder();
        gifDecoder.read(getContext().getResources().openRawResource(imgRes));
        GifFrames frame = new GifFrames();
        frame.frameIndex = 0;
        frame.frameCount = gifDecoder.getFrameCount();
        frame.start = start;
        frame.end = end;
        frame.bitmaps.add(gifDecoder.getFirstFrame());
        // Frame 0 comes from getFirstFrame and the loop collects the rest, so a 5-frame GIF yields
        // 5 bitmaps in order.
        for (int i = 1; i < gifDecoder.getFrameCount(); i++) {
            frame.bitmaps.add(gifDecoder.nextFrame());
        }

        frame.delay = gifDecoder.getCurrentDelay();
        frames.add(frame);
    }

    public void setGifText(Handler h, String text, boolean showGifAnim) {
        // The pending runnable is removed from the old handler before it is replaced, so two loops
        // never update the same view.
        if (handler != null && animationRunnable != null) {
            handler.removeCallbacks(animationRunnable);
        }
        handler = h;
        animated = showGifAnim;
        frames = new ArrayList<GifTextView.GifFrames>();

        if (parseEmoticons(text)) {
            if (updateFrames(this)) {
                startAnimation();
            }

        } else {
            setText(rawText);
        }
    }

    /**
     * Each call draws one frame per entry and moves that entry on; returning true tells
     * GifRunnable to schedule another call.
     */
    public boolean updateFrames(GifTextView view) {
        boolean haveAnim = false;
        if (view.rawText == null || view.rawText.equals("")) {
            return haveAnim;
        }
        SpannableString span = new SpannableString("" + view.rawText);
        for (int i = 0; i < view.frames.size(); i++) {
            GifFrames frame = view.frames.get((i));
            if (frame.bitmaps.size() > 1) {
                haveAnim = true;
            }

            Bitmap bitmap = frame.bitmaps.get(frame.frameIndex);
            // Cycles through the frames: with frameCount 3, the index goes 0, 1, 2, 0.
            frame.frameIndex = (frame.frameIndex + 1) % frame.frameCount;
            int size = DensityUtils.dp2px(view.getContext(), 30.0F);
            if (haveAnim) {
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
            }

            ImageSpan imageSpan = new ImageSpan(view.getContext(), bitmap);
            // A range past the end of the text stops the loop, so the entries after it also get no
            // image in this pass.
            if (frame.end > span.length()) {
                break;
            }
            span.setSpan(imageSpan, frame.start, frame.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        view.setText(span);

        return haveAnim;
    }

    public void startAnimation() {
        // Needs the handler that setGifText stores before calling this.
        if (animationRunnable != null) {
            handler.removeCallbacks(animationRunnable);
        }
        animationRunnable = new GifRunnable(this);
        handler.post(animationRunnable);
    }

    private class GifFrames {
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        int delay = 0;
        int frameIndex = 0;
        int frameCount = 0;
        int end = 0;
        int start = 0;

        public GifFrames() {
        }
    }

    public static final class GifRunnable implements Runnable {
        /**
         * A weak reference lets the view be collected while a delayed post is still queued; run
         * then finds null and the loop ends.
         */
        private final WeakReference<GifTextView> viewRef;

        public GifRunnable(GifTextView gifImageView) {
            viewRef = new WeakReference<GifTextView>(gifImageView);
        }

        @Override
        public void run() {
            final GifTextView view = viewRef.get();
            if (view != null) {
                if (view.updateFrames(view)) {
                    view.handler.postDelayed(this, FRAME_DELAY_MS);
                }
            }
        }
    }
}
