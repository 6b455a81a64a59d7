/*
 * Codec table for one board family: numeric keys map to codec component names and a flag.
 */
package com.netease.vcloud.video.camera;

import java.util.HashMap;

final class AllwinnerCodecMap extends HashMap
{
    AllwinnerCodecMap()
    {
        put(4L, "OMX.allwinner.video.encoder.avc");
        put(5L, "OMX.allwinner.video.decoder.avc");
        put(8L, true);
    }
}
