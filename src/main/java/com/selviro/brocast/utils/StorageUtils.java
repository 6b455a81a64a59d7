/*
 * Wraps Environment and StatFs to report whether external storage is mounted, where its root is
 * and how many bytes are free there. Each path helper returns null when storage is not in the
 * mounted state. getAvailableStorageSize turns that null into 0.
 */
package com.selviro.brocast.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 外部存储相关的工具方法
 */
public class StorageUtils {

    /**
     * 获取外部存储状态
     *
     * @return 外部存储状态（mounted-正常， mounted_ro-只读， bad_removal-非法移除）
     */
    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }

    /**
     * 是否存在外部存储/外部存储是否可用（有没有存储卡、存储卡是否正常）
     *
     * @return 外部存储是否是正常的状态
     */
    public static boolean isExternalStorageMounted() {
        // A read-only mount does not pass, since only MEDIA_MOUNTED is matched.
        return getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 得到外部存储目录
     *
     * @return 存在外部存储返回File，不存在返回null
     */
    public static File getExternalStorageDir() {
        return isExternalStorageMounted() ? Environment.getExternalStorageDirectory() : null;
    }

    /**
     * 获取存储卡的路径（File到字符串路径）
     *
     * @return 存在外部存储返回当前路径，否则返回null
     */
    public static String getExternalStoragePath() {
        File externalStorageDir = getExternalStorageDir();
        return externalStorageDir != null ? externalStorageDir.getPath() : null;
    }

    /**
     * 获取存储卡的路径（FIle到字符串路径）
     *
     * @return 存在外部存储返回当前路径，否则返回null
     */
    public static String getExternalStoragePathString() {
        // Repeats the mounted check and returns sdDir.toString(), which for a File is the same
        // string getPath gives.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        return sdDir != null ? sdDir.toString() : null;
    }

    /**
     * 使用android.os.StatFs来获取外部存储剩余空间
     *
     * @return 外部存储剩余空间大小
     */
    public static long getAvailableStorageSize() {
        String path = getExternalStoragePathString();
        if (path == null) {
            return 0;
        }
        StatFs info = new StatFs(path);// 获取存储文件大小的工具类
        long l = 0;
        // getAvailableBytes exists from API 18; older releases multiply the block count by the
        // block size.
        if (Build.VERSION.SDK_INT >= 18) {
            l = info.getAvailableBytes();
        } else {
            // The cast to long comes before the multiply so large cards do not overflow int:
            // 1,000,000 blocks × 4096 bytes is 4,096,000,000, above Integer.MAX_VALUE.
            l = (long) info.getAvailableBlocks() * info.getBlockSize();
        }
        return l;
    }

}
