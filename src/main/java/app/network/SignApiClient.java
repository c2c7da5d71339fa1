package app.network;

import app.net.client.BaseRetrofitClient;

import okhttp3.OkHttpClient;

public class SignApiClient extends BaseRetrofitClient<ApiService> {
    public static SignApiClient instance = new SignApiClient();

    @Override
    public String getBaseUrl() {
        return  "http://203.0.113.10:3001/api/sign_util/"  ;
    }

    @Override
    public void configureClient(OkHttpClient.Builder builder) {

    }
}
