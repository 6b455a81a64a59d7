/*
 * Codec table with component names under keys 4 and 5 and a flag under 8.
 */
package com.netease.vcloud.video.camera;

import java.util.HashMap;

final class HisiliconCodecMap extends HashMap
{
    HisiliconCodecMap()
    {
        put(4L, "OMX.hisi.video.encoder");
        put(5L, "OMX.hisi.video.decoder");
        put(8L, true);
    }
}
