package com.bralerix.aslgle.zhizuo;

import android.app.Application;
import android.content.Context;

import com.bralerix.aslgle.zhizuo.entity.ApiConfig;

import rxhttp.wrapper.param.RxHttp;

public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        RxHttp.setDomain(ApiConfig.baseUrl);
    }

    public static Context getContext() {
        return context;
    }
}
