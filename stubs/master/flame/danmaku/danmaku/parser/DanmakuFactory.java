// Replacement for DanmakuFlameMaster's danmaku factory: makes an empty danmaku of a known kind, or
// gives null for a kind it does not know.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuFactory {

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
            case BaseDanmaku.TYPE_FIX_TOP:
            case BaseDanmaku.TYPE_SCROLL_LR:
                // The library also makes special danmaku; this stub gives null for that kind.
                return new BaseDanmaku(type);
            default:
                return null;
        }
    }
}
