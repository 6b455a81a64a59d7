/*
 * Retrofit converter factory that hands out a new JsonResponseConverter for each requested
 * response type, all sharing one Gson. create() without arguments uses a default Gson, and a null
 * Gson is rejected when the factory is built.
 */
package com.selviro.brocast.api.common;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Description: 结果转换处理
 */

public class ResponseConvertFactory extends Converter.Factory {
    public static ResponseConvertFactory create() {
        return create(new Gson());
    }

    public static ResponseConvertFactory create(Gson gson) {
        return new ResponseConvertFactory(gson);
    }

    private final Gson gson;

    private ResponseConvertFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new JsonResponseConverter<>(gson,type);
    }
}
