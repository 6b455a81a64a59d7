/*
 * Immutable width-and-height pair with value equality, a hash consistent with it and a "WxH" text
 * form, e.g. "1280x720".
 */
package com.netease.vcloud.video.camera;

/*
 * 相机尺寸类
 */

public class CameraSize {


    private final int width, height;

    /**
     * 构造函数
     */
    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {

        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof CameraSize) {
            CameraSize other = (CameraSize) o;
            return width == other.width && height == other.height;
        }
        return false;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    /**
     * Swaps the two 16-bit halves of width and XORs in height: 1280x720 gives 0x05000000 ^ 0x2D0 =
     * 0x050002D0.
     */
    @Override
    public int hashCode() {
        // Assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }
}
