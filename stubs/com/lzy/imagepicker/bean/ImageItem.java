// Replacement for the image picker's image item: one picked image, by its file path; it travels in
// the picker's result intent, hence Serializable.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
}
