/*
 * Applies style and color effects to frames through an EffectRenderer. One of the init methods
 * must run first; until then and after release the renderer is null, setFilterType does nothing
 * and processing returns null or 0. setFilterType builds a chain of an optional style filter
 * followed by the extra filter, while the color setters install a single lazily built color
 * filter; installing either replaces what the renderer held. A frame size change clears the effect
 * and starts an EffectRefreshThread that reapplies it about 50 ms later.
 */
package com.netease.vcloud.video.effect.filter;

import android.content.Context;
import android.opengl.EGL14;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.filter.gl.GLFilter;
import com.netease.vcloud.video.effect.filter.gl.GLFilterAdapter;
import com.netease.vcloud.video.effect.filter.gl.GLFilterGroup;
import com.netease.vcloud.video.effect.filter.impl.BrooklynFilter;
import com.netease.vcloud.video.effect.filter.impl.CalmFilter;
import com.netease.vcloud.video.effect.filter.impl.CleanFilter;
import com.netease.vcloud.video.effect.filter.impl.ColorAdjustFilter;
import com.netease.vcloud.video.effect.filter.impl.ExtraFilter;
import com.netease.vcloud.video.effect.filter.impl.FairytaleFilter;
import com.netease.vcloud.video.effect.filter.impl.HealthyFilter;
import com.netease.vcloud.video.effect.filter.impl.NatureFilter;
import com.netease.vcloud.video.effect.filter.impl.PixarFilter;
import com.netease.vcloud.video.effect.filter.impl.TenderFilter;
import com.netease.vcloud.video.effect.filter.impl.WhitenFilter;
import com.netease.vcloud.video.effect.filter.impl.base.BaseFilter;
import com.netease.vcloud.video.effect.filter.render.EffectRenderer;

import java.util.LinkedList;

public class EffectProcessor extends VideoEffect {

    private Context context;
    /**
     * Package-visible so EffectRefreshThread can read it; null before init and after release.
     */
    EffectRenderer glRenderer;

    /**
     * Created at init and appended last to every chain that setFilterType builds.
     */
    private ExtraFilter extraFilter;

    /**
     * Current style filter; whiten clears it, while none and types without a case keep the
     * previous one.
     */
    private BaseFilter filter;

    /**
     * Last values set, applied to the filters when setFilterType builds a new chain.
     */
    private float intensity = 0.0F;
    private int level = 0;

    /**
     * Frame size seen by the previous processBuffer call; starting at 0 makes the first frame
     * count as a change.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;

    /**
     * Last type other than none; setting none leaves it, which lets the refresh thread restore the
     * effect.
     */
    VideoEffect.FilterType currentEffect;
    /**
     * Built on the first color setter call; package-visible for the refresh thread.
     */
    ColorAdjustFilter colorFilter;

    @Override
    public boolean initWithSharedContext(Context context) {
        this.context = context;
        // Shares the EGL context current on the calling thread, so this must be called where that
        // context is current.
        glRenderer = new EffectRenderer(EGL14.eglGetCurrentContext());
        extraFilter = new ExtraFilter(context);
        return true;
    }

    @Override
    public boolean initWithNewContext(Context context) {
        this.context = context;
        glRenderer = new EffectRenderer(null);
        extraFilter = new ExtraFilter(context);
        return true;
    }

    @Override
    public void release() {
        context = null;
        if (glRenderer != null) {
            glRenderer.release();
            glRenderer = null;
        }
    }

    @Override
    public void setFilterType(VideoEffect.FilterType filterName) {
        if (glRenderer != null) {
            LinkedList<GLFilter> filterList = new LinkedList<>();
            switch (filterName) {
                // Whiten is a plain GLFilter, not a BaseFilter, so it takes no intensity and
                // clears the style filter.
                case whiten:
                    filter = null;
                    filterList.add(new WhitenFilter());
                    break;
                case nature:
                    filter = new NatureFilter(context);
                    break;
                case healthy:
                    filter = new HealthyFilter(context);
                    break;
                case clean:
                    filter = new CleanFilter(context);
                    break;
                case calm:
                    filter = new CalmFilter(context);
                    break;
                case fairytale:
                    filter = new FairytaleFilter(context);
                    break;
                case pixar:
                    filter = new PixarFilter(context);
                    break;
                case tender:
                    filter = new TenderFilter(context);
                    break;
                case brooklyn:
                    filter = new BrooklynFilter(context);
                    break;
                default:
                    break;
            }

            // None removes the whole chain from the renderer but keeps filter and currentEffect.
            if (filterName == VideoEffect.FilterType.none) {
                glRenderer.setFilter(null);
            } else {
                // Chain order is style filter then extra filter; e.g. tender at level 3 gives
                // [tender adapter, extra adapter with level 3].
                if (filter != null) {
                    filter.setIntensity(intensity);
                    filterList.add(new GLFilterAdapter(filter));
                }

                if (extraFilter != null) {
                    extraFilter.setLevel(level);
                    filterList.add(new GLFilterAdapter(extraFilter));
                }

                // Replaces the renderer's filter, including a color filter set by
                // ensureColorFilter.
                glRenderer.setFilter(new GLFilterGroup(filterList));
                currentEffect = filterName;
            }
        }
    }

    @Override
    public void setFilterIntensity(float intensity) {
        // The whiten chain and the extra filter are unaffected.
        this.intensity = intensity;
        if (filter != null) {
            filter.setIntensity(intensity);
        }
    }

    @Override
    public void setExtraFilterLevel(int level) {
        this.level = level;
        if (extraFilter != null) {
            extraFilter.setLevel(level);
        }
    }

    @Override
    public void setBrightness(float value) {
        ensureColorFilter();
        colorFilter.setBrightness(value);
    }

    @Override
    public void setContrast(float value) {
        ensureColorFilter();
        colorFilter.setContrast(value);
    }

    @Override
    public void setSaturation(float value) {
        ensureColorFilter();
        colorFilter.setSaturation(value);
    }

    @Override
    public void setHue(float value) {
        ensureColorFilter();
        colorFilter.setHue(value);
    }

    @Override
    public void setSharpness(float value) {
        ensureColorFilter();
        colorFilter.setSharpness(value);
    }

    /**
     * Needs context and glRenderer from init; the first call replaces any filter chain on the
     * renderer, later calls only reuse the filter.
     */
    private void ensureColorFilter() {
        if (colorFilter == null) {
            colorFilter = new ColorAdjustFilter(context);
            glRenderer.setFilter(colorFilter.getFilter());
        }
    }

    @Override
    public byte[] processBuffer(VideoEffect.DataFormat format, byte[] data, int with, int height) {
        // E.g. 640x480 then 1280x720: the size is recorded, the effect is cleared and the refresh
        // thread restores it about 50 ms later, so frames in between pass without it.
        if (lastWidth != with || lastHeight != height) {
            lastWidth = with;
            lastHeight = height;
            //clear the effect now and reapply it shortly afterwards on a separate thread
            if (currentEffect != null || colorFilter != null) {
                setFilterType(VideoEffect.FilterType.none);
                new EffectRefreshThread(this).start();
            }
        }

        return glRenderer == null ? null :glRenderer.processBuffer(format, data, with, height);
    }

    @Override
    public byte[] readFrame(int width, int height, int mirror) {
        return glRenderer == null ? null : glRenderer.readFrame(width, height, mirror);
    }

    @Override
    public void reset() {
        if (glRenderer != null) {
            glRenderer.reset();
        }
    }

    @Override
    public int processTexture(int with, int height, int mirror) {
        return glRenderer == null ? 0 : glRenderer.processTexture(with, height, mirror);
    }
}
