/*
 * Classifies file names by a case-insensitive suffix of .gif, .jpg or .png; "Photo.JPG" counts as
 * an image, but "a.jpeg" does not.
 */
package com.selviro.brocast.utils;

import java.io.File;
import java.io.FilenameFilter;

public class ImageFileFilter implements FilenameFilter {

    public static boolean isGifFile(String filename) {

        return filename.toLowerCase().endsWith(".gif");

    }
    public static boolean isJpgFile(String filename){
        return filename.toLowerCase().endsWith(".jpg");
    }
    public static boolean isPngFile(String filename){
        return filename.toLowerCase().endsWith(".png");
    }

    /**
     * True when any one of the three suffix checks matches.
     */
    public static boolean isImageFile(String filename){
        return isGifFile(filename)||isJpgFile(filename)||isPngFile(filename);
    }

    @Override
    public boolean accept(File dir, String filename) {
        return false;
    }
}
