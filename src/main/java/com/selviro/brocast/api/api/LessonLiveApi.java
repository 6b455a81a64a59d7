package com.selviro.brocast.api.api;

import rx.Observable;

import com.selviro.brocast.api.bean.DeletePpt;
import com.selviro.brocast.api.bean.FinishLesson;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.PraiseLessonInfo;
import com.selviro.brocast.api.bean.RemarkLessonInfo;
import com.selviro.brocast.api.bean.StartLessonInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.common.CommonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 直播相关
 */

public interface LessonLiveApi {

    /**
     * 直播课程详情
     */
    @GET("lesson/Lessonlive/getLessonDetail")
    Observable<CommonResult<LessonLivewInfo>>
    getLiveLessonDetail(@QueryMap Map<String,Object> map);


    /**
     * 上传课件
     */
    @FormUrlEncoded
    @POST(ApiUrls.LESSON_LIVE_ADD_PPT_URL)
    Observable<CommonResult<List<UploadImage>>>
    addLessonPpt(@FieldMap Map<String,Object> map);

    /**
     * 删除课件
     */
    @GET(ApiUrls.LESSON_LIVE_DELETE_PPT_URL)
    Observable<CommonResult<DeletePpt>>
    deleteLessonPpt(@QueryMap Map<String,Object> map);

    /**
     * 点赞
     */
    @GET(ApiUrls.LESSON_LIVE_PRAISE_URL)
    Observable<CommonResult<PraiseLessonInfo>>
            praiseLesson(@QueryMap Map<String,Object> map);

    /**
     * 评论
     */
    @GET(ApiUrls.LESSON_LIVE_REMARK_URL)
    Observable<CommonResult<RemarkLessonInfo>>
            markLesson(@QueryMap Map<String,Object> map);

    /**
     * 开始直播
     */
    @GET(ApiUrls.LESSON_LIVE_START_URL)
    Observable<CommonResult<StartLessonInfo>>
            startLesson(
            @QueryMap Map<String,Object> map);

    /**
     * 结束课程
     */
    @GET(ApiUrls.LESSON_LIVE_FINISH_URL)
    Observable<CommonResult<FinishLesson>>
    finishLesson(@QueryMap Map<String,Object> map);

}
