// Replacement for RxPermissions under its short name: the same permission requests.
package com.g.a;

import android.app.Activity;

public class d extends RxPermissions {

    public d(Activity activity) {
        super(activity);
    }
}
