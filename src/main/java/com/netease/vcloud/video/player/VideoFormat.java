/*
 * Describes a capture format: frame width and height plus a Size holding an fps range scaled by
 * 1000. The pixel format starts as NV21 and is replaced by CameraCompat's preview format when
 * CameraCompat reports support. getFrameSize works only for NV21. equals and hashCode cover width,
 * height and the fps range but not the pixel format.
 */
package com.netease.vcloud.video.player;

import android.graphics.ImageFormat;

import com.netease.vcloud.video.camera.CameraCompat;

public class VideoFormat {

    public final int width;
    public final int height;
    /**
     * Holds the fps range: the first constructor stores fpsLow as width and fpsHigh as height.
     */
    public final Size size;

    private int format = ImageFormat.NV21;

    public VideoFormat(int width, int height, int fpsLow, int fpsHigh) {
        this.width = width;
        this.height = height;
        this.size = new Size(fpsLow, fpsHigh);
        // When this check passes, NV21 is replaced by the preview format from CameraCompat, and
        // getFrameSize then throws unless that format is also NV21.
        if (CameraCompat.isFormatSupported(0l)) {
            format = CameraCompat.getPreviewFormat();
        }
    }

    public VideoFormat(int width, int height, Size size) {
        this.width = width;
        this.height = height;
        this.size = size;
        if (CameraCompat.isFormatSupported(0l)) {
            format = CameraCompat.getPreviewFormat();
        }
    }

    public int getFrameSize() {
        return computeFrameSize(width, height, format);
    }

    public int getFormat() {
        return format;
    }

    /**
     * NV21 uses 12 bits per pixel, so 1280x720 gives 1280*720*12/8 = 1,382,400 bytes. Any other
     * format throws.
     */
    private static int computeFrameSize(int w, int h, int format) {
        if (format != ImageFormat.NV21) {
            throw new UnsupportedOperationException("Don't know how to calculate the frame size of non-NV21 image formats.");
        }
        return w * h * ImageFormat.getBitsPerPixel(format) / 8;
    }

    @Override
    public String toString() {
        // For example "1280x720@[15.0:30.0]".
        return width + "x" + height + "@" + size;
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj instanceof VideoFormat) {
            VideoFormat format = (VideoFormat) obj;
            if (this.width == format.width
                    && this.height == format.height
                    && this.size.equals(format.size)) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Uses only the fields equals compares, so equal formats hash alike. Int overflow just
        // wraps.
        return 251 * ((width * 65497) + (height)) + 1 + size.hashCode();
    }

    /**
     * Fields are public and mutable. Changing them after a Size or VideoFormat is used as a hash
     * key changes its hash.
     */
    public static class Size {
        public int width;
        public int height;

        public Size(int w, int h) {
            width = w;
            height = h;
        }

        @Override
        public String toString() {
            // Divides by 1000 to show real fps; 15000 prints as 15.0.
            return "[" + width/1000f + ":" + height/1000f + "]";
        }

        @Override
        public boolean equals(Object obj) {
            boolean ret = false;
            if (obj instanceof Size) {
                Size size = (Size) obj;
                if (this.width == size.width && this.height == size.height) {
                    ret = true;
                }
            }
            return ret;
        }

        @Override
        public int hashCode() {
            return 65537 * width + 1 + height;
        }
    }
}
