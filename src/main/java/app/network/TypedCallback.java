/*
 * Turns a ResponseBody response into a typed ApiCallback result. An HTTP 200 body is read as a
 * JSON object in which code 100 means success; the content is then delivered as null, as raw text,
 * or as an object of the requested class. Other codes, other HTTP statuses and parse errors all go
 * to onFailure, and nothing is reported when the listener is null.
 */
package app.network;

import java.io.IOException;

import app.net.header.ApiCallback;
import app.util.AppUtilKt;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TypedCallback implements Callback<ResponseBody> {
    /**
     * This is the target class for the content; when it is null, every success reports null.
     */
    public final Class type;
    public final ApiCallback listener;

    public TypedCallback(ApiCallback apiCallback, Class cls) {
        this.listener = apiCallback;
        this.type = cls;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        if (listener != null) {
            listener.onFailure("", "", null);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (listener != null) {
            try {
                if (response.code() == 200) {
                    String body = response.body().string();
                    JSONObject json = new JSONObject(body);
                    int code = json.getInt("code");
                    if (code == 100) {
                        if (!json.has("content") || type == null) {
                            listener.onSuccess(null);
                        } else if (type == String.class) {
                            listener.onSuccess(json.optString("content"));
                        } else {
                            // optString turns object content such as {"id":1} into its JSON text,
                            // which fromJson then maps onto type.
                            listener.onSuccess(AppUtilKt.fromJson(json.optString("content"), type));
                        }
                    } else if (json.has("content")) {
                        listener.onFailure("" + code, json.getString("message"), json.getString("content"));
                    } else {
                        listener.onFailure("" + code, json.getString("message"), null);
                    }
                } else {
                    listener.onFailure("", response.message(), null);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                listener.onFailure("", "", null);
            }
        }
    }
}
