/*
 * Adapts a ResponseBody call to ApiCallback for endpoints whose content is a JSON array. An HTTP
 * 200 body is parsed as a JSON object, and its code field decides the outcome: 100 means success,
 * and any other value is a failure that carries the code, the message and the content.
 */
package app.network;

import app.net.header.ApiCallback;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JsonArrayCallback implements Callback<ResponseBody> {
    public final ApiCallback listener;

    public JsonArrayCallback(ApiCallback apiCallback) {
        this.listener = apiCallback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // Transport failures report only empty strings, with no content.
        if (listener != null) {
            listener.onFailure("", "", null);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.code() == 200) {
                String body = response.body().string();
                JSONObject json = new JSONObject(body);
                int code = json.getInt("code");
                System.out.println("" + json.toString());
                if (code == 100) {
                    if (json.has("content")) {
                        // If the content is not an array, this throws and lands in the catch
                        // below.
                        listener.onSuccess(json.getJSONArray("content"));
                    } else {
                        listener.onSuccess(null);
                    }
                } else if (json.has("content")) {
                    // The code is passed on as text, so 201 becomes "201", and the content is read
                    // back as a string.
                    listener.onFailure("" + code, json.getString("message"), json.getString("content"));
                } else {
                    listener.onFailure("" + code, json.getString("message"), null);
                }
            } else {
                listener.onFailure("", response.message(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing code or message key also ends here, as an empty code and message.
            listener.onFailure("", "", null);
        }
    }
}
