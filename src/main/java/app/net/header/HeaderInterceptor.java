/*
 * Adds a fixed set of extra headers to every request passing through OkHttp, logs the request's
 * method and URL, and sends it on.
 */
package app.net.header;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import log.LogUtils;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public Map<String, String> extraHeaders = new HashMap<>();

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // Request customization: add request headers
        Headers.Builder builder = original.headers().newBuilder();
        for (String key : extraHeaders.keySet()) {
            String v = extraHeaders.get(key);
            // OkHttp rejects null header values, so a missing value is sent as an empty header.
            if (v == null) v = "";
            // add appends rather than replaces, so a header the request already carries is sent
            // twice.
            builder.add(key, v);
        }

        Request.Builder requestBuilder = original.newBuilder()
                .headers(builder.build());
        Request request = requestBuilder.build();
        LogUtils.print("NetRequest", request.method() + " " + request.url().toString());
        return chain.proceed(request);
    }
}
