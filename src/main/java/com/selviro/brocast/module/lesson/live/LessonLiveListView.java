/*
 * Declares the callbacks a live lesson list screen receives: a generic result, the list of
 * uploaded images, and the chat message items to display.
 */
package com.selviro.brocast.module.lesson.live;

import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.adapter.multi.ChatMessageItem;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface LessonLiveListView extends BaseView {
    void showResult(Object result);

    void showUploadImages(List<UploadImage> returnUploadImages);

    void showItems(List<ChatMessageItem> items);
}
