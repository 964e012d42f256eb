/*
 * A Retrofit converter that reads the response as text and checks the envelope's state. Only when
 * the state equals 1 does it parse the same text into the target type with the given Gson adapter.
 * Any other state is thrown as ApiNoDataError, carrying the state, message and data, so that
 * ApiCallback.onError can hand them to onFailure.
 */
package com.valrora.gyl.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 统一处理接口请求
 *
 * @param <T>
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    public final static int TOKEN_FAIL = 0;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be consumed only once, so it is buffered into a string that serves both the
        // state check and the final parse.
        String data = value.string();
        BaseGenericResult baseRsp = gson.fromJson(data, BaseGenericResult.class);
        LogUtils.d("result" + baseRsp.getMessage());
        if (baseRsp.getState() != 1) {
            //接口返回失败状态，抛出异常，交由 onError() 处理
            value.close();
            throw new ApiNoDataError(baseRsp.getMessage(), baseRsp.getState(), baseRsp.getData());
        }

        MediaType mediaType = value.contentType();
        // Falls back to UTF-8 when there is no content type or it names no charset. Encoding and
        // decoding use the same charset, so the text round-trips unchanged.
        Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
        InputStream inputStream = new ByteArrayInputStream(data.getBytes(charset));
        //把要解析的字符串写入 InputStreamReader 流中，按响应的编码（默认 UTF-8）读取
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = new JsonReader(reader);
        try {
            //最终把字节转为我们的对象
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
