/*
 * Routes RxJava errors from API calls. An ApiException whose code means an expired token or an
 * exhausted quota is handled here by sending the user to the login screen and logging out. Every
 * other error reaches the subclass's onError(ApiException), and anything that is not already an
 * ApiException is first wrapped with code 123. The redirect runs through a Handler created along
 * with the observer, so it posts to the looper of the thread that constructs the subscriber.
 */
package com.selviro.brocast.api.common;

import android.os.Handler;
import android.os.Message;

import rx.Subscriber;

import com.selviro.brocast.R;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.app.AppContextHolder;

public abstract class CommonObserver<T> extends Subscriber<T> {
    /**
     * Both values are used as switch case labels below, so they must stay compile-time constants
     * and stay distinct.
     */
    private final int INSUFFICIENT_FAILE = 0;
    private final int LOGOUT_FAILE = 1;

    protected abstract void onError(ApiException ex);

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {

            int code = ((ApiException) e).getCode();

            // Subclasses never see these six codes. For example, a server code 40002 passed on by
            // ExceptionEngine ends here and triggers the logout path instead.
            if (ExceptionEngine.TOKEN_TIMEOUT1 == code || ExceptionEngine.TOKEN_TIMEOUT2 == code
                    || ExceptionEngine.TOKEN_TIMEOUT3 == code) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = handler.obtainMessage();
                        msg.what = LOGOUT_FAILE;
                        handler.sendMessage(msg);
                    }
                }, 100);
            } else if (ExceptionEngine.INSUFFICIENT_FLOW == code
                    || ExceptionEngine.INSUFFICIENT_SPACE == code
                    || ExceptionEngine.INSUFFICIENT_SHORT_MESSAGE == code) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = handler.obtainMessage();
                        msg.what = INSUFFICIENT_FAILE;
                        handler.sendMessage(msg);
                    }
                }, 100);
            } else {
                onError((ApiException) e);
            }
        } else {
            onError(new ApiException(e, 123));
        }
    }

    // 资源耗尽或账号失效时，重新登录并清除用户信息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Quota exhaustion logs out without a message, while token expiry below also shows
                // a toast before the same redirect and logout.
                case INSUFFICIENT_FAILE:
                    UIHelper.startLoginActivity(AppContextHolder.INSTANCE.getAppContext(), true);
                    UserInfoUtils.logout();
                    break;
                case LOGOUT_FAILE:
                    ToastUtils.show(R.string.toast_common_account_fail);
                    UIHelper.startLoginActivity(AppContextHolder.INSTANCE.getAppContext(), true);
                    UserInfoUtils.logout();
                    break;
                default:
                    break;
            }
        }
    };

}
