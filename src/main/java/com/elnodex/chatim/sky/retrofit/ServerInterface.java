/*
 * Declares the client's Retrofit calls to the service under BASE. Each method returns void and
 * hands its parsed reply to the Callback asynchronously instead of returning it. The calls cover
 * two logins, meeting link requests, reading, listing and updating users and their extra info,
 * file upload, and adding or removing friends. Every path is BASE plus a suffix, so the trailing
 * slash in BASE is what separates the two.
 */
package com.elnodex.chatim.sky.retrofit;

import com.elnodex.chatim.sky.vo.ExInfo;
import com.elnodex.chatim.sky.vo.ExInfoResponse;
import com.elnodex.chatim.sky.vo.HxUserResponse;
import com.elnodex.chatim.sky.vo.JoinLinkPara;
import com.elnodex.chatim.sky.vo.ListUserResponse;
import com.elnodex.chatim.sky.vo.LoginEasemobResponse;
import com.elnodex.chatim.sky.vo.LoginResponse;
import com.elnodex.chatim.sky.vo.MeetingLinkResponse;
import com.elnodex.chatim.sky.vo.RestResponse;
import com.elnodex.chatim.sky.vo.SkyUser;
import com.elnodex.chatim.sky.vo.SkyUserResponse;
import com.elnodex.chatim.sky.vo.StartLinkPara;
import com.elnodex.chatim.sky.vo.UploadFile;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public interface ServerInterface {
    public static final String BASE = "/imservice/";

    /**
     * Form-encoded POST: username and password travel as body fields rather than in the URL.
     */
    @POST(ServerInterface.BASE + "login")
    @FormUrlEncoded
    void login(@Field("username") String username, @Field("password") String password,
               Callback<LoginResponse> callback);

    /**
     * Same form login with an extra device field, answered with a different response type.
     */
    @POST(ServerInterface.BASE + "login/easemob")
    @FormUrlEncoded
    void loginEasemob(@Field("username") String username, @Field("password") String password,
                      @Field("device") String device, Callback<LoginEasemobResponse> callback);

    /**
     * StartLinkPara is serialised into the JSON body by the RestAdapter's converter; the join call
     * below does the same with JoinLinkPara.
     */
    @Headers("Content-Type:application/json")
    @POST(ServerInterface.BASE + "webex/start/android")
    void getMeetingStartLink(@Body() StartLinkPara para, Callback<MeetingLinkResponse> callback);

    @Headers("Content-Type:application/json")
    @POST(ServerInterface.BASE + "webex/join/android")
    void getMeetingJoinLink(@Body() JoinLinkPara para, Callback<MeetingLinkResponse> callback);


    /**
     * The username fills the path segment, so it is URL-encoded by Retrofit rather than sent as a
     * parameter.
     */
    @GET(ServerInterface.BASE + "users/{username}/account")
    void getHxUser(@Path("username") String username, Callback<HxUserResponse> callback);

    @GET(ServerInterface.BASE + "users/{username}/detail")
    void getSkyUser(@Path("username") String username, Callback<SkyUserResponse> callback);


    /**
     * Each map entry becomes one query parameter, so an empty map lists users with no filters.
     */
    @GET(ServerInterface.BASE + "users")
    void listUser(@QueryMap Map<String, String> params, Callback<ListUserResponse> callback);

    @GET(ServerInterface.BASE + "users/{username}/exInfo")
    void getUserExInfo(@Path("username") String username, Callback<ExInfoResponse> callback);

    /**
     * PUT sends the whole ExInfo object as JSON for the user named in the path; the reply is
     * parsed as ExInfoResponse.
     */
    @PUT(ServerInterface.BASE + "users/{username}/exInfo")
    @Headers("Content-Type:application/json")
    void putUserExInfo(@Path("username") String username, @Body ExInfo exInfo, Callback<ExInfoResponse> callback);

    @PUT(ServerInterface.BASE + "users/{username}/detail")
    @Headers("Content-Type:application/json")
    void updateUser(@Path("username") String username, @Body SkyUser skyUser, Callback<SkyUserResponse> callback);


    /**
     * Multipart upload: the file goes as the part named file, while the username only sets the
     * path.
     */
    @Multipart
    @POST(ServerInterface.BASE + "files/{username}")
    void upload(@Part("file") TypedFile file, @Path("username") String username, Callback<UploadFile> callback);

    @Headers("Content-Type:application/json")
    @POST(ServerInterface.BASE + "users/{username}/friends/{firendname}")
    public void addFriend(@Path("username") String username, @Path("firendname") String friendname, @Body TypedString json, Callback<RestResponse> callback);

    /**
     * DELETE with no body; both names only fill the path.
     */
    @DELETE(ServerInterface.BASE + "users/{username}/friends/{firendname}")
    public void deleteFriend(@Path("username") String username, @Path("firendname") String friendname, Callback<RestResponse> callback);


}
