/*
 * Full-size white overlay, built in code, with a spinner and a message whose look is driven by one
 * status value. setEmptyStatus stores the status, and switchEmptyView shows or hides the overlay
 * and spinner and sets the message for it. Taps on the message reach onRetryClick through
 * EmptyLayout_ViewBinding, which fires the retry listener only in the error status.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Finder;

/**
 * 加载、空数据、出错重试三种状态的覆盖布局。它的子View在代码里创建，点击出错提示会回调重试监听。
 */
public class EmptyLayout extends FrameLayout {

    /**
     * Any status outside 1 to 3 is handled like STATUS_HIDE and makes the whole overlay gone.
     */
    public static final int STATUS_HIDE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NO_DATA = 2;
    public static final int STATUS_NO_NET = 3;

    /**
     * Package-private so EmptyLayout_ViewBinding, in the same package, can reach the message view.
     */
    ProgressBar mLoadingView;
    TextView mTvMessage;

    /**
     * Starts in the loading status, so the overlay shows a spinner as soon as it is created.
     */
    private int mEmptyStatus = STATUS_LOADING;
    private OnRetryListener mOnRetryListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Being clickable makes the overlay take taps, so views underneath it don't receive them
        // while it is shown.
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        mLoadingView = new ProgressBar(context);
        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        content.addView(mLoadingView);
        content.addView(mTvMessage);
        // Centred in the frame at its own size, with the spinner above the message.
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        new EmptyLayout_ViewBinder().bind(Finder.VIEW, this, this);
        // Applies the initial loading status to the newly created views.
        switchEmptyView();
    }

    /**
     * 设置状态：STATUS_HIDE隐藏，STATUS_LOADING加载中，STATUS_NO_DATA无数据，STATUS_NO_NET出错可重试
     */
    public void setEmptyStatus(int emptyStatus) {
        // The value is not checked; an unknown one hides the layout through the default branch.
        mEmptyStatus = emptyStatus;
        switchEmptyView();
    }

    public int getEmptyStatus() {
        return mEmptyStatus;
    }

    public void hide() {
        setEmptyStatus(STATUS_HIDE);
    }

    public void setRetryListener(OnRetryListener retryListener) {
        mOnRetryListener = retryListener;
    }

    /**
     * Only the error state offers a retry; taps in the other states do nothing.
     */
    void onRetryClick() {
        if (mEmptyStatus == STATUS_NO_NET && mOnRetryListener != null) {
            mOnRetryListener.onRetry();
        }
    }

    private void switchEmptyView() {
        switch (mEmptyStatus) {
            case STATUS_LOADING:
                // Each shown status sets VISIBLE again, because an earlier hide left the layout
                // gone.
                setVisibility(VISIBLE);
                // Only the loading status shows the spinner, so it is restored here after the
                // other statuses hid it.
                mLoadingView.setVisibility(VISIBLE);
                mTvMessage.setText("加载中...");
                break;
            case STATUS_NO_DATA:
                setVisibility(VISIBLE);
                mLoadingView.setVisibility(GONE);
                mTvMessage.setText("暂无数据");
                break;
            case STATUS_NO_NET:
                setVisibility(VISIBLE);
                mLoadingView.setVisibility(GONE);
                mTvMessage.setText("加载失败，点击重试");
                break;
            default:
                // Hiding leaves the children and the message text as they were; the next shown
                // status overwrites them.
                setVisibility(GONE);
                break;
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
