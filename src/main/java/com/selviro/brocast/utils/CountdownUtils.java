package com.selviro.brocast.utils;

import c.a.b.a_2;
import c.d.p;
import c.h_2;
import c.i.c_2;

import java.util.concurrent.TimeUnit;

/**
 * 基于每秒定时发射的倒计时辅助类
 */
public class CountdownUtils {

    private CountdownUtils() {
        throw new AssertionError();
    }

    public static h_2<Integer> countdown(int time) {

        // Negative times are treated as 0, which emits a single 0.
        if (time < 0) {
            time = 0;
        }

        final int countTime = time;
        return h_2.a(0, 1, TimeUnit.SECONDS)
                .r(new p<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        // Counts down from the start value, for example 3 gives 3, 2, 1, 0.
                        return countTime - increaseTime.intValue();
                    }
                })
                .j(countTime + 1)
                .d(c_2.e())
                .g(c_2.e())
                .d(a_2.a())
                .a(a_2.a());
    }

}
