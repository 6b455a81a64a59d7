package com.selviro.brocast.utils;

import android.support.v4.app.Fragment;

/**
 * Fragment创建工具
 */
public class FragmentUtils {

    private FragmentUtils() {
        throw new AssertionError();
    }

    /**
     * The fragment class needs a public no-argument constructor; arguments are set afterwards.
     */
    public static <T extends Fragment> T createFragment(Class<T> fragmentClass) {
        try {
            return fragmentClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create " + fragmentClass.getName(), e);
        }
    }
}
