/*
 * Interprets each Firebase push as a PushModel, stores it as a NoticeModel in the wallet database,
 * posts it on EventBus and shows a system notification. register hooks handleMessage into
 * PushDispatcher, which calls it only while a wallet is signed in and push is enabled. Type "0",
 * or a missing type, is a prompt notice that is saved unconditionally. Type "1" is a transfer
 * notice that must first pass isValidPush. The notification appears only when the message carries
 * a notification payload, and its tap is routed through IntentRouter using pushModel.url.
 */
package push;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;

import org.greenrobot.eventbus.EventBus;

public class PushHandler {

    private static final String TAG = "u9.g";

    private static PushHandler instance;

    /**
     * Each call adds another listener, so calling this more than once makes every message handled
     * that many times.
     */
    public void register() {
        PushDispatcher.getInstance().addListener(this::handleMessage);
    }

    private void handleMessage(RemoteMessage remoteMessage) {
        PushModel pushModel = null;
        if (remoteMessage.getData().size() > 0) {
            Log.e(this.TAG, "pushModel: " + remoteMessage.getData());
            // The data map is serialised to JSON and parsed back, so its string keys fill the
            // matching PushModel fields.
            pushModel = JSON.parseObject(JSON.toJSONString(remoteMessage.getData()), PushModel.class);
        }

        if (pushModel == null) {
            return;
        }

        // Types other than "0" and "1" are neither saved nor shown.
        String type = pushModel.getType();
        if (type == null) {
            type = "0";
        }
        if (type.equals("0")) {
            savePromptNotice(pushModel, remoteMessage);
            showNotification(remoteMessage.getNotification(), pushModel);
        } else if (type.equals("1")) {
            if (!isValidPush(pushModel, remoteMessage)) {
                return;
            }
            if (!handleTransfer(pushModel, remoteMessage)) {
                return;
            }
            showNotification(remoteMessage.getNotification(), pushModel);
        }

    }

    /**
     * Needs an address plus a symbol or an NFT token id, and a signed-in wallet. A given chain
     * must be a known decimal integer chain id, otherwise the push is rejected.
     */
    private boolean isValidPush(PushModel pushModel, RemoteMessage remoteMessage) {
        if (pushModel == null) {
            Log.e(TAG, "pushModel == null");
            return false;
        }
        if (TextUtils.isEmpty(pushModel.getAddress()) || (TextUtils.isEmpty(pushModel.getSymbol()) && TextUtils.isEmpty(pushModel.getNftTokenId()))) {
            Log.e(TAG, "pushModel  address =  null symbol = null");
            return false;
        }
        if (User.getWalletAccount() == null) {
            Log.e(TAG, "walletAccount == null");
            return false;
        }

        /*判断支不支持此链ID*/
        if (!TextUtils.isEmpty(pushModel.getChain())) {
            // The parsed chain id must equal the id the node config currently uses for that coin.
            // A non-numeric chain such as "abc" throws NumberFormatException, a RuntimeException,
            // so the catch below rejects the push.
            try {
                Coin coin = ServiceChainType.getChainType(Integer.parseInt(pushModel.getChain())).getCoin();
                if (FunctionxNodeConfig.getInstance().getNodeChainType(coin) != Integer.parseInt(pushModel.getChain())) {
                    return false;
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "unsupported chain: " + pushModel.getChain(), e);
                return false;
            }
        }
        return true;

    }

    /**
     * Saves the transfer notice and returns true, which lets handleMessage go on to show the
     * notification.
     */
    private boolean handleTransfer(PushModel pushModel, RemoteMessage remoteMessage) {
        if (TextUtils.isEmpty(pushModel.nftTokenId)) {
            //token转账
        } else {
            //nft转账
        }
        saveTransferNotice(pushModel, remoteMessage);
        return true;
    }


    /**
     * Prefers the FCM notification title and body, falling back to the data fields tips and
     * content for data-only messages. The row is written to the database before the same object is
     * posted on EventBus.
     */
    private void saveTransferNotice(PushModel pushModel, RemoteMessage remoteMessage) {
        NoticeModel noticeModel = new NoticeModel();
        if (remoteMessage.getNotification() != null) {
            noticeModel.setTitle(remoteMessage.getNotification().getTitle());
            noticeModel.setBody(remoteMessage.getNotification().getBody());
        } else {
            noticeModel.setTitle(pushModel.getTips());
            noticeModel.setBody(pushModel.getContent());
        }
        noticeModel.setMsgType(NoticeType.TRANSFER.getNoticeId());
        noticeModel.setPushModel(pushModel);
        WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
        Log.e(TAG, "checkPush插入消息: " + GsonUtils.toJson(noticeModel));
        EventBus.getDefault().post(noticeModel);
    }

    private void savePromptNotice(PushModel pushModel, RemoteMessage remoteMessage) {
        NoticeModel noticeModel = new NoticeModel();
        if (remoteMessage.getNotification() != null) {
            noticeModel.setTitle(remoteMessage.getNotification().getTitle());
            noticeModel.setBody(remoteMessage.getNotification().getBody());
        } else {
            noticeModel.setTitle(pushModel.getTips());
            noticeModel.setBody(pushModel.getContent());
        }
        noticeModel.setPushModel(pushModel);
        // The current millisecond time, as a string, becomes the message type, so prompt notices
        // do not carry a NoticeType id the way transfer notices do.
        noticeModel.setMsgType(System.currentTimeMillis() + "");

        WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
        Log.e(TAG, "promptMsg插入消息: " + GsonUtils.toJson(noticeModel));
        EventBus.getDefault().post(noticeModel);
    }

    public static synchronized PushHandler getInstance() {
        if (instance == null) {
            instance = new PushHandler();
        }
        return instance;
    }

    /**
     * Data-only messages return here after being saved, so they are stored but never posted as a
     * system notification.
     */
    public void showNotification(RemoteMessage.Notification notification, PushModel pushModel) {
        String title = "";
        String body = "";
        if (notification != null) {
            title = notification.getTitle();
            body = notification.getBody();
        } else {
            return;
        }
        // pushModel.url becomes the route, so an empty url sends the tap to LaunchPageActivity.
        NotificationHelper.showNotification(BaseApplication.getContext(), IntentRouter.getInstance().buildIntent(BaseApplication.getContext(), pushModel.url, pushModel), title, body);
    }
}
