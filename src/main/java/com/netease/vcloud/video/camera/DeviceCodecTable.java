/*
 * Maps "manufacturer#board" device keys to the shared codec tables in CameraCompat, so several
 * devices share one table instance.
 */
package com.netease.vcloud.video.camera;

import java.util.HashMap;

final class DeviceCodecTable extends HashMap
{
    DeviceCodecTable()
    {
        // Both manufacturer spellings are listed because lookups need an exact string match.
        put("ZTE Corporation#9280MC", CameraCompat.microsoftCodecs);
        put("ZTE#9280MC", CameraCompat.microsoftCodecs);
        put("ZTE Corporation#Mstar mso9280", CameraCompat.microsoftCodecs);
        put("ZTE#Mstar mso9280", CameraCompat.microsoftCodecs);

        put("SKYWORTH#HISILICON-HI3798M", CameraCompat.hisiCodecs);
        put("SKYWORTH#bigfish", CameraCompat.hisiCodecs);
        put("Hisilicon#bigfish", CameraCompat.hisiCodecs);
        put("HISENSE#HISILICON-HI3798M",CameraCompat.hisiCodecs);

        put("Benign#exdroid", CameraCompat.allwinnerCodecs);

    }
}
