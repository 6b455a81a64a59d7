// Replacement for DanmakuFlameMaster's danmaku helpers: sets a danmaku's text.
package master.flame.danmaku.danmaku.util;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuUtils {

    public static void fillText(BaseDanmaku danmaku, CharSequence text) {
        // Unlike the library, which also splits text holding line breaks into lines, this stub
        // only sets the text.
        danmaku.text = text;
    }
}
