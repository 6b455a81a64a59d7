/*
 * Utility holder for DialogBuilder, which creates a title-less Dialog from a layout resource, with
 * optional full width and centering. Click listeners registered before create() are kept by view
 * id and attached once the layout is inflated; later ones go straight to the inflated views.
 */
package com.selviro.brocast.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 自定义布局的对话框
 */
public class Dialogs {

    /**
     * Throwing keeps the class from being instantiated, even through reflection.
     */
    private Dialogs() {
        throw new AssertionError();
    }

    /**
     * Builds a dialog around a layout. Click listeners may be set before or after create(); the
     * content views can be looked up (getView) only after create().
     */
    public static class DialogBuilder {
        private final Context context;
        private int layoutId;
        private boolean fullWidth;
        private boolean centered;
        /**
         * Pending listeners keyed by view id; putting the same id again before create() replaces
         * the earlier listener.
         */
        private final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
        private Dialog dialog;
        private View contentView;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setContentLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * 对话框宽度铺满屏幕
         */
        public DialogBuilder fullWidth() {
            fullWidth = true;
            return this;
        }

        /**
         * 对话框居中显示
         */
        public DialogBuilder centered() {
            centered = true;
            return this;
        }

        /**
         * The id must exist in the layout. Otherwise findViewById returns null and a
         * NullPointerException follows, either here or in create().
         */
        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            if (contentView != null) {
                contentView.findViewById(viewId).setOnClickListener(listener);
            } else {
                clickListeners.put(viewId, listener);
            }
        }

        /**
         * Each call inflates a fresh layout and dialog and replaces contentView and dialog.
         * Pending listeners reach only the first one, because the list is cleared afterwards.
         */
        public Dialog create() {
            dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView; Android rejects it
            // afterwards.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflating with a null parent drops the root's XML layout params, so when fullWidth
            // is chosen the width is set on the window below.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (fullWidth) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (centered) {
                window.setGravity(Gravity.CENTER);
            }
            for (int i = 0; i < clickListeners.size(); i++) {
                contentView.findViewById(clickListeners.keyAt(i)).setOnClickListener(clickListeners.valueAt(i));
            }
            clickListeners.clear();
            return dialog;
        }

        public View getView(int viewId) {
            return contentView.findViewById(viewId);
        }

        /**
         * Does nothing before create(); afterwards it closes the dialog made by the latest
         * create().
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
