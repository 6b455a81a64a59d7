package com.netease.vcloud.video.effect.filter;

import android.os.SystemClock;

import com.netease.vcloud.video.effect.filter.render.EffectRenderer;

/*package*/ class EffectRefreshThread extends Thread
{

    final EffectProcessor effect;

    EffectRefreshThread(EffectProcessor effect)
    {
        this.effect = effect;
    }
    @Override
    public void run() {
        // The thread waits 50 ms before reapplying the effect removed on a size change.
        SystemClock.sleep(50);
        // Read once: release() may clear the renderer during the wait, and then nothing is restored.
        EffectRenderer renderer = effect.glRenderer;
        // A chosen effect type takes priority over a color filter. Only one of them is restored.
        if(effect.currentEffect != null) {
            effect.setFilterType(effect.currentEffect);
        }
        else if(effect.colorFilter != null && renderer != null) {
            renderer.setFilter(effect.colorFilter.getFilter());
        }
    }
}
