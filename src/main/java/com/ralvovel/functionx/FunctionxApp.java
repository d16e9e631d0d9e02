package com.ralvovel.functionx;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ralvovel.common.base.BaseApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import push.PushHandler;

/**
 * The application named in the manifest. BaseActivity wraps every screen's context in ViewPump,
 * so the Calligraphy interceptor is installed here, with the app's regular font as the default.
 * The http layer gets the app's NetworkConfigure here too, and the push handler is registered.
 */
public class FunctionxApp extends BaseApplication {
    private HttpProxyCacheServer proxy;

    /**
     * The app's one video cache proxy, made on first use; NFT videos are played and saved through
     * it.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        FunctionxApp app = (FunctionxApp) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppNetworkConfigure.install(this);
        // Push messages that the messaging service hands on are stored as notices and shown.
        PushHandler.getInstance().register();
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/CashMarket-RegularRounded.ttf")
                        .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                        .build()))
                .build());
    }
}
