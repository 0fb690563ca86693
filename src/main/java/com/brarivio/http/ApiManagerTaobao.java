/*
 * Builds Retrofit proxies for ApiService and caches them in static fields, so callers reuse one
 * proxy instead of building Retrofit on every call. getService() lazily creates a single instance
 * bound to the fixed OAuth host. getService(root) keeps one instance for whichever root was
 * requested last and rebuilds it when a different root arrives. Both variants send requests
 * through the client returned by OkHttpUtils.getInstance() and use RxJava call adaptation.
 */
package com.brarivio.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManagerTaobao
{

    /**
     * Proxy created once per instance in the constructor, so an instance's base URL and converters
     * never change after construction.
     */
    private ApiService mApiService;
    
    private static ApiManagerTaobao mInstance;
    
    public ApiManagerTaobao()
    {
    	final Retrofit retrofit = new Retrofit.Builder().baseUrl("https://oauth.taobao.com/")			// 服务端根路径
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())				// 使用RxJava作为回调适配器
                .addConverterFactory(GsonConverterFactory.create())					// 使用Gson作为数据转换器
                .client(OkHttpUtils.getInstance())									// 配置OKHttp
                .build();		
        mApiService = retrofit.create(ApiService.class);				// 创建服务
    }

	/**
	 * Holds only one root at a time, so alternating roots rebuilds Retrofit on every switch.
	 */
	private static ApiManagerTaobao mInstance2;

    private String mRoot;

    public ApiManagerTaobao(String root)
    {
		mRoot = root;
		// Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
		// or single-quoted strings.
		Gson gson = new GsonBuilder().setLenient().create();
		// Retrofit delivers Call callbacks through this executor, so they run one at a time on one
		// worker thread rather than on the Android main thread.
		ExecutorService callbackExecutor = Executors.newFixedThreadPool(1);
		final Retrofit retrofit = new Retrofit.Builder().baseUrl(root)			// 服务端根路径
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())				// 使用RxJava作为回调适配器
                .addConverterFactory(GsonConverterFactory.create(gson))					// 使用Gson作为数据转换器
                .client(OkHttpUtils.getInstance())									// 配置OKHttp
                .callbackExecutor(callbackExecutor)
                .build();		
        mApiService = retrofit.create(ApiService.class);				// 创建服务
    }

    public static ApiService getService(){
        if (null == mInstance)
        {
            mInstance = new ApiManagerTaobao();
        }
        return mInstance.mApiService;
    }
    public static ApiService getService(String root){
        // root.equals throws NullPointerException for a null root; for example getService(A),
        // getService(B), getService(A) builds three separate instances.
        if (null == mInstance2 || !root.equals(mInstance2.mRoot))
        {
            mInstance2 = new ApiManagerTaobao(root);
        }
        return mInstance2.mApiService;
    }

}
