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
    public final Class type;
    public final ApiCallback listener;

    public TypedCallback(ApiCallback apiCallback, Class cls) {
        this.listener = apiCallback;
        this.type = cls;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        ApiCallback resultCallBack = this.listener;
        if (resultCallBack != null) {
            resultCallBack.onFailure("", "", null);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ApiCallback resultCallBack = this.listener;
        if (resultCallBack != null) {
            Class cls = this.type;
            try {
                if (response.code() == 200) {
                    String string = response.body().string();
                    JSONObject jSONObject = new JSONObject(string);
                    int i = jSONObject.getInt("code");
                    if (i == 100) {
                        if (!jSONObject.has("content") || cls == null) {
                            resultCallBack.onSuccess(null);
                        } else if (cls == String.class) {
                            resultCallBack.onSuccess(jSONObject.optString("content"));
                        } else {
                            String string2 = jSONObject.optString("content");
                            resultCallBack.onSuccess(AppUtilKt.fromJson(string2, cls));
                        }
                    } else if (jSONObject.has("content")) {
                        resultCallBack.onFailure("" + i, jSONObject.getString("message"), jSONObject.getString("content"));
                    } else {
                        resultCallBack.onFailure("" + i, jSONObject.getString("message"), null);
                    }
                } else {
                    resultCallBack.onFailure("", response.message(), null);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                resultCallBack.onFailure("", "", null);
            }
        }
    }
}
