/*
 * Fans each incoming Firebase RemoteMessage out to the registered PushListeners. Every delivery is
 * gated on a signed-in wallet account and the in-app push switch. Listeners arrive through
 * addListener, as PushHandler.register does, and are kept in the order they were added. dispatch
 * streams them through an RxJava Flowable using the schedulers supplied by RxUtils.
 */
package push;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.ralvovel.account.User;
import com.ralvovel.common.utils.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

import java.util.LinkedList;

public class PushDispatcher extends BasePushReceiver {

    /**
     * Logs under PushHandler's class name, not this class's.
     */
    private static final String TAG = PushHandler.class.getName();

    private LinkedList<PushListener> listeners = new LinkedList<>();

    private static PushDispatcher instance;

    public static PushDispatcher getInstance() {
        if (instance == null) {
            synchronized (PushDispatcher.class) {
                if (instance == null) {
                    instance = new PushDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * A null listener is ignored; the same listener added twice is called twice per message.
     */
    public void addListener(PushListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void dispatch(final RemoteMessage message) {
        if (listeners != null) {
            Flowable.fromIterable(listeners)
                    .compose(RxUtils.rxFlSchedulerHelper())
                    .subscribe(new FlowableSubscriber<PushListener>() {

                        @Override
                        public void onSubscribe(Subscription s) {
                            // Requests all listeners at once. With no listeners it still asks for
                            // 1, because a request of zero or less is an error under Reactive
                            // Streams.
                            s.request(listeners.size() > 0 ? listeners.size() : 1);
                        }

                        @Override
                        public void onNext(PushListener pushListener) {
                            // Both checks run per listener, so signing out or switching push off
                            // mid-stream stops the remaining deliveries.
                            if (User.getWalletAccount() == null) {
                                Log.e(TAG, "pushModel -->>账号退出状态，不显示推送通知");
                                return;
                            }

                            if (!NotificationHelper.isPushEnabled()) {
                                Log.e(TAG, "pushModel -->>推送通知本地已经关闭");
                                return;
                            }

                            Log.e(TAG, "----->>>>>");
                            pushListener.onMessage(message);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
