/*
 * Reads a static int field by name through reflection.
 */
package com.selviro.brocast.utils;

import java.lang.reflect.Field;

/**
 * 相关反射的辅助工具类（Reflect -> Reflection）
 */
public class ReflectUtils {
    public static int getStaticIntField(String fieldName, Class<?> clazz) {
        // -1 comes back when the lookup or read throws, such as for a missing, non-int or
        // inaccessible field.
        int fieldValue = -1;

        try {
            Field field = clazz.getDeclaredField(fieldName);
            fieldValue = field.getInt(field);//对于静态字段，这里的object传什么值都可以

        } catch (Exception e) {
            e.printStackTrace();
        }

        return fieldValue;
    }
}
