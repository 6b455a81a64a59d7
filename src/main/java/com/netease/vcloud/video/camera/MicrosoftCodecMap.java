/*
 * The only codec table holding key 0, which CameraCompat.getPreviewFormat returns, alongside
 * integers, component names and flags.
 */
package com.netease.vcloud.video.camera;

import java.util.HashMap;

final class MicrosoftCodecMap extends HashMap
{
    MicrosoftCodecMap()
    {
        put(0L, 20);
        put(1L, 19);
        put(2L, 19);
        put(3L, 96);
        put(4L, "OMX.MS.AVC.Encoder");
        put(5L, "OMX.MS.AVC.Decoder");
        put(9L, false);
        put(6L, true);
        put(7L, true);
        put(8L, true);
    }
}
