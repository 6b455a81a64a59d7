/*
 * Builds a request signature. Parameters are sorted by key, joined as key=value pairs with &,
 * placed between the caller's secret and SIGN_SECRET, and hashed with MD5 into lowercase hex.
 */
package com.selviro.brocast.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 类描述：签名工具类
 */

public class SignUtils {

    //签名调用的secret
    public static final String SIGN_SECRET = "SIGN_SECRET_PLACEHOLDER";

    /**
     * 对map进行排序
     *
     * @param map
     * @return
     */
    public static List<Entry<String, Object>> sortedEntries(Map<String, Object> map) {
        List<Entry<String, Object>> entries = new ArrayList<>(map.entrySet());
        Collections.sort(entries, new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {
                return compareEntries((Entry<String, Object>) object1, (Entry<String, Object>) object2);
            }

            public int compareEntries(Entry<String, Object> paramMap1, Entry<String, Object> paramMap2) {
                // String.compareTo orders keys by character code, so uppercase keys sort before
                // lowercase ones; for example, "Z" comes before "a".
                return paramMap1.getKey().toString().compareTo(paramMap2.getKey());
            }
        });
        return entries;
    }

    /**
     * 获取签名信息
     *
     * @param secret 拼接在参数串前面的前缀
     * @param params
     * @return
     */
    public static String sign(String secret, Map<String, Object> params) {

        List<Entry<String, Object>> ls = sortedEntries(params);
        StringBuilder returnBuilder = new StringBuilder();
        String returnString = "";
        if (!params.isEmpty()) {
            for (Entry<String, Object> entry : ls) {
                System.out.println(entry.getKey() + "=" + entry.getValue());
                Log.e("getKey", entry.getKey() + "---" + entry.getValue());
                // Values become text through string concatenation, so a null value appears as
                // "null" and any other object uses its toString().
                returnBuilder.append((String) entry.getKey() + "=" + entry.getValue() + "&");
            }
            // Dropping the trailing & means that, for {b=2, a=1} and secret "s", the hashed text
            // is "s" + "a=1&b=2" + SIGN_SECRET.
            returnString = returnBuilder.deleteCharAt(returnBuilder.length() - 1).toString();
            returnString = secret + returnString + SIGN_SECRET;
        } else {
            // An empty map hashes only the secret followed by SIGN_SECRET, with no separator.
            returnString = secret + SIGN_SECRET;
        }

        String signString = "";
        try {
            // 初始化sign对象
            java.security.MessageDigest sign = MessageDigest.getInstance("MD5");
            // keyString+paramsString为代签名内容
            sign.update(returnString.getBytes());
            StringBuffer hexString = new StringBuffer();
            byte[] messageDigest = sign.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                // Adding 256 maps negative bytes to 0 to 255, so -1 becomes 255, or "ff"; values
                // below 16 get a leading zero, so a successful digest always has 32 hex
                // characters.
                int tempInt = messageDigest[i];
                if (tempInt < 0) {
                    tempInt += 256;
                }
                if (tempInt < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(tempInt));
            }
            // 转16进制，32位
            signString = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return signString;
    }
}
