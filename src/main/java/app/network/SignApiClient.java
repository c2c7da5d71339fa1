/*
 * A second Retrofit client for ApiService, with the same http base URL and an empty OkHttp
 * configuration, exposed through a static instance field.
 */
package app.network;

import app.net.client.AppUtils;
import app.net.client.BaseRetrofitClient;

import okhttp3.OkHttpClient;

public class SignApiClient extends BaseRetrofitClient<ApiService> {
    public static SignApiClient instance = new SignApiClient();

    @Override
    public String getBaseUrl() {
        return  "http://" + AppUtils.getApiHost() + "/api/sign_util/"  ;
    }

    @Override
    public void configureClient(OkHttpClient.Builder builder) {

    }
}
