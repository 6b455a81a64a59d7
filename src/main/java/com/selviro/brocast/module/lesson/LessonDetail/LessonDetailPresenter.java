/*
 * Requests the lesson detail screen makes: load details, check a hashed password, book a reminder.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import com.selviro.brocast.module.base.BasePresenter;

/**
 * 课堂详情
 */

public interface LessonDetailPresenter extends BasePresenter {
   void remindLesson();

   /*输入课堂密码*/
   void checkPassword(String password);/*课程详情*/

   void loadDetail();
}
