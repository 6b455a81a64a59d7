// Replacement for OmRecorder's factory (short name e, its wav maker b).
package omrecorder;

import java.io.File;

public final class e {

    public static h b(g transport, File file) {
        return new h(transport, file);
    }
}
