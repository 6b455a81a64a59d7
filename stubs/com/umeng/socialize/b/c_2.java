// Stand-in for umeng's share platform list under its short name: the platforms a share can go to.
package com.umeng.socialize.b;

public enum c_2 {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
