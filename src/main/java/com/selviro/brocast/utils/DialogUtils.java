/*
 * Builds and at once shows modal prompts, each method on a new AlertDialog.Builder for the given
 * context, with the caller's click listeners attached to the buttons. Where the negative listener
 * is null, that button only dismisses the dialog. Nothing is kept between calls, so each call
 * shows a fresh dialog, and the context must be able to show a window, such as an Activity. Most
 * texts are inline Chinese strings; the login and Wi-Fi prompts read theirs from string resources.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.selviro.brocast.R;

public class DialogUtils {

    private DialogUtils() {
        // Throwing here blocks instantiation even through reflection, since the class holds only
        // static helpers.
        throw new AssertionError();
    }


    /**
     * 删除确认
     */

    public static void showDeleteDialog(Context context, DialogInterface.OnClickListener eDelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The caller's listener runs only on the confirm button; cancel has no listener and just
        // closes the dialog.
        builder.setMessage("是否删除?").setPositiveButton("确定", eDelListener
        ).setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 取消收藏确认
     */

    public static void showCancelFavoriteDialog(Context context, DialogInterface.OnClickListener eDelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否删取消收藏?").setPositiveButton("确定", eDelListener
        ).setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 编辑或删除
     */

    public static void showEditOrDeleteDialog(Context context, DialogInterface.OnClickListener eListener, DialogInterface.OnClickListener delListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Both buttons carry caller actions here: the positive button runs the edit listener and
        // the negative one runs the delete listener, so there is no plain cancel.
        builder.setMessage("是否删除?").setPositiveButton("编辑", eListener
        ).setNegativeButton("确定", delListener);
        builder.create().show();
    }

    /**
     * 停止直播提示
     */

    public static void showStopLiveDialog(Context context, DialogInterface.OnClickListener dialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("停止直播").setPositiveButton("确定", dialogInterface
        ).setNegativeButton("取消", null);
        builder.create().show();
    }


    /**
     * 退出发布提示
     */

    public static void showNotPublishedDialog(Context context, DialogInterface.OnClickListener dialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("尚未发布，确认退出").setPositiveButton("确定", dialogInterface
        ).setNegativeButton("取消", null);
        builder.create().show();
    }


    /**
     * 退出直播提示
     */

    public static void showExitLiveDialog(Context context, DialogInterface.OnClickListener dialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("正在直播是否退出").setPositiveButton("确定", dialogInterface
        ).setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 未完善资料提示
     */

    public static void showIncompleteProfileDialog(Context context, DialogInterface.OnClickListener dialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("尚未完善资料，是否退出").setPositiveButton("确定", dialogInterface
        ).setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 编辑用户名对话框
     */

    public static void showEditUsernameDialog(Context context, EditText nickEditText, DialogInterface.OnClickListener dialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog adds the caller's EditText to its own layout, so that view must not already
        // have a parent; the confirm listener can read the new name from the same EditText
        // reference.
        builder.setView(nickEditText);
        builder.setMessage("修改用户名").setPositiveButton("确定", dialogInterface
        ).setNegativeButton("取消", null);
        builder.create().show();
    }



    /**
     * 登录提示
     */

    public static void showLoginRequestDialog(Context context, DialogInterface.OnClickListener loginDialogInterface,DialogInterface.OnClickListener cancelDialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Both buttons run caller listeners, so choosing not to log in can trigger its own
        // handling instead of only dismissing.
        builder.setMessage(R.string.tv_common_request_login).setPositiveButton(R.string.tv_common_now_login, loginDialogInterface
        ).setNegativeButton(R.string.tv_common_cacel_login, cancelDialogInterface);
        builder.create().show();
    }

    /**
     * wifi提示
     */

    public static void showWifiCheckDialog(Context context, DialogInterface.OnClickListener dialogInterface,DialogInterface.OnClickListener insteadDialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The first listener goes on the positive button and the second on the negative one.
        builder.setMessage(R.string.toast_common_net_check_wifi).setPositiveButton(R.string.tv_common_sure, dialogInterface
        ).setNegativeButton(R.string.tv_common_open_wifi, insteadDialogInterface);
        builder.create().show();
    }



}
