// Replacement for DanmakuFlameMaster's danmaku: one comment to show, with its kind, the time it
// appears, its text and how the text is drawn. The kinds follow the usual danmaku modes (1 scrolls
// right to left, 4 sits at the bottom, 5 at the top, 6 scrolls left to right).
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;

    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    /** Its place in the source it was parsed from. */
    public int index;

    private final int type;
    private long time;
    /** The player's clock this danmaku is shown against. */
    private DanmakuTimer timer;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimer(DanmakuTimer timer) {
        this.timer = timer;
    }
}
