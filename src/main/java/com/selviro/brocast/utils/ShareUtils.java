/*
 * Holds one static share callback that reports outcomes from the social share SDK as short toasts
 * on the activity in the static field.
 */
package com.selviro.brocast.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;

public class ShareUtils {

    /**
     * Used as the toast Context by every callback below.
     */
    private static Activity activity;

    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            // A result on the WEIXIN_FAVORITE platform, compared by enum name, gets a
            // saved-to-favourites message; every other platform gets a share-succeeded message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activity, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The toast is shown first; the error message is logged only when a Throwable was
            // supplied.
            if (t != null) {
                com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        }

    };

    public static void share(final Activity act, final String title, String content) {
    }
}
