/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is first offered to the chat
 * SDK's push provider and otherwise handed to PushDispatcher. Each new registration token is saved
 * to preferences.
 */
package com.ralvovel.functionx.cloudmessag;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;

import push.PushDispatcher;

import zendesk.chat.Chat;
import zendesk.chat.PushData;

public class CloudMessagingService extends FirebaseMessagingService {
    private final static String TAG = CloudMessagingService.class.getName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Messages that the chat SDK does not handle go to the app's own dispatcher.
        PushData pushData = Chat.INSTANCE.providers().pushNotificationsProvider().processPushNotification(remoteMessage.getData());
        // Chat pushes are only logged as JSON here, because the provider call above has already
        // processed them.
        if (pushData != null) {
            Log.e("onMessageReceived",GsonUtils.toJson(pushData));
        }else {
            PushDispatcher.getInstance().dispatch(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is kept under the preference key cloud_message_firebase_token.
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "cloud_message_firebase_token", s);
    }
}
