/*
 * Retrofit service for uploads, all sent as form-encoded POSTs that return RxJava 1 Observables of
 * CommonResult. uploadImage and uploadHeadImage both target UPLOAD_IMAGE, one with fixed fields
 * and one with a caller-built map. uploadImages and uploadFile use the separate upload_image and
 * upload_file actions.
 */
package com.selviro.brocast.api.api;

import rx.Observable;

import com.selviro.brocast.api.bean.UploadFile;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.common.CommonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * api 入口
 */

public interface UploadApi {

    @FormUrlEncoded
    @POST(ApiUrls.UPLOAD_IMAGE)
    Observable<CommonResult<UploadImage>>
    uploadImage(@Field("sign")String sign,
                @Field("token")String token,
                @Field("imagedata")String imagedataString,
                @Field("user_id")String userId);
    /**
     * 上传多个图片
     */
    @FormUrlEncoded
    @POST(ApiUrls.UPLOAD_IMAGE_SNAKE_URL)
    Observable<CommonResult<List<UploadImage>>>
    uploadImages(@FieldMap Map<String,Object> map);


    /**
     * 上传文件
     */
    @FormUrlEncoded
    @POST(ApiUrls.UPLOAD_FILE_URL)
    Observable<CommonResult<UploadFile>>
    uploadFile(@FieldMap Map<String,Object> map);

    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST(ApiUrls.UPLOAD_IMAGE)
    Observable<CommonResult<UploadImage>>
    uploadHeadImage(@FieldMap Map<String,Object> map);
}
