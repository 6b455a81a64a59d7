/*
 * Builds an RxJava countdown that emits the remaining seconds once per second and delivers them on
 * the Android main thread.
 */
package com.selviro.brocast.utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 基于每秒定时发射的倒计时辅助类
 */
public class CountdownUtils {

    private CountdownUtils() {
        throw new AssertionError();
    }

    public static Observable<Integer> countdown(int time) {

        // Negative input is clamped to 0, which gives a single emission of 0.
        if (time < 0) {
            time = 0;
        }

        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        // Interval ticks 0, 1, 2, ... become time minus tick: with time 3 the
                        // values are 3, 2, 1, 0, and take(countTime + 1) completes after the 0.
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(countTime + 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
