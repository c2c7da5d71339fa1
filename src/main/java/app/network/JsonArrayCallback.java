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
        ApiCallback resultCallBack = this.listener;
        if (resultCallBack != null) {
            resultCallBack.onFailure("", "", null);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ApiCallback resultCallBack = this.listener;
        try {
            if (response.code() == 200) {
                String string = response.body().string();
                JSONObject jSONObject = new JSONObject(string);
                int i = jSONObject.getInt("code");
                System.out.println("" + jSONObject.toString());
                if (i == 100) {
                    if (jSONObject.has("content")) {
                        resultCallBack.onSuccess(jSONObject.getJSONArray("content"));
                    } else {
                        resultCallBack.onSuccess(null);
                    }
                } else if (jSONObject.has("content")) {
                    resultCallBack.onFailure("" + i, jSONObject.getString("message"), jSONObject.getString("content"));
                } else {
                    resultCallBack.onFailure("" + i, jSONObject.getString("message"), null);
                }
            } else {
                resultCallBack.onFailure("", response.message(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultCallBack.onFailure("", "", null);
        }
    }
}
