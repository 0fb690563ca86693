/*
 * Builds the one Retrofit ApiService the app calls. Requests go through the shared OkHttp client
 * from OkHttpUtils, so they carry its token header. Response bodies are converted with Gson into
 * the bean classes, and service methods can return RxJava Observables that RxHttp.send runs.
 */
package com.brarivio.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager
{

    private ApiService mApiService;

    private static ApiManager mInstance;

    /**
     * Whichever base URL is chosen must end with '/', or Retrofit's baseUrl throws
     * IllegalArgumentException.
     */
    public ApiManager()
    {
        // 服务端根路径：系统属性 brarivio.server 可指向别的服务器（如本机），默认 HttpUrl.SERVER_URL
        final Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("brarivio.server", HttpUrl.SERVER_URL))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())				// 使用RxJava作为回调适配器
                .addConverterFactory(GsonConverterFactory.create())					// 使用Gson作为数据转换器
                .client(OkHttpUtils.getInstance())									// 配置OKHttp
                .build();
        mApiService = retrofit.create(ApiService.class);				// 创建服务
    }

    public static ApiService getService(){
        // Built lazily on the first call and then reused, so changing the brarivio.server property
        // afterwards has no effect.
        if (null == mInstance)
        {
            mInstance = new ApiManager();
        }
        return mInstance.mApiService;
    }

}
