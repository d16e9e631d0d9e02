/*
 * Supplies the Firebase Cloud Messaging registration token to a callback. It uses the copy cached
 * in preferences when present, and otherwise asks FirebaseMessaging asynchronously and caches the
 * result. The stored flag get_cloud_message_token_status gates both paths: when it is false the
 * callback gets onError instead of the token. Each fetch ends in exactly one onToken or onError
 * call.
 */
package push;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;

public class TokenFetcher {

    public interface TokenCallback {
        void onToken(String token);

        void onError(Exception e);
    }

    public static void fetchToken(final TokenCallback tokenCallback) {
        String firebaseToken = PreferencesUtil.getStringData(BaseApplication.getContext(), "cloud_message_firebase_token");
        // Read before the asynchronous request, so the value at call time decides the outcome even
        // if it changes before the task completes.
        Boolean pushMessageOpen = PreferencesUtil.getBooleanData(BaseApplication.getContext(), "get_cloud_message_token_status");
        if (TextUtils.isEmpty(firebaseToken)) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> handleTokenResult(tokenCallback, pushMessageOpen, task));
        } else {
            // With a cached token the callback runs synchronously on the caller's thread.
            if (pushMessageOpen) {
                Logs.e("Firebase Token -->>>" + firebaseToken);
                tokenCallback.onToken(firebaseToken);
            } else {
                tokenCallback.onError(new Exception("push_message_open is false"));
                Logs.e("FirebaseToken2 -->>>  Fetching FCM registration token failed push_message_open is false");
            }
        }
    }

    private static void handleTokenResult(final TokenCallback tokenCallback, Boolean pushMessageOpen, Task<String> task) {
        if (task.isSuccessful()) {
            String token = task.getResult();
            if (pushMessageOpen) {
                // The token is cached only when the flag is on, so a later fetch made while the
                // flag is off asks Firebase again.
                PreferencesUtil.saveStringData(BaseApplication.getContext(), "cloud_message_firebase_token", token);
                tokenCallback.onToken(token);
                Logs.e("Firebase Token -->>>" + token);
            } else {
                tokenCallback.onError(new Exception("push_message_open is false"));
                Logs.e("FirebaseToken1 -->>>  Fetching FCM registration token failed push_message_open is false");
            }
        } else {
            // On failure nothing is cached, and the task's exception is passed on as is.
            tokenCallback.onError(task.getException());
            Log.w("FirebaseToken", "Fetching FCM registration token failed", task.getException());
        }
    }
}
