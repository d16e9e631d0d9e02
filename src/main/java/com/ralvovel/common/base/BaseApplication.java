/*
 * Application class that keeps a static application context for getContext and applies the stored
 * "function_language" preference to its base context. On every configuration change it applies
 * that language again, so a system locale change does not replace the chosen one. An empty
 * preference leaves the system locale in place.
 */
package com.ralvovel.common.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.common.utils.PreferencesUtil;

public class BaseApplication extends Application {

    private static Context mAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static so that code with no Context can reach the application through getContext.
        mAppContext = getApplicationContext();
    }
    public static Context getContext() {
        // Returns null until onCreate has run.
        return mAppContext;
    }

    private String getAppLanguage(Context context) {
        return PreferencesUtil.getStringData(context, "function_language");
    }

    @Override
    protected void attachBaseContext(Context base) {
        if(getAppLanguage(base).equals("")){
            super.attachBaseContext(base);
        }else{
            super.attachBaseContext(
                    AppLanguageUtils.attachBaseContext(base, getAppLanguage(base)));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onLanguageChange();
    }

    private void onLanguageChange() {
        String appLanguage = getAppLanguage(this);
        if (appLanguage.equals("")) {
            return;
        }
        AppLanguageUtils.changeAppLanguage(this, AppLanguageUtils.getSupportLanguage(appLanguage));
    }
}
