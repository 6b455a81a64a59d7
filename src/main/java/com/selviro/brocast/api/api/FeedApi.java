/*
 * Retrofit service for feedback. sendFeed posts a form-encoded body built from the map, while
 * getFeedList sends its map as query parameters and expects a list.
 */
package com.selviro.brocast.api.api;

import rx.Observable;

import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.api.common.CommonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FeedApi {

    /**
     * Map entries become form fields, and Retrofit rejects null keys or values.
     */
    @FormUrlEncoded
    @POST(ApiUrls.FEED_SEND_URL)
    Observable<CommonResult<FeedBackFaqInfo>> sendFeed(@FieldMap Map<String, Object> map);

    @GET(ApiUrls.FEED_LIST_URL)
    Observable<CommonResult<List<FeedBackFaqInfo>>> getFeedList(@QueryMap Map<String, Object> map);
}
