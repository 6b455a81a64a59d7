// Stand-in for umeng's share service: the screens hand it their activity results, which real
// platform clients answer shares through. The stand-in's shares go out through the system share
// sheet and are reported when handed over, so no result is waited for here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
