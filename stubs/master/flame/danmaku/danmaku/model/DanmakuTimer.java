// Replacement for DanmakuFlameMaster's timer: the player's current time, in ms, that danmaku are
// shown against.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;
}
