package com.selviro.brocast.module.lesson.LessonDetail;

import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.module.base.BaseView;

/**
 * 课堂详情
 */

public interface LessonDetailView extends BaseView {
    /*验证密码返回*/
    void onPasswordResult(LessonPasswordInfo lessonPasswordDataInfo);

    /*预约提醒*/
    void onRemindResult(RemindInfo remindInfo);

    /*课堂详情*/
    void onLessonDetail(LessonDetailInfo lessonDetailTwoInfo);
}
