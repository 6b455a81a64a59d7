/*
 * Callback that reports the phone's call state as one of two integer codes.
 */
package com.selviro.brocast.receiver;

public interface PhoneCallListener {
    /**
     * @param state 11：电话空闲；13：来电响铃、通话中或正在呼出
     */
    void onCallStateChanged(int state);
}
