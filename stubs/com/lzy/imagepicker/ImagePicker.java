// Replacement for the image picker's settings: one shared instance holding how many images may be
// picked, whether the grid offers the camera, and the loader the picker and its callers show images
// with (Glide). No cropping step is offered, so setCrop is only kept for callers that turn it off.
package com.lzy.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class ImagePicker {

    private static ImagePicker instance;

    private int selectLimit = 9;
    private boolean crop;
    private boolean showCamera = true;
    private ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            Glide.with(activity).load(new File(path)).centerCrop().into(imageView);
        }
    };

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    /** How many images may be picked at once. */
    public void a(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
