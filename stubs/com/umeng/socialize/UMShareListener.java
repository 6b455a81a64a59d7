// Stand-in for umeng's share listener: told when a share starts and how it ended.
package com.umeng.socialize;

import com.umeng.socialize.b.c_2;

public interface UMShareListener {

    void onStart(c_2 platform);

    void onResult(c_2 platform);

    void onError(c_2 platform, Throwable t);

    void onCancel(c_2 platform);
}
