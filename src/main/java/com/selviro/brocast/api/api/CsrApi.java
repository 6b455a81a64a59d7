/*
 * Retrofit service for the customer-service endpoints. Each method issues a GET to an absolute
 * address from ApiUrls, taking all parameters from a caller-built query map. Results arrive as
 * RxJava 1 Observables wrapping CommonResult, and no request is sent until one is subscribed.
 */
package com.selviro.brocast.api.api;

import rx.Observable;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.common.CommonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CsrApi {

    @GET(ApiUrls.CSR_INFO_URL)
    Observable<CommonResult<CommonInfo>> getInfo(@QueryMap Map<String, Object> params);

    @GET(ApiUrls.CSR_HEARTBEAT_URL)
    Observable<CommonResult<HeartbeatInfo>> heartbeat(@QueryMap Map<String, Object> params);

    /**
     * Only this call expects a list payload. Retrofit throws on a null map, key or value.
     */
    @GET(ApiUrls.CSR_NEW_MSG_URL)
    Observable<CommonResult<List<NewMsgInfo>>> getNewMsg(@QueryMap Map<String, Object> params);

    @GET(ApiUrls.CSR_ROOM_STATUS_URL)
    Observable<CommonResult<RoomStatusInfo>> getRoomStatus(@QueryMap Map<String, Object> params);

    @GET(ApiUrls.CSR_SUBMIT_STATUS_URL)
    Observable<CommonResult<CommonInfo>> submitStatus(@QueryMap Map<String, Object> params);

    @GET(ApiUrls.CSR_SEND_MSG_URL)
    Observable<CommonResult<CommonInfo>> sendMsg(@QueryMap Map<String, Object> params);
}
