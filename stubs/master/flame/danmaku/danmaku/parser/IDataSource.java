// Replacement for DanmakuFlameMaster's data source: holds a loaded danmaku source for a parser.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {

    T data();

    void release();
}
