/*
 * Looks up per-device codec settings: the device key picks one of three shared tables, whose
 * numeric keys hold mixed values that callers cast. getPreviewFormat requires key 0, while
 * isFormatSupported only tests whether a key is present.
 */
package com.netease.vcloud.video.camera;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraCompat {

    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Matches the "manufacturer#board" keys of the device table.
     */
    private static final String  deviceKey = Build.MANUFACTURER + "#" + Build.BOARD;

    /**
     * Declared before deviceCodecTable because its constructor reads these fields; built later, it
     * would store nulls.
     */
    final static HashMap allwinnerCodecs = new AllwinnerCodecMap();

    final static HashMap hisiCodecs = new HisiliconCodecMap();

    final static HashMap microsoftCodecs = new MicrosoftCodecMap();

    private static HashMap deviceCodecTable = new DeviceCodecTable();

    static
    {
        initialized.set(true);
    }

    public static boolean isInitialized()
    {
        return initialized.get();
    }


    public static int getPreviewFormat()
    {
        Map codecs = (Map) deviceCodecTable.get(deviceKey);
        // Only the ten-entry table holds key 0, so its devices get 20 and every other device
        // throws.
        if(codecs == null || !codecs.containsKey(0L)) throw new RuntimeException("monster can not find video preview format!");
        Integer previewFormat = (Integer) codecs.get(0L);
        return previewFormat;
    }

    public static boolean isFormatSupported(long key)
    {
        try {
            if (isInitialized() && deviceCodecTable.containsKey(deviceKey)) {
                Map codecs = (Map) deviceCodecTable.get(deviceKey);
                // Tests presence only, so key 9, stored as false, still counts as supported.
                return codecs != null ? codecs.containsKey(key) : false;
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }

        return false;
    }

}
