/*
 * Retrofit body converter that reads the whole body as a string and checks the CommonResult
 * envelope. Only after that check does it deserialise the full JSON into the requested type, and
 * any other envelope becomes a ServerException.
 */
package com.selviro.brocast.api.common;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class JsonResponseConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final Type type;

    JsonResponseConverter(Gson gson,Type type) {
        this.gson = gson;
        this.type = type;
    }


    public T parseBody(ResponseBody response) throws IOException {
        String jsonResponse = response.string();
        Log.d("Network", "response>>" + jsonResponse);
        CommonResult<T> resultInfo = gson.fromJson(jsonResponse, CommonResult.class);
        // Both status true and code 200 are required. For example, status true with code 40002
        // throws ServerException(40002, info).
        if (resultInfo.status) {
            if (resultInfo.code == 200) {
                return gson.fromJson(jsonResponse,this.type);
            }
        }
        throw new ServerException(resultInfo.code, resultInfo.info);
    }

    @Override
    public T convert(ResponseBody okResponseBody) throws IOException {
        return parseBody(okResponseBody);
    }
}
