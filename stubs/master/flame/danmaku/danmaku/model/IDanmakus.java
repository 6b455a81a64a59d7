// Replacement for DanmakuFlameMaster's danmaku collection.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    int size();
}
