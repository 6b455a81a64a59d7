// Replacement for DanmakuFlameMaster's loader: loads a danmaku source from a URI or a stream and
// gives it as a data source for a parser.
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.parser.IDataSource;

public interface ILoader {

    IDataSource<?> getDataSource();

    void load(String uri) throws IllegalDataException;

    void load(InputStream in) throws IllegalDataException;
}
