// Stand-in for the NetEase video effect factory: the effect is the first commit's EffectProcessor.
package com.netease.vcloud.video.effect;

import com.netease.vcloud.video.effect.filter.EffectProcessor;

public final class VideoEffectFactory {

    public static VideoEffect create() {
        return new EffectProcessor();
    }
}
