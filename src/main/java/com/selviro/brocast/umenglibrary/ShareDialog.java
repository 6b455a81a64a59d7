package com.selviro.brocast.umenglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享面板：从底部弹出，选择平台后把链接（标题、描述、封面）通过友盟分享出去，结果用吐司提示。
 * 面板的视图在代码里创建。
 */
public class ShareDialog {

    /**
     * Parallel to PLATFORMS: name i labels platform i, so both arrays must keep the same length
     * and order.
     */
    private static final String[] PLATFORM_NAMES = {"微信", "朋友圈", "QQ", "QQ空间"};
    private static final com.umeng.socialize.bean.SHARE_MEDIA[] PLATFORMS = {
            com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE,
            com.umeng.socialize.bean.SHARE_MEDIA.QQ, com.umeng.socialize.bean.SHARE_MEDIA.QZONE};

    private final Activity activity;
    private final String imageUrl;
    private final String title;
    private final String url;
    private final String text;
    private Dialog dialog;

    /**
     * Each result shows one short toast; the start of a share shows nothing.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    private ShareDialog(Activity activity, String imageUrl, String title, String url, String text) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.title = title;
        this.url = url;
        this.text = text;
    }

    /**
     * @param imageUrl 封面图地址，可为空
     * @param url      分享的链接
     * @param text     链接的描述
     */
    public static ShareDialog newInstance(Activity activity, String imageUrl, String title, String url, String text) {
        return new ShareDialog(activity, imageUrl, title, url, text);
    }

    /**
     * Each call builds a new panel and replaces the dialog field.
     */
    public void showDialog() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        // 20 dp in pixels: a density of 2.0 gives 40 px.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < PLATFORMS.length; i++) {
            final com.umeng.socialize.bean.SHARE_MEDIA platform = PLATFORMS[i];
            TextView item = new TextView(activity);
            item.setText(PLATFORM_NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dialog is set before show, so it exists by the time an item can be tapped.
                    // The panel closes before the share opens.
                    dialog.dismiss();
                    share(platform);
                }
            });
            // Zero width with weight 1 gives the items equal widths across the row.
            content.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new Dialog(activity);
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the full-width layout, this places the panel as a strip along the bottom of the
        // screen.
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void share(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // A null or empty imageUrl shares the link with no cover.
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }
}
