/*
 * Callbacks the lesson screen receives on top of BaseView: the release result and the uploaded
 * images.
 */
package com.selviro.brocast.module.mine.releaseLesson;

import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface ReleaseLessonView extends BaseView {

    void onLessonReleased(Object o);

    void onImageUploaded(List<UploadImage> images);
}
