// Stand-in for umeng's share image: a share's thumbnail picture. The stand-in's shares go out as
// text through the system share sheet, so the picture is not carried.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
