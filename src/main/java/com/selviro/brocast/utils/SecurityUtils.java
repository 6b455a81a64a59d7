/*
 * Stores and reads cache files in one fixed directory on external storage, naming each file after
 * the last path segment of the given path or URL. Files are written and read only while external
 * storage is mounted; otherwise saveBytes does nothing and loadCachedBitmap returns null.
 */
package com.selviro.brocast.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件操作辅助类
 *
 */
public class SecurityUtils {

    private static final String TAG = "FileUtil";

    static boolean cacheReady = false;
    public static File cacheDir = null;

    /**
     * Built once when the class loads, from the external storage root at that moment.
     */
    public static final String cachePath = Environment
            .getExternalStorageDirectory() + "/hxyjw/cache";

    private SecurityUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 检查是否存在SDCard
     *
     * @return
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取SD卡
     *
     * @return
     */
    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * @param path  文件或文件夹路径
     * @param bytes 内容
     * @throws IOException
     */
    public static void saveBytes(String path, byte[] bytes) throws IOException {
        if (isExternalStorageMounted()) {
            File cacheDir = new File(cachePath);
            if (!cacheDir.exists())
                cacheDir.mkdirs();

            // Paths that end in the same name share one cache file, and a later save overwrites
            // the earlier one.
            String fileortime = SecurityUtils.getFileName(path);
            File file = new File(cacheDir, fileortime);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.close();
        }
    }

    /**
     * 创建缓存目录
     */
    public static void createCacheDir() {

        File cacheDir = new File(cachePath);
        if (!cacheDir.exists())
            cacheDir.mkdirs();

    }

    /**
     * 返回文件名
     *
     * @param url 包括文件名的完整路径
     * @return
     */
    public static String getFileName(String url) {
        // Keeps the text after the last slash, so "a/b/c.jpg" gives "c.jpg"; a string with no
        // slash comes back whole, because -1 + 1 is 0.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 读取缓存的bitmap,这里的path是包含文件名的路径
     *
     * @param path 包括文件名的完整路径
     * @return
     */
    public static Bitmap loadCachedBitmap(String path) {

        Bitmap bm = null;

        if (isExternalStorageMounted()) {
            File cacheDir = new File(cachePath);
            String fileortime = SecurityUtils.getFileName(path);
            File cacheFile = new File(cacheDir, fileortime);
            if (cacheFile.exists()) {
                // decodeFile returns null when the file is not a decodable image, so null covers
                // that case as well.
                bm = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
            }
        }

        return bm;
    }

    public void clearCache(){

        File cacheFile = new File(cachePath);
        // Deletes only direct children; listFiles returns null when the directory is missing or
        // unreadable.
        File[] cachefiles = cacheFile.listFiles();
        // 缓存目录不存在时没有可删除的文件
        if (cachefiles == null) {
            return;
        }
        for(File f : cachefiles){

            f.delete();
        }
    }
    /**
     * 删除指定文件
     *
     * @param fName 文件路径
     * @return
     */
    public static boolean deleteFile(String fName) {

        File file = new File(fName);
        // Returns true only for an existing regular file that was actually removed; directories
        // always give false.
        if (file.isFile() & fileExists(file))
            return file.delete();

        return false;

    }

    public static boolean fileExists(File file) {
        return file.exists();
    }

}
