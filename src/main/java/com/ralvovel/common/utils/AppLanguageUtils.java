/*
 * Maps language keys such as "ko_KR" to Locale objects and applies them to an Android Context.
 * attachBaseContext builds a new context through updateResources, while changeAppLanguage rewrites
 * the configuration of the context's existing Resources. Both resolve the key through
 * getLocaleByLanguage, which falls back to the device locale and then to English.
 * getLanguageHeader picks a key from the "function_language" preference read through
 * PreferencesUtil, or from the system locale when that preference is empty.
 */
package com.ralvovel.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public class AppLanguageUtils {

    /**
     * Supported keys; containsKey on this map decides support in the lookups below. "zh_Hans_HK"
     * maps to Locale.TRADITIONAL_CHINESE. Locale.ENGLISH and the three new Locale entries carry no
     * country.
     */
    public static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>() {{
        put("en_US", Locale.ENGLISH);
        put("zh_Hans_HK", Locale.TRADITIONAL_CHINESE);
        put("ko_KR", Locale.KOREAN);
        put("ja_JP", Locale.JAPAN);
        put("pt_BR", new Locale("pt"));
        put("es_ES", new Locale("es"));
        put("de_DE", new Locale("de"));
    }};

    /**
     * Display names under the same keys as mAllLanguages, each written in its own language.
     */
    public static HashMap<String, String> mAllLanguagesName = new HashMap<String, String>() {{
        put("en_US", "English");
        put("zh_Hans_HK", "繁體中文");
        put("ko_KR", "한국어");
        put("ja_JP", "日本語");
        put("pt_BR", "Português");
        put("es_ES", "Español");
        put("de_DE", "Deutsch");
    }};

    public static Context attachBaseContext(Context context, String language) {
        // Below API 24 the context is returned unchanged and no locale is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = updateResources(context, language);
        }
        return context;
    }

    private static boolean isSupportLanguage(String language) {
        return mAllLanguages.containsKey(language);
    }

    /**
     * A supported key is returned as is, and an unsupported non-null key gives "en_US". For null,
     * a match on the default locale's language returns only that bare language code, so a ko_KR
     * device yields "ko", not "ko_KR".
     */
    public static String getSupportLanguage(String language) {
        if (isSupportLanguage(language))
            return language;
        if (language == null) {
            Locale locale = Locale.getDefault();
            for (String key : mAllLanguages.keySet()) {
                Locale value = mAllLanguages.get(key);
                if (TextUtils.equals(value.getLanguage(), locale.getLanguage()))
                    return locale.getLanguage();
            }
        }
        return "en_US";
    }

    public static Locale getLocaleByLanguage(String language) {
        if (isSupportLanguage(language))
            return mAllLanguages.get(language);
        // An unsupported or null key falls back to the full default locale if its language appears
        // among the map's locales, so a de_AT device keeps de_AT; any other device gets English.
        Locale locale = Locale.getDefault();
        for (String key : mAllLanguages.keySet()) {
            Locale value = mAllLanguages.get(key);
            if (TextUtils.equals(value.getLanguage(), locale.getLanguage()))
                return locale;
        }
        return Locale.ENGLISH;
    }


    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        context = context.createConfigurationContext(configuration);
        return context;
    }

    public static void changeAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getLocaleByLanguage(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Locale getSysPreferredLocale() {
        // On API 24 and above this is the first entry of the user's ordered locale list.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Locale.getDefault() : LocaleList.getDefault().get(0);
    }

    public static String getLanguageHeader(Context context) {
        String language = PreferencesUtil.getStringData(context, "function_language");
        if (language.equals("")) {
            String sysLocale = AppLanguageUtils.getSysPreferredLocale().toString();
            String sysLanguage = AppLanguageUtils.getSysPreferredLocale().getLanguage();
            // toString of a zh locale may carry a script suffix, as in "zh_TW_#Hant", so contains
            // is used for the region. A zh_CN device falls through to "en_US", as do Spanish and
            // German systems, since only ko, ja and pt are matched.
            if (sysLanguage.equals("zh") && (sysLocale.contains("_TW") || sysLocale.contains("_HK"))) {
                language = "zh_Hans_HK";
            } else if (sysLanguage.contains("ko")) {
                language = "ko_KR";
            } else if (sysLanguage.contains("ja")) {
                language = "ja_JP";
            } else if (sysLanguage.contains("pt")) {
                language = "pt_BR";
            } else {
                language = "en_US";
            }
        } else {
            language = PreferencesUtil.getStringData(context, "function_language");
            if (language.equals(""))
                language = "en_US";
        }
        return language;
    }

}
