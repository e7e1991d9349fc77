/*
 * Declares callback-style Retrofit endpoints under the point path. One is a JSON POST that signs
 * in. The other is a GET of sign-in data for one month path segment. Both deliver their reply to
 * the callback as a SignInResponse.
 */
package com.elnodex.chatim.sky.retrofit;

import com.elnodex.chatim.sky.vo.ec.SignInResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedString;

public interface ECServerInterface {
    public static final String BASE = "/ecommerce-service/point";

    @Headers("Content-Type:application/json")
    @POST(ECServerInterface.BASE)
    public void signIn(@Body TypedString json, Callback<SignInResponse> callback);

    @Headers("Content-Type:application/json")
    @GET(ECServerInterface.BASE + "/{month}/")
    public void getSignInData(@Path("month") String month, Callback<SignInResponse> callback);
}
