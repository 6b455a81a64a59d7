package com.selviro.brocast.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号与课程密码
 */
public class InputValidator {

    /**
     * 11位手机号，1开头，第二位3-9
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 课程密码为6位数字（与密码输入框、数字键盘一致）
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\d{6}$");

    private InputValidator() {
        throw new AssertionError();
    }

    public static boolean isPhoneValid(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isPasswordValid(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
