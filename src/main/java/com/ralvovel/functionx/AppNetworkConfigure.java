package com.ralvovel.functionx;

import android.app.Application;
import android.content.Context;

import com.ralvovel.common.http.NetworkConfig;
import com.ralvovel.common.http.NetworkConfigure;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.FunctionxNodeConfig;

import app.helper.KeyStoreManager;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's NetworkConfigure: the key exchange's secret and number, this install's id as user id,
 * the sign secret from resources, the API host from the "api" entry of assets/node/nodeConfig.json,
 * beside the chains' nodes. Installed from the Application's onCreate.
 */
public class AppNetworkConfigure implements NetworkConfigure {
    private final Context context;

    public AppNetworkConfigure(Context context) {
        this.context = context;
    }

    public static void install(Application application) {
        NetworkConfig.init(new AppNetworkConfigure(application), apiHost());
    }

    private static String apiHost() {
        return FunctionxNodeConfig.getInstance().getNodeInfoMap().get("api").get(0).getUrl();
    }

    @Override
    public String getSecretKey() {
        return KeyStoreManager.getInstance().getEncryptionSecret();
    }

    @Override
    public String getUserId() {
        return SystemUtils.generateDeviceIdentifier(context);
    }

    @Override
    public String getEncNum() {
        return KeyStoreManager.getInstance().getEncNum();
    }

    @Override
    public String getSignSecret() {
        return context.getString(R.string.api_sign_secret);
    }

    @Override
    public String getGoogleAuthUrl() {
        return apiHost() + "googleAuth";
    }

    /** A reply carrying header "googleAuth" asks for Google verification before the call. */
    @Override
    public boolean filter(Request request, Object response) {
        return response instanceof Response && ((Response) response).header("googleAuth") != null;
    }
}
