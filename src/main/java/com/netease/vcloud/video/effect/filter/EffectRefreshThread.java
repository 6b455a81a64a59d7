package com.netease.vcloud.video.effect.filter;

import android.os.SystemClock;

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
        // A chosen effect type takes priority over a color filter. Only one of them is restored.
        if(effect.currentEffect != null) {
            effect.setFilterType(effect.currentEffect);
        }
        else if(effect.colorFilter != null) {
            effect.glRenderer.setFilter(effect.colorFilter.getFilter());
        }
    }
}
