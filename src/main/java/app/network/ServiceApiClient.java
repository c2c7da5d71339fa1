/*
 * Retrofit client for ApiService whose base URL is the app's API host over plain http under
 * /api/sign_util/, with no extra OkHttp configuration. getApi returns the service of the shared
 * static instance.
 */
package app.network;

import app.net.client.AppUtils;
import app.net.client.BaseRetrofitClient;

import okhttp3.OkHttpClient;

public class ServiceApiClient extends BaseRetrofitClient<ApiService> {
    public static ServiceApiClient instance = new ServiceApiClient();

    public static ApiService getApi() {
        return instance.getService();
    }

    @Override
    public String getBaseUrl() {
        return  "http://" + AppUtils.getApiHost() + "/api/sign_util/"  ;
    }

    @Override
    public void configureClient(OkHttpClient.Builder builder) {

    }
}
