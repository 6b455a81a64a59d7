/*
 * Turns phone-call broadcasts into the two codes of PhoneCallListener. An outgoing call is
 * reported as 13 at once, while any other broadcast registers a PhoneStateListener. That listener
 * reports idle as 11 and ringing or off-hook as 13.
 */
package com.selviro.brocast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 接收电话相关广播
 */
public class PhoneReceiver extends BroadcastReceiver {
    /**
     * Must be set through setPhoneCallListener before any broadcast arrives; both the direct
     * report and the state listener call it without a null check.
     */
    PhoneCallListener phoneCallListener;
    private String action;


    @Override
    public void onReceive(Context context, Intent intent) {

        action = intent.getAction();

        if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
            phoneCallListener.onCallStateChanged(13);
        } else {//注册来电的监听
            // The same phoneStateListener instance is registered each time, for call-state changes
            // only.
            TelephonyManager phService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            //登记监听器TelephonyManager以及你想监听的状态
            phService.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    // 实现监听电话接听的函数
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Any state other than the three listed leaves the listener uncalled.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://空闲状态

                    phoneCallListener.onCallStateChanged(11);

                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK://摘机(接听)
                case TelephonyManager.CALL_STATE_RINGING://响铃等待接听

                    phoneCallListener.onCallStateChanged(13);

                    break;
            }

        }
    };

    public void setPhoneCallListener(PhoneCallListener phoneCallListener) {
        this.phoneCallListener = phoneCallListener;
    }
}
