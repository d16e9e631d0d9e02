/*
 * Callback through which PushDispatcher hands each incoming Firebase message to a registered
 * handler.
 */
package push;

import com.google.firebase.messaging.RemoteMessage;

public interface PushListener {

    void onMessage(RemoteMessage remoteMessage);

}
