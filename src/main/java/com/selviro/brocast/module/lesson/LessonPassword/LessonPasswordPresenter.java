/*
 * Stores a lesson id and a LessonDetailView passed to the constructor. start and refresh have
 * empty bodies, so neither stored value is read anywhere in this class.
 */
package com.selviro.brocast.module.lesson.LessonPassword;

import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailView;

public class LessonPasswordPresenter implements BasePresenter {
    private final String lessonId;
    private final LessonDetailView lessonDetail;

    public LessonPasswordPresenter(LessonDetailView view , String lessonId) {
        this.lessonId = lessonId;
        this.lessonDetail = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void refresh(boolean isReload) {

    }
}
