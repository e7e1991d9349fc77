/*
 * Lazily builds one Retrofit ECServerInterface and caches it in a static field; the endpoint and
 * log level follow DebugTool.isTestAppEnv() at build time, while the token header is fetched anew
 * on each request.
 */
package com.elnodex.chatim.proxy;

import android.util.Log;

import com.elnodex.chatim.sky.retrofit.ECServerInterface;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class ECRetrofitClient {
	public static final String API_URL="https://www.cloudchat.example";
	public static final String API_URL_TEST ="http://10.10.10.71";
	private static ECServerInterface serverInterface ;
	public static String TAG = ECRetrofitClient.class.getSimpleName();
	public static ECServerInterface getServerInterface(){
		// After the first call the cached instance is returned, so later changes to the
		// test-environment flag are not picked up.
		if(serverInterface != null){
			return serverInterface;
		}
		RestAdapter.Builder builder = new RestAdapter.Builder();

		builder.setLogLevel(DebugTool.isTestAppEnv() ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.BASIC);
		// Attach the current user's token to every request
		builder.setRequestInterceptor(new RequestInterceptor() {
			@Override
			public void intercept(RequestFacade request) {
				String token = SkyUserManager.getInstances().getCiToken();
				Log.d(TAG,"token present "+(token != null));
				// When no token is set, the request goes out without the header.
				if(token != null) {
					request.addHeader("token", token);
				}
			}
		});
		serverInterface = builder.setEndpoint(DebugTool.isTestAppEnv() ? API_URL_TEST : API_URL).build()
				.create(ECServerInterface.class);
        Log.d(TAG," create serverInterface ");
		return serverInterface;
	}
	
}
