// Stand-in for the NetEase video effect engine. Subclasses (EffectProcessor) supply the GL filter
// methods; this base gives VideoManager its frame pipeline on top of them. There is no GL drawing and no
// scaling here: frames pass through at their camera size, filtered only by what the filter renderer
// returns.
package com.netease.vcloud.video.effect;

import android.content.Context;

public abstract class VideoEffect {

    public enum FilterType {none, whiten, nature, healthy, clean, calm, fairytale, pixar, tender, brooklyn}

    public enum DataFormat {NV21, RGBA, YUV420}

    public static final class FrameData {
        public final byte[] data;
        public final int width;
        public final int height;

        FrameData(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    private boolean filtering;

    public abstract boolean initWithSharedContext(Context context);

    public abstract boolean initWithNewContext(Context context);

    public abstract void release();

    public abstract void setFilterType(FilterType type);

    public abstract void setFilterIntensity(float intensity);

    public abstract void setExtraFilterLevel(int level);

    public abstract void setBrightness(float value);

    public abstract void setContrast(float value);

    public abstract void setSaturation(float value);

    public abstract void setHue(float value);

    public abstract void setSharpness(float value);

    public abstract byte[] processBuffer(DataFormat format, byte[] data, int width, int height);

    public abstract byte[] readFrame(int width, int height, int mirror);

    public abstract void reset();

    public abstract int processTexture(int width, int height, int mirror);

    public void init(Context context, boolean useFilter, boolean sharedContext) {
        filtering = useFilter;
        if (sharedContext) {
            initWithSharedContext(context);
        } else {
            initWithNewContext(context);
        }
    }

    public void setBeautyLevel(float level) {
        setFilterIntensity(level);
    }

    public void setWhiteningLevel(int level) {
        setExtraFilterLevel(level);
    }

    public byte[] readTexture(int textureId, int width, int height) {
        return readFrame(width, height, 0);
    }

    /**
     * Returns the frame for the preview and, when dual is asked for, a second one for the mirrored
     * stream.
     */
    public FrameData[] processFrame(byte[] data, DataFormat format, int width, int height, int orientation,
                                    int rotation, int targetWidth, int targetHeight, boolean dual, boolean flag) {
        byte[] out = filtering ? processBuffer(format, data, width, height) : data;
        if (out == null) {
            return null;
        }
        FrameData frame = new FrameData(out.clone(), width, height);
        return dual ? new FrameData[]{frame, new FrameData(out.clone(), width, height)} : new FrameData[]{frame};
    }

    public void applyStageOne(FrameData frame) {
    }

    public void applyStageTwo(FrameData frame, boolean flag) {
    }

    public void applyStageThree(FrameData frame) {
    }

    /** NV21 (Y plane, then interleaved V/U) to RGBA. */
    public byte[] convertToRgba(DataFormat format, byte[] data, int width, int height) {
        byte[] rgba = new byte[width * height * 4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int lum = data[y * width + x] & 0xff;
                int uv = width * height + (y / 2) * width + (x & ~1);
                int v = (data[uv] & 0xff) - 128;
                int u = (data[uv + 1] & 0xff) - 128;
                int i = (y * width + x) * 4;
                rgba[i] = (byte) clamp(lum + 1.402f * v);
                rgba[i + 1] = (byte) clamp(lum - 0.344f * u - 0.714f * v);
                rgba[i + 2] = (byte) clamp(lum + 1.772f * u);
                rgba[i + 3] = (byte) 255;
            }
        }
        return rgba;
    }

    /** Writes the luma of a planar YUV frame as grey RGBA pixels. */
    public static void TOARGB(byte[] yuv, int format, int width, int height, byte[] out) {
        for (int i = 0; i < width * height; i++) {
            out[i * 4] = yuv[i];
            out[i * 4 + 1] = yuv[i];
            out[i * 4 + 2] = yuv[i];
            out[i * 4 + 3] = (byte) 255;
        }
    }

    private static int clamp(float value) {
        return (int) Math.max(0, Math.min(255, value));
    }
}
