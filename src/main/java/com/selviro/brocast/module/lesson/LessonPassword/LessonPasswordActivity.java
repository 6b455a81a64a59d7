/*
 * Shows the activity_lesson_password layout in a swipe-back screen. getLayoutId supplies that
 * layout, while the view, data and load hooks and the LessonPasswordView callback all have empty
 * bodies, so any delivered LessonPasswordInfo is dropped.
 */
package com.selviro.brocast.module.lesson.LessonPassword;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;

/**
 * Description: 课程密码
 */
public class LessonPasswordActivity extends BaseSwipeBackActivity<BasePresenter> implements LessonPasswordView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_password;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData(boolean isReload) {

    }

    @Override
    public void showLessonPasswordInfo(LessonPasswordInfo info) {

    }
}
