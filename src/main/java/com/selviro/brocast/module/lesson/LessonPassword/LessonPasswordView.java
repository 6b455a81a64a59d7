/*
 * Declares the one callback a lesson password screen receives: showLessonPasswordInfo, given the
 * loaded LessonPasswordInfo.
 */
package com.selviro.brocast.module.lesson.LessonPassword;

import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.module.base.BaseView;

public interface LessonPasswordView extends BaseView {
    void showLessonPasswordInfo(LessonPasswordInfo info);
}
