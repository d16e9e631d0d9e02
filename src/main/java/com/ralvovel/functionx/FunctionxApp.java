package com.ralvovel.functionx;

import com.ralvovel.common.base.BaseApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * The application named in the manifest. BaseActivity wraps every screen's context in ViewPump,
 * so the Calligraphy interceptor is installed here, with the app's regular font as the default.
 * The http layer gets the app's NetworkConfigure here too.
 */
public class FunctionxApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppNetworkConfigure.install(this);
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/CashMarket-RegularRounded.ttf")
                        .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                        .build()))
                .build());
    }
}
