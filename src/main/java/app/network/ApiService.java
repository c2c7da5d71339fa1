/*
 * Declares the backend's Retrofit endpoints as calls that return the raw ResponseBody, so JSON
 * parsing is left to callbacks such as TypedCallback and JsonArrayCallback. Paths resolve against
 * the base URL of the client that builds the service, and enterHome is a POST that sends no body.
 */
package app.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * loginByWx and wxLogin both post a caller-built body to the same wx/login path.
     */
    @POST("wx/login")
    Call<ResponseBody> loginByWx(@Body RequestBody requestBody);

    @GET("user/seeAdReport")
    Call<ResponseBody> getAdReport();

    @GET("user/getSignList")
    Call<ResponseBody> getSignList();

    @GET("user/getBulletScreens")
    Call<ResponseBody> getBulletScreens();

    @POST("wx/login")
    Call<ResponseBody> wxLogin(@Body RequestBody requestBody);

    @POST("play/uploadAdvice")
    Call<ResponseBody> uploadAdvice(@Body RequestBody requestBody);

    @POST("user/enterHome")
    Call<ResponseBody> enterHome();

    @GET("user/getMakeMoneyRecord")
    Call<ResponseBody> getMakeMoneyRecord();

    @POST("user/deviceLogin")
    Call<ResponseBody> deviceLogin(@Body RequestBody requestBody);
}
