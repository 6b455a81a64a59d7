// Replacement for DanmakuFlameMaster's loader error: a danmaku source could not be loaded.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {

    public IllegalDataException(Throwable cause) {
        super(cause);
    }
}
