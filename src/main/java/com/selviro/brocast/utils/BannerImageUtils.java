package com.selviro.brocast.utils;

import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.SliderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的图片地址：首页轮播（SliderInfo的path）与课堂课件（LessonPptBean的url）
 */
public class BannerImageUtils {

    private BannerImageUtils() {
        throw new AssertionError();
    }

    /**
     * One address per item, in list order; the items are SliderInfo or LessonPptBean.
     */
    public static List<String> getImageUrls(List<?> items) {
        List<String> urls = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof SliderInfo) {
                urls.add(((SliderInfo) item).getPath());
            } else if (item instanceof LessonLivewInfo.LessonPptBean) {
                urls.add(((LessonLivewInfo.LessonPptBean) item).getUrl());
            }
        }
        return urls;
    }
}
