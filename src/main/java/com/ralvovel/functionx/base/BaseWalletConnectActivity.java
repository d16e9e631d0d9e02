/*
 * Runs a dapp wallet session on top of the shared DappWebSocketService singleton, for subclasses
 * that supply the screen's blur layout and exit behaviour. A session URL slides in a panel with
 * connecting, auth and success fragments; once the session starts, the requested chain id picks a
 * coin, the user picks an address, and the session is approved with it. Incoming dapp requests are
 * posted to the main handler. Each one records its kind in requestType and its call object, then
 * is routed to a sign dialog, a TransactionManager payment flow or an RxJava background job. Every
 * path ends with approveRequest or rejectRequest for the id that getRequestId reads, so
 * requestType and the matching call field must be set together before any handler runs.
 */
package com.ralvovel.functionx.base;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.Fragment;

import websocket.ConfigurationCallback;
import websocket.SignTransactionListener;
import listener.WalletConnectListener;

import com.alibaba.fastjson.JSONObject;
import com.lzf.easyfloat.enums.SidePattern;
import com.mykey.id.walletconnect.Session;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.connect.WalletConnectAuthFragment;
import com.ralvovel.functionx.acitivity.connect.WalletConnectSuccessFragment;
import com.ralvovel.functionx.acitivity.connect.WalletConnectingFragment;
import com.ralvovel.functionx.acitivity.pub.PubicSignDialogFragment;
import com.ralvovel.functionx.acitivity.pub.PublicSelectAddressDialogFragment;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.acitivity.pub.SelectAddressDialog;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.enums.WalletConnectType;
import com.ralvovel.functionx.model.MyDapp;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService;

import org.bouncycastle.util.encoders.Hex;
import app.wallet.core.WalletKeyUtils;
import wallet.WalletManager;

import com.lzf.easyfloat.EasyFloat;

import io.functionx.acc.AccKey;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

/**
 * Registers itself for connection, configuration and signing callbacks in initData and unregisters
 * in onDestroy. Subclasses provide the blur layout, the exit action, the hide hook and the
 * visibility switch for their own floating element.
 */
public abstract class BaseWalletConnectActivity extends BaseScanActivity implements WalletConnectListener, ConfigurationCallback, SignTransactionListener {

    /**
     * Passed to every TransactionManager.create call as the layout the payment flow is shown over.
     */
    public abstract FxBlurLayout getBlurLayout2();

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 0 = auth, 1 = connecting, 2 = connected
    private int stepState;

    /**
     * A new instance of each fragment is created for every new session in onWalletConnect;
     * switchFragment and onConnectedUi use them, so onWalletConnect must have run before those.
     */
    private WalletConnectingFragment connectingFragment;
    private WalletConnectAuthFragment authFragment;
    private WalletConnectSuccessFragment successFragment;

    /**
     * Called by onBackPressed only when the wallet panel is not visible.
     */
    protected abstract void onExitActivity();

    /**
     * Called at the end of hidePanel's slide-out animation, after the panel is GONE and any float
     * bubble has been shown.
     */
    public abstract void onHideFinished();

    /**
     * Receives false when the panel starts sliding in and true when it starts sliding out.
     */
    public abstract void setFloatVisible(boolean isVisible);

    /**
     * Slides the panel down by one screen height over 400 ms. Work that must follow the hide is
     * done in the animation's end callback, not after start(), because the animation runs
     * asynchronously.
     */
    private void hidePanel() {
        walletConnectLayout.setY(0);
        setFloatVisible(true);
        ViewCompat.animate(walletConnectLayout).translationY(getResources().getDisplayMetrics().heightPixels).setDuration(400).setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator()).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                // GONE takes the panel out of layout and touch handling, so the screen beneath
                // becomes usable again.
                walletConnectLayout.setVisibility(View.GONE);
                // The float bubble only comes back for a live session; an abandoned session leaves
                // nothing on screen.
                if (isConnected) {
                    showFloatWindow();
                }
                onHideFinished();
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }).start();
    }

    /**
     * Mirror of hidePanel: the panel is placed one screen height down, made visible, and animated
     * back to a translation of 0 over 400 ms.
     */
    private void showFloatAnimated() {
        walletConnectLayout.setY(getResources().getDisplayMetrics().heightPixels);
        walletConnectLayout.setVisibility(View.VISIBLE);
        setFloatVisible(false);
        ViewCompat.animate(walletConnectLayout).translationY(0).setDuration(400).setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator()).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                // Reopening the panel from the float bubble during a live session must not
                // reconnect, so the connection to sessionUrl only starts when not connected.
                if (!isConnected) {
                    DappWebSocketService.getInstance().startConnect(mContext, sessionUrl);
                }
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }).start();
    }

    /**
     * Root of the sliding wallet panel; its visibility decides what back and close events do.
     */
    private RelativeLayout walletConnectLayout;
    private ImageView backImage;
    /**
     * Created in initView on the main thread, so every runnable posted to it runs on the UI
     * thread; initView must run before any service callback arrives.
     */
    private Handler handler;

    /**
     * Kind of the request being handled; getRequestId and both dispatch switches read it, so a
     * newer request replaces the one in flight.
     */
    private WalletConnectType requestType;

    /**
     * Only the field matching the latest request kind is updated; the other two keep the values of
     * older requests.
     */
    private Session.MethodCall.SignMessage signMessageCall;
    private Session.MethodCall.SendTransaction sendTransactionCall;
    private Session.MethodCall.Custom customCall;

    /**
     * Set true on session start and on retry approval, false on end, close, user disconnect and
     * backing out of address selection. It decides whether back prompts, whether the bubble shows,
     * and whether the panel reconnects.
     */
    private boolean isConnected;

    /**
     * Session URL from onWalletConnect, used when the slide-in animation ends.
     */
    private String sessionUrl;
    /**
     * Chosen in onSessionStarted from the requested chain id and never left null there. It drives
     * key derivation, display symbols and the Ethereum service.
     */
    private Coin coin;
    /**
     * Both are set when the user confirms an address. approveSession2, switchFragment for the auth
     * step, and every from-address check dereference them.
     */
    private CoinModel coinModel;
    private AddressModel addressModel;

    private PubicSignDialogFragment signDialogFragment;
    private List<SelecetAddressModel> selectAddressList;
    /**
     * Dapp metadata cached at session start for the float bubble's icon.
     */
    private Session.PeerMeta peerMeta;

    @Override
    protected void initData() {
        // The action listener is keyed by this activity and the socket listener is this object;
        // onDestroy removes both.
        DappWebSocketService.getInstance().addWebSocketActionListener(BaseWalletConnectActivity.this, this);
        DappWebSocketService.getInstance().addWebSocketListener(this, this);
    }

    /**
     * Shows the disconnect confirmation directly, without posting to the handler as most other
     * callbacks here do.
     */
    @Override
    public void onDisconnect() {
        showDisconnectTip();
    }

    @Override
    protected void initView() {
        handler = new Handler();
        walletConnectLayout = findViewById(R.id.layout_wallet_connect);
        walletConnectLayout.setVisibility(View.GONE);
        backImage = findViewById(R.id.walletconnect_img_back);
        backImage.setOnClickListener(view -> onBackClick(view));
        // An empty listener makes the panel clickable, so it consumes taps instead of passing them
        // to views underneath.
        walletConnectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Header back button. It only prompts while a session is being set up (step 1 or 2 and not
     * connected). For example, step 0 (auth) while not connected hides the panel without asking,
     * and a connected session always just hides it.
     */
    private void onBackClick(View view) {
        Log.e("WalletConnectActivity", "isConnect1: " + isConnected + "    " + stepState);
        if (!isConnected && stepState > 0) {
            showDisconnectTip();
        } else {
            hidePanel();
        }
    }

    /**
     * Unlike the header button, system back prompts in every not-connected state while the panel
     * is visible, whatever the step.
     */
    @Override
    public void onBackPressed() {
        if (walletConnectLayout.getVisibility() == View.VISIBLE) {
            if (!isConnected) {
                showDisconnectTip();
            } else {
                hidePanel();
            }
        } else {
            onExitActivity();
        }
    }

    /**
     * Resolves the coin for the dapp's requested chain id, then asks the user for an address.
     * Setting coin to null first keeps a coin left over from an earlier session from being reused.
     */
    @Override
    public void onSessionStarted() {
        isConnected = true;
        peerMeta = DappWebSocketService.getInstance().getPeerMeta();
        Long requetChainId = DappWebSocketService.getInstance().getRequetChainId();
        Logs.e("requetChainId:" + requetChainId);
        coin = null;
        if (requetChainId != null) {
            // Every coin's node list is scanned. The break only leaves the inner loop, so if two
            // coins share a chain id, the last one in Coin.values() wins.
            for (Coin value : Coin.values()) {
                for (NodeModel nodeModel : FunctionxNodeConfig.getInstance().getNodeInfoMap().get(value.getId())) {
                    String chainId = nodeModel.getChainId();
                    if (!TextUtils.isEmpty(chainId) && chainId.equals(String.valueOf(requetChainId))) {
                        coin = value;
                        break;
                    }
                }
            }
        }
        if (coin == null) {
            if (requetChainId != null) {
                // Ids not found in node config fall back here: 39777 maps to FX_DEX, 39778 maps to
                // FX_COIN, and any other id maps to ETHEREUM.
                if (requetChainId == 39777L) {
                    coin = Coin.FX_DEX;
                } else if (requetChainId == 39778L) {
                    coin = Coin.FX_COIN;
                } else {
                    coin = Coin.ETHEREUM;
                }
            }
        }
        // A dapp that sends no chain id also gets ETHEREUM, so coin is never null after this
        // method.
        if (coin == null) {
            coin = Coin.ETHEREUM;
        }
        // The dialog is shown from the handler, like the request callbacks.
        handler.post(() -> onSelectAddressReady());
    }

    private void onSelectAddressReady(){
        showSelectAddressDialog();
    }

    /**
     * An end before the success step is treated like a close. After success (step 2), the user
     * gets a dialog offering to retry the approval or to disconnect.
     */
    @Override
    public void onSessionEnded() {
        isConnected = false;
        if (stepState != 2) {
            onClose();
        } else {
            handler.post(() -> showDisconnectDialog());
        }
    }

    @Override
    public void onSendTransaction(Session.MethodCall.SendTransaction sendTransaction) {
        // requestType and the call are set inside the same posted runnable, right before handling,
        // so getRequestId during handling returns this call's id.
        handler.post(() -> {
            requestType = WalletConnectType.ETH_SEND_TRANSACTION;
            sendTransactionCall = sendTransaction;
            handleSendTransaction(sendTransaction);
        });
    }

    @Override
    public void onSignMessage(Session.MethodCall.SignMessage signMessage) {
        handler.post(() -> {
            requestType = WalletConnectType.SIGN_MESSAGE;
            signMessageCall = signMessage;
            handleSignMessageRequest();
        });
    }

    /**
     * Entry point for a new session URL. While a session is live, the new URL is ignored and only
     * a notice is shown. Otherwise the URL is stored, the back arrow is reset from its connected
     * -90° rotation, new fragments are created, and the panel slides in, which starts the
     * connection when the animation ends.
     */
    @Override
    public void onWalletConnect(String sessionUrl) {
        // Cleared per session, so a disconnect request from an older session does not make
        // showCloseTips show its dialog.
        disconnectRequested = false;
        if (isConnected) {
            PublicTipsDialogFragment.Builder().isBack(false)
                    .setIcon(R.drawable.icon_notify)
                    .setTitle(getString(R.string.wallet_connect_session_exist_title), -1, 20)
                    .setMsg(getString(R.string.walletconnect_disconnect_tips))
                    .setNeutralButton(getString(R.string.confirm), 18, true, BaseWalletConnectActivity::onWarningConfirm)
                    .setStyle(PublicTipsDialogFragment.STYLE.WHITE)
                    .setOrientation(LinearLayout.HORIZONTAL)
                    .show(getSupportFragmentManager(), "");
            return;
        }
        backImage.setRotation(0);
        this.sessionUrl = sessionUrl;
        connectingFragment = new WalletConnectingFragment();
        authFragment = new WalletConnectAuthFragment();
        successFragment = new WalletConnectSuccessFragment();
        authFragment.setListener(BaseWalletConnectActivity.this);
        successFragment.setListener(BaseWalletConnectActivity.this);
        switchFragment(connectingFragment);
        showFloatAnimated();
    }

    @Override
    public void onCustom(WalletConnectType walletConnectType, Session.MethodCall.Custom custom) {
        Log.e("WalletConnectActivity", "onCustom: " + custom.toString());
        // Custom calls of every kind share one path: they become the current request and go
        // through handleSignRequest.
        handler.post(() -> {
            requestType = walletConnectType;
            customCall = custom;
            handleCustomRequest();
        });
    }

    private void handleCustomRequest() {
        handleSignRequest();
    }

    @Override
    public void onClose() {
        // Marked disconnected at once, while the UI reaction is posted to the handler.
        isConnected = false;
        handler.post(() -> showCloseTips());
    }

    @Override
    public void onConnected() {
        handler.post(() -> onConnectedUi());
    }

    @Override
    public void onDisconnected() {
        onClose();
    }

    /**
     * Set when the dapp asks to disconnect or the user picks Disconnect in the killed-session
     * dialog; showCloseTips only shows its dialog when this is set.
     */
    boolean disconnectRequested = false;

    @Override
    public void onDisconnectRequested() {
        disconnectRequested = true;
    }

    /**
     * Updates the connecting fragment. If the panel is hidden, the float bubble is shown instead
     * so the user can return to it.
     */
    private void onConnectedUi() {
        connectingFragment.showConnectingState();
        if (walletConnectLayout.getVisibility() == View.GONE) {
            showFloatWindow();
        }
    }

    /**
     * The dialog only appears when the panel is on screen and a disconnect was requested; its OK
     * slides the panel away. In every other case the float bubble tagged "windows" is just
     * removed.
     */
    private void showCloseTips() {
        if (walletConnectLayout.getVisibility() == View.VISIBLE && disconnectRequested) {
            PublicTipsDialogFragment.Builder().isBack(false)
                    .setIcon(R.drawable.warning)
                    .setTitle(mContext.getString(R.string.disconnect))
                    .setMsg(mContext.getString(R.string.walletconnect_session_bekilled))
                    .setPositiveButton(getString(R.string.ok), 18, true, this::hidePanelCallback)
                    .setOrientation(LinearLayout.HORIZONTAL)
                    .setStyle(PublicTipsDialogFragment.STYLE.WHITE)
                    .show(getSupportFragmentManager(), "close");
        } else {
            EasyFloat.dismiss(BaseWalletConnectActivity.this, "windows");
        }
    }

    private void hidePanelCallback() {
        hidePanel();
    }

    /**
     * Ethereum-family coins are approved with the coin and address only. Other coins add a JSON
     * extra of the form {"unit": symbol}. Both calls need coinModel and addressModel from the
     * address dialog.
     */
    private void approveSession2() {
        if (coin.getParentCoin() == Coin.ETHEREUM) {
            DappWebSocketService.getInstance().approveSession(Coin.getCoin(coinModel.getCoinVaules()), addressModel.getAddress());
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("unit", coinModel.getSymbol());
            DappWebSocketService.getInstance().approveSession(Coin.getCoin(coinModel.getCoinVaules()), addressModel.getAddress(), jsonObject.toJSONString());
        }
    }

    /**
     * Retry path of the killed-session dialog: after 100 ms, the session is approved again and
     * marked connected.
     */
    private void approveSessionDelayed() {
        handler.postDelayed(() -> onSessionApproved(), 100);
    }

    private void onSessionApproved() {
        approveSession2();
        isConnected = true;
    }

    private void onUserDisconnect() {
        // The flag is set before onClose, so its posted showCloseTips shows the dialog if the
        // panel is visible.
        disconnectRequested = true;
        onClose();
    }

    private void showDisconnectDialog() {
        // Not cancelable, so the user must choose between disconnecting and retrying.
        PublicTipsDialogFragment.Builder().isBack(false)
                .setIcon(R.drawable.warning)
                .setCancelable(false)
                .setTitle(mContext.getString(R.string.disconnect))
                .setMsg(mContext.getString(R.string.walletconnect_session_bekilled))
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.RED)
                .setNeutralButton(getString(R.string.disconnect), 16, false, this::onUserDisconnect)
                .setPositiveButton(getString(R.string.error_retry), 18, true, this::approveSessionDelayed)
                .setOrientation(LinearLayout.HORIZONTAL)
                .show(getSupportFragmentManager(), "close");
    }

    /**
     * Addresses are converted to checksum form, and hex quantities become decimal strings. A null
     * to-address stays null, and missing quantities become null.
     */
    private EthereumTransationData toEthereumTransaction(Session.MethodCall.SendTransaction tx) {
        EthereumTransationData ethereumTransactionKt = new EthereumTransationData();
        ethereumTransactionKt.setFromAddress(Keys.toChecksumAddress(tx.getFrom()));
        ethereumTransactionKt.setToAddress(tx.getTo() == null ? null : Keys.toChecksumAddress(tx.getTo()));
        ethereumTransactionKt.setData(tx.getData());
        ethereumTransactionKt.setGasLimit(hexToDecimal(tx.getGasLimit()));
        ethereumTransactionKt.setGasPrice(hexToDecimal(tx.getGasPrice()));
        ethereumTransactionKt.setValue(hexToDecimal(tx.getValue()));
        ethereumTransactionKt.setNonce(hexToDecimal(tx.getNonce()));
        return ethereumTransactionKt;
    }

    /**
     * Returns null for null, empty or bare "0x" input. Otherwise the first two characters are
     * dropped as the 0x prefix and the rest is parsed as hex. Example: "0x5208" becomes "5208",
     * which parses to 21000.
     */
    private String hexToDecimal(String in) {
        if (TextUtils.isEmpty(in)) {
            return null;
        }

        if (in.equals("0x")) {
            return null;
        }

        BigInteger decimal = Numeric.toBigInt(in.substring(2));
        return decimal.toString();
    }

    private void handleSendTransaction(Session.MethodCall.SendTransaction sendTransaction) {
        EthereumTransationData ethereumTransaction = toEthereumTransaction(sendTransaction);
        // Both sides are checksummed before comparing, so case differences do not matter. A
        // transaction from any address other than the selected one is rejected without showing the
        // payment flow.
        if (!Keys.toChecksumAddress(ethereumTransaction.getFromAddress()).equals(Keys.toChecksumAddress(addressModel.getAddress()))) {
            DappWebSocketService.getInstance().rejectRequest(getRequestId());
            return;
        }
        sendEthereumTransaction(ethereumTransaction, coinModel, addressModel);
    }

    /**
     * Called from the auth and success fragments. It approves the session, rotates the back arrow
     * -90° to mark the connected state, and passes the session data to the success fragment.
     */
    @Override
    public void onConnect() {
        approveSession2();
        backImage.setRotation(-90);
        successFragment.setSessionData(coin, addressModel.getAddress(), selectAddressList, addressModel);
        switchFragment(successFragment);
    }

    /**
     * Any existing bubble with the same tag is dismissed first, so at most one stays on screen.
     * The new bubble is docked at the end edge at 70% of the screen height.
     */
    private void showFloatWindow() {
        EasyFloat.dismiss(BaseWalletConnectActivity.this, "windows");
        EasyFloat.with(this)
                .setTag("windows")
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setGravity(Gravity.END, 0, (int) (getResources().getDisplayMetrics().heightPixels * 0.7f))
                .setLayout(R.layout.layout_float, view -> initFloatView(view)).registerCallbacks(new com.lzf.easyfloat.interfaces.OnFloatCallbacks() {
            @Override
            public void drag(View view, MotionEvent motionEvent) {
                // While dragging, all four corners are rounded because the bubble is away from an
                // edge.
                setFloatCornerRadius(view);
            }

            @Override
            public void dragEnd(View view) {
                setFloatIconGravity(view);
            }

            @Override
            public void hide(View view) {

            }

            @Override
            public void createdResult(boolean z9, String str, View editText) {

            }

            @Override
            public void touchEvent(View view, MotionEvent motionEvent) {

            }

            @Override
            public void show(View view) {

            }

            @Override
            public void dismiss() {

            }
        }).show();
    }

    private void onFloatViewClick(View view) {
        // A 500 ms double-tap guard keeps a fast second tap from dismissing the bubble and
        // starting the slide-in twice.
        if (ButtonUtils.isFastDoubleClick(view.getId(), 500)) {
            return;
        }
        EasyFloat.dismiss(BaseWalletConnectActivity.this, "windows");
        showFloatAnimated();
    }

    private void setFloatCornerRadius(View view) {
        ShadowLayout shadowLayout = view.findViewById(R.id.layout_bg);
        shadowLayout.setmCornerRadius(DensityUtils.dip2px(mContext, 20), DensityUtils.dip2px(mContext, 20),
                DensityUtils.dip2px(mContext, 20), DensityUtils.dip2px(mContext, 20));
    }

    /**
     * After a drag, the corner pair facing the docked edge is flattened and the icon is aligned
     * toward that edge.
     */
    private void setFloatIconGravity(View view) {
        ShadowLayout shadowLayout = view.findViewById(R.id.layout_bg);
        AppCompatImageView imageView = view.findViewById(R.id.img_icon);
        int[] location = new int[2];
        shadowLayout.getLocationOnScreen(location);

        int gravity = 0;
        // Any positive x on screen counts as docked on the right; only x of 0 or less counts as
        // the left edge.
        if (location[0] > 0) {
            // docked on the right edge
            shadowLayout.setmCornerRadius(DensityUtils.dip2px(mContext, 20), 0,
                    DensityUtils.dip2px(mContext, 20), 0);
            gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            shadowLayout.setmCornerRadius(0, DensityUtils.dip2px(mContext, 20),
                    0, DensityUtils.dip2px(mContext, 20));
            gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        imageView.setForegroundGravity(gravity);
    }

    /**
     * The icon URL is the dapp's first icon. If peerMeta is null or has no icons, the catch leaves
     * an empty URL for Glide.
     */
    private void initFloatView(View view) {
        view.findViewById(R.id.layout_bg).setOnClickListener(view1 -> onFloatViewClick(view1));
        AppCompatImageView imageView = view.findViewById(R.id.img_icon);
        String imgUrl = "";
        try {
            imgUrl = peerMeta.getIcons().get(0);
        } catch (Exception e) {
        }
        GlideUtils.dispCirclelayImageView(mContext, imgUrl, imageView);
    }

    private void showSelectAddressDialog() {
        // Backing out abandons the session. Confirming stores coin, address and list before
        // switching to the auth fragment, because switchFragment reads addressModel for that
        // fragment.
        PublicSelectAddressDialogFragment.newInstance(coin,new PublicSelectAddressDialogFragment.AddressSelectListener() {

            @Override
            public void selectBack() {
                isConnected = false;
                DappWebSocketService.getInstance().stopConnect();
                hidePanel();
            }

            @Override
            public void onAddressConfirmed(CoinModel coin, AddressModel address, List<SelecetAddressModel> addressList) {
                coinModel = coin;
                addressModel = address;
                selectAddressList = addressList;
                switchFragment(authFragment);
            }
        }).show(getSupportFragmentManager(), "eth");
    }

    /**
     * Positive button of the disconnect tip: marks the session ended, hides the panel and stops
     * the socket.
     */
    private void disconnectSession() {
        isConnected = false;
        hidePanel();
        DappWebSocketService.getInstance().stopConnect();
    }

    /**
     * Keeps stepState in step with the shown fragment: auth is 0, connecting is 1, success is 2.
     * commitAllowingStateLoss lets the switch run even after the activity state has been saved,
     * accepting that the change may be lost on restore.
     */
    private void switchFragment(Fragment fragment) {
        if (fragment instanceof WalletConnectAuthFragment) {
            stepState = 0;
            authFragment.setAddress(addressModel.getAddress());
            backImage.setVisibility(View.VISIBLE);
        } else if (fragment instanceof WalletConnectingFragment) {
            stepState = 1;
            backImage.setVisibility(View.VISIBLE);
        } else if (fragment instanceof WalletConnectSuccessFragment) {
            stepState = 2;
            backImage.setVisibility(View.VISIBLE);
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * SIGN_MESSAGE and ETH_SEND_TRANSACTION read their own call fields; every other request type,
     * all of them custom, reads customCall.
     */
    private long getRequestId() {
        long id;
        switch (requestType) {
            case SIGN_MESSAGE:
                id = signMessageCall.getId();
                break;
            case ETH_SEND_TRANSACTION:
                id = sendTransactionCall.getId();
                break;
            default:
                id = customCall.getId();
                break;
        }
        return id;
    }

    private void sendEthereumTransaction(EthereumTransationData ethereumTransactionKt, CoinModel selectCoin, AddressModel selectAddress) {
        // An empty value is shown as "0". The amount is shown in the session coin's symbol and
        // decimals.
        String value = TextUtils.isEmpty(ethereumTransactionKt.getValue()) ? "0" : ethereumTransactionKt.getValue();
        TransactionShowData transactionLayoutViewData = new TransactionShowData();
        transactionLayoutViewData.setAmount(new AmountModel(value, coin.getSymbol(), coin.getDecimals()));
        transactionLayoutViewData.setToAddress(ethereumTransactionKt.getToAddress());
        transactionLayoutViewData.setFromAddress(selectAddress.getAddress());
        // Every way out of the payment flow answers the dapp. Back, error and payment messages
        // reject the current request id, and success approves it with the transaction hash.
        TransactionManager.create(BaseWalletConnectActivity.this, getBlurLayout2()).setCoin(coin).setTransferAction(NTransferAction.TRANSANSFER).setTransactionShowData(transactionLayoutViewData).setEthereumData(ethereumTransactionKt).setTransactionUi(new TransactionManager.TransactionUi(BaseWalletConnectActivity.this) {

            @Override
            public void onBack() {
                super.onBack();
                DappWebSocketService.getInstance().rejectRequest(getRequestId());
            }

            @Override
            public void showError(String data) {
                super.showError(data);
                DappWebSocketService.getInstance().rejectRequest(getRequestId());
            }

            @Override
            public void showSuccess(PayTransactionModel payTransactionModel, TransationResult result) {
                super.showSuccess(payTransactionModel, result);

                DappWebSocketService.getInstance().approveRequest(getRequestId(), result.getHash());
            }

            @Override
            public void onPaymentMessage(String msg) {
                super.showError(msg);
                DappWebSocketService.getInstance().rejectRequest(getRequestId());
            }
        }).checkPendingTransaction();
    }

    /**
     * Chooses the derivation path for signing. The selected address maps to its stored path, a
     * 5-segment path is used as is, and a 6-segment path drops its first segment and turns ' into
     * H. Any other input leaves the path empty.
     */
    private ECKey deriveEcKey(String addressOrPath) {
        String path = "";
        if (addressOrPath.equals(addressModel.getAddress())) {
            path = addressModel.getDerivationPath();
        }
        String[] parts = addressOrPath.split("/");
        if (parts.length == 5) {
            path = addressOrPath;
        }

        // a six-part path drops its leading part and marks hardened levels with "H"
        if (parts.length == 6) {
            String[] strings = new String[5];
            System.arraycopy(parts, 1, strings, 0, 5);
            // Example: "m/44'/118'/0'/0/0" has 6 parts; dropping "m" and joining gives
            // "44'/118'/0'/0/0", which becomes "44H/118H/0H/0/0".
            path = com.google.common.base.Joiner.on('/').join(strings).replace("'", "H");
        }
        String privateKey = WalletKeyUtils.getPrivateKeyFromMnemonicPath(WalletManager.getInstance().getMnemonic(), path);
        AccKey accKey = AccKey.fromPriKey(privateKey);
        return accKey.ecKey();
    }

    private void handleSignMessageRequest() {
        handleSignRequest();
    }

    /**
     * Address shown in the sign dialog. The selected address is returned directly. A path is
     * normalized with the same rules as deriveEcKey, and the address for the session coin is then
     * derived from that path's key.
     */
    private String getShowAddress(String addressOrPath) {
        Log.e("WalletConnectActivity", "getShowAddress: " + addressOrPath);
        if (addressOrPath.equals(addressModel.getAddress())) {
            return addressModel.getAddress();
        }

        String path = "";
        String[] parts = addressOrPath.split("/");

        if (parts.length == 5) {
            path = addressOrPath;
        }

        if (parts.length == 6) {
            String[] strings = new String[5];
            System.arraycopy(parts, 1, strings, 0, 5);
            path = com.google.common.base.Joiner.on('/').join(strings).replace("'", "H");
        }

        String address = WalletKeyUtils.getAddress3(WalletKeyUtils.getPrivateKeyFromMnemonicPath(WalletManager.getInstance().getMnemonic(), path), coin);
        return address;
    }

    /**
     * params[0] is the address or path and params[1] is the hex message. The result is a JSON
     * string with the hex signature under "sign" and the hex public key under "publicKey".
     */
    private String signFunctionXMessage(Session.MethodCall.Custom customCall) {
        String hexMessage = customCall.getParams().get(1).toString();
        String addressOrPath = customCall.getParams().get(0).toString();
        ECKey ecKey = deriveEcKey(addressOrPath);
        String pubKey = ecKey.getPublicKeyAsHex();
        String sign = Hex.toHexString(io.functionx.Client.signMessage(Hex.decode(hexMessage), ecKey));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sign", sign);
        jsonObject.put("publicKey", pubKey);
        return jsonObject.toJSONString();
    }

    /**
     * Derivation and signing run on an io thread, with results delivered on the main thread.
     * Success approves with the JSON and failure rejects. The id is read through getRequestId when
     * the job finishes, unlike the transaction jobs below, which use the id of the captured call.
     */
    private void signFunctionXAsync(Session.MethodCall.Custom customCall) {
        Log.e("WalletConnectActivity", "signFunctionX: " + GsonUtils.toJson(customCall.getParams()));
        Observable.fromCallable(() -> signFunctionXMessage(customCall))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::approveRequest, this::rejectRequestError);
    }

    /**
     * params[0] holds the transaction as JSON; it is signed by the EthereumService for the session
     * coin.
     */
    private TransationResult signTransaction(Session.MethodCall.Custom customCall) {
        Object obj = customCall.getParams().get(0);
        EthereumTransationData ethereumTransactionKt = GsonUtils.fromJson(obj.toString(), EthereumTransationData.class);
        return EthereumService.getInstance(coin).SignTransaction(ethereumTransactionKt);
    }

    private void approveRequest(String result) {
        DappWebSocketService.getInstance().approveRequest(BaseWalletConnectActivity.this.getRequestId(), result);
    }

    private void rejectRequestError(Throwable throwable) {
        DappWebSocketService.getInstance().rejectRequest(BaseWalletConnectActivity.this.getRequestId());
    }

    private void signTransactionAsync(Session.MethodCall.Custom customCall) {
        Observable.fromCallable(() -> signTransaction(customCall))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> approveSignTransaction(customCall, result),
                        throwable -> rejectSignTransaction(customCall, throwable));
    }

    /**
     * params[0] is passed as is, as the raw transaction string, to the session coin's
     * EthereumService for broadcast.
     */
    private TransationResult sendRawTransaction2(Session.MethodCall.Custom customCall) {
        Object obj = customCall.getParams().get(0);
        String trnxData = obj.toString();
        return EthereumService.getInstance(coin).sendRawTransaction(trnxData);
    }

    /**
     * Static: the reply uses the id of the captured call, not getRequestId, so a newer request
     * arriving meanwhile does not change which request is answered.
     */
    private static void approveRawTransaction(Session.MethodCall.Custom customCall, TransationResult result) {
        Log.e("WalletConnectActivity", "accept: walletConnect sendRawTransaction 成功:" + GsonUtils.toJson(result));
        DappWebSocketService.getInstance().approveRequest(customCall.getId(), result.getHash());
    }

    private static void rejectRawTransaction(Session.MethodCall.Custom customCall, Throwable result) {
        Log.e("WalletConnectActivity", "accept: walletConnect sendRawTransaction 失败:" + result.toString());
        DappWebSocketService.getInstance().rejectRequest(customCall.getId());
    }

    /**
     * Same io/main-thread split as the other jobs. The hash from the result approves the request,
     * and any error rejects it.
     */
    private void sendRawTransactionAsync(Session.MethodCall.Custom customCall) {
        Observable.fromCallable(() -> sendRawTransaction2(customCall))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> approveRawTransaction(customCall, result),
                        throwable -> rejectRawTransaction(customCall, throwable));
    }

    private static void approveSignTransaction(Session.MethodCall.Custom customCall, TransationResult result) {
        Log.e("WalletConnectActivity", "accept: walletConnect signTransaction 成功:" + GsonUtils.toJson(result));
        DappWebSocketService.getInstance().approveRequest(customCall.getId(), result.getHash());
    }

    private static void rejectSignTransaction(Session.MethodCall.Custom customCall, Throwable result) {
        Log.e("WalletConnectActivity", "accept: walletConnect signTransaction 失败:" + result.toString());
        DappWebSocketService.getInstance().rejectRequest(customCall.getId());
    }

    /**
     * Confirm handler of the already-connected notice; it does nothing, so the new session URL
     * stays unused.
     */
    private static void onWarningConfirm() {
    }

    /**
     * Builds a Function X order message. The display shows amount 0 in the selected coin's symbol,
     * with the FX_DEX description as recipient. orderData is parsed into FxData, its message type
     * is set from the request type, the owner defaults to the sender, and gas comes from the
     * "gasPrice" and "gas" keys.
     */
    private void sendFunctionXOrderTx(WalletConnectType xType, String orderData) {


        TransactionShowData transactionLayoutViewData = new TransactionShowData();
        String fromAddress = addressModel.getAddress();
        transactionLayoutViewData.setAmount(new AmountModel("0", coinModel.getShowSymbol(), coinModel.getDecimals()));
        transactionLayoutViewData.setFromAddress(fromAddress);
        transactionLayoutViewData.setToAddress(Coin.FX_DEX.getDescribe());

        FunctionXTransationData functionXTransationData = new FunctionXTransationData();
        functionXTransationData.setFromAddress(fromAddress);
        FxData fxData = new FxData();
        JSONObject jsonObject = JSONObject.parseObject(orderData);
        Gas gas = new Gas();
        fxData = JSONObject.parseObject(jsonObject.toJSONString(), FxData.class);
        // Types not listed keep whatever message type the JSON parsing left.
        switch (xType) {
            case FUNCTIONX_CREAT_ORDER:
                fxData.setMsgType(MsgType.MSG_CREAT_ORDER);
                break;
            case FUNCTIONX_CANCEL_ORDER:
                fxData.setMsgType(MsgType.MSG_CANCEL_ORDER);
                break;
            case FUNCTIONX_ADD_MARGIN:
                fxData.setMsgType(MsgType.MSG_ADD_MARGIN);
                break;
            case FUNCTIONX_CLOSE_POSITION:
                fxData.setMsgType(MsgType.MSG_CLOSE_POSITION);
                break;
            default:
                break;
        }
        // A dapp may leave out the owner; the selected address then fills it in.
        if (TextUtils.isEmpty(fxData.getOwner())) {
            fxData.setOwner(fromAddress);
        }
        gas.setGasPrice(jsonObject.getString("gasPrice"));
        gas.setGasLimit(jsonObject.getString("gas"));
        fxData.setmGas(gas);
        functionXTransationData.setFxData(fxData);
        functionXTransationData.setCoin(coin);
        TransactionManager.create(BaseWalletConnectActivity.this, getBlurLayout2()).setCoin(coin)
                .setTransferAction(NTransferAction.TRANSANSFER_DEX)
                .setTransactionShowData(transactionLayoutViewData)
                .setNoneTransationData2(functionXTransationData)
                .setTransactionUi(new TransactionManager.TransactionUi(BaseWalletConnectActivity.this, true) {
                    @Override
                    public void onBack() {
                        super.onBack();
                        DappWebSocketService.getInstance().rejectRequest(getRequestId());
                    }

                    @Override
                    public void showError(String data) {
                        super.showError(data);
                        // Errors are rejected together with their message text, so the dapp sees
                        // the reason.
                        DappWebSocketService.getInstance().rejectRequest(getRequestId(), data);
                    }

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel, TransationResult result) {
                        super.showSuccess(payTransactionModel, result);

                        DappWebSocketService.getInstance().approveRequest(getRequestId(), result.getHash());
                    }

                }).checkPendingTransaction();

    }

    /**
     * params[0] names the chain, and only ETHEREUM is handled; any other chain is rejected.
     * params[1] is the transaction as JSON. Its from-address is replaced by the address the user
     * picks before the payment flow starts.
     */
    private void sendCustomTransaction(Session.MethodCall.Custom customCall) {
        Coin customCoin = Coin.getCoin(customCall.getParams().get(0).toString());
        switch (customCoin) {
            case ETHEREUM:
                EthereumTransationData ethereumTransactionKt = GsonUtils.fromJson(customCall.getParams().get(1).toString(), EthereumTransationData.class);
                PublicSelectCoinAndAddressDialogFragment.newInstance(new TransactionModel(), Coin.ETHEREUM, null, null,
                        new PublicSelectCoinAndAddressDialogFragment.SelectCallback() {
                            @Override
                            public void selectBack() {
                                DappWebSocketService.getInstance().rejectRequest(getRequestId());
                            }

                            @Override
                            public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
                                ethereumTransactionKt.setFromAddress(addressModel.getAddress());
                                sendEthereumTransaction(ethereumTransactionKt, coinModel, addressModel);
                            }
                        }).show(getSupportFragmentManager(), "");
                break;
            default:
                DappWebSocketService.getInstance().rejectRequest(getRequestId());
                break;
        }

    }

    /**
     * Builds a Function X governance message. A proposal shows its initial deposit amount, a
     * deposit shows its amount, and a vote keeps the shown amount of 0; the recipient shown is the
     * session coin's description.
     */
    private void sendFunctionXGovTx(WalletConnectType xType, String orderData) {
        TransactionShowData transactionLayoutViewData = new TransactionShowData();
        String fromAddress = addressModel.getAddress();
        transactionLayoutViewData.setAmount(new AmountModel("0", coinModel.getShowSymbol(), coinModel.getDecimals()));
        transactionLayoutViewData.setFromAddress(fromAddress);
        transactionLayoutViewData.setToAddress(coin.getDescribe());

        FunctionXTransationData functionXTransationData = new FunctionXTransationData();
        functionXTransationData.setFromAddress(fromAddress);
        FxData fxData = new FxData();
        JSONObject jsonObject = JSONObject.parseObject(orderData);
        fxData = JSONObject.parseObject(jsonObject.toJSONString(), FxData.class);

        switch (xType) {
            case FUNCTIONX_PROPOSAL:
                transactionLayoutViewData.getAmount().setAmount(fxData.getInitial_deposit().getAmount());
                fxData.setMsgType(MsgType.MSG_SUBMIT_PROPOSAL);
                break;
            case FUNCTIONX_DEPOSIT:
                fxData.setMsgType(MsgType.MSG_DEPOSIT);
                transactionLayoutViewData.getAmount().setAmount(fxData.getAmount().getAmount());
                break;
            case FUNCTIONX_VOTE:
                fxData.setMsgType(MsgType.MSG_VOTE);
                break;
            default:
                break;
        }
        functionXTransationData.setFxData(fxData);
        functionXTransationData.setCoin(coin);
        TransactionManager.create(BaseWalletConnectActivity.this, getBlurLayout2()).setCoin(coin)
                .setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(transactionLayoutViewData)
                .setNoneTransationData2(functionXTransationData)
                .setTransactionUi(new TransactionManager.TransactionUi(BaseWalletConnectActivity.this) {
                    @Override
                    public void onBack() {
                        super.onBack();
                        DappWebSocketService.getInstance().rejectRequest(getRequestId());
                    }

                    @Override
                    public void showError(String data) {
                        super.showError(data);
                        Log.e("WalletConnectActivity", "onPayError: 1111111111" + data);
                        DappWebSocketService.getInstance().rejectRequest(getRequestId(), data);
                    }

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel, TransationResult result) {
                        super.showSuccess(payTransactionModel, result);

                        DappWebSocketService.getInstance().approveRequest(getRequestId(), result.getHash());
                    }

                    // Payment messages are shown as errors and reject the request with the
                    // message.
                    @Override
                    public void onPaymentMessage(String msg) {
                        super.showError(msg);
                        DappWebSocketService.getInstance().rejectRequest(getRequestId(), msg);
                    }
                }).checkPendingTransaction();


    }


    /**
     * Unregisters both listeners and stops the socket; exceptions are only printed, so destroy
     * always finishes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            DappWebSocketService.getInstance().removeWebSocketListener(this);
            DappWebSocketService.getInstance().removeWebSocketActionListener(BaseWalletConnectActivity.this);
            DappWebSocketService.getInstance().stopConnect();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Any input containing a slash counts as one of this wallet's paths; otherwise only an exact
     * match with the selected address counts. Example: "m/44'/60'/0'/0/0" is true, and a different
     * address is false.
     */
    private boolean isOwnAddressOrPath(String addressOrPath) {
        String[] pathArray = addressOrPath.split("/");
        if (pathArray.length > 1) {
            return true;
        }

        if (addressOrPath.equals(addressModel.getAddress())) {
            return true;
        }

        return false;
    }

    private void ignoreCurrentRequest() {
        switch (requestType) {
            case FUNCTIONX_SIGN:
                break;
            case FUNCTIONX_ADDRESS:
                break;
        }

    }

    /**
     * Central dispatcher for sign and custom requests. Plain signing types fall through to the
     * confirmation dialog below. Order, governance, address and custom-send types start their own
     * flows and return; all other types return from the default branch.
     */
    private void handleSignRequest() {

        MyDapp myDappSign = new MyDapp();

        String messageData = "";
        String addressOrPath = "";
        switch (requestType) {
            // These types send [address or path, message]; PERSONAL_SIGN reverses that order.
            case FUNCTIONX_SIGN:
            case ETH_SIGN_TYPE_DATA:
            case ETH_SIGN:
                addressOrPath = customCall.getParams().get(0).toString();
                messageData = customCall.getParams().get(1).toString();
                break;
            case PERSONAL_SIGN:
                messageData = customCall.getParams().get(0).toString();
                addressOrPath = customCall.getParams().get(1).toString();
                break;
            case SIGN_MESSAGE:
                messageData = signMessageCall.getMessage();
                addressOrPath = signMessageCall.getAddress();
                break;
            case FUNCTIONX_CREAT_ORDER:
            case FUNCTIONX_CANCEL_ORDER:
            case FUNCTIONX_ADD_MARGIN:
            case FUNCTIONX_CLOSE_POSITION:
                addressOrPath = customCall.getParams().get(0).toString();
                String orderData = customCall.getParams().get(1).toString();
                // Failures while building the message, such as malformed JSON, reject the request
                // instead of leaving the dapp waiting.
                try {
                    sendFunctionXOrderTx(requestType, orderData);
                } catch (Exception e) {
                    e.printStackTrace();
                    DappWebSocketService.getInstance().rejectRequest(getRequestId());
                }
                return;
            case FUNCTIONX_PROPOSAL:
            case FUNCTIONX_DEPOSIT:
            case FUNCTIONX_VOTE:
                addressOrPath = customCall.getParams().get(0).toString();
                String govData = customCall.getParams().get(1).toString();
                try {
                    sendFunctionXGovTx(requestType, govData);
                } catch (Exception e) {
                    e.printStackTrace();
                    DappWebSocketService.getInstance().rejectRequest(getRequestId());
                }
                return;
            case FUNCTIONX_ADDRESS:


                // params[0] is a JSON object whose "chain" field names the coin for the address
                // dialog.
                String chain = JSONObject.parseObject(customCall.getParams().get(0).toString()).getString("chain");
                showAddressDialog(Coin.getCoin(chain));
                return;
            case FUNCTIONX_SEND_TRANSACTION:
                sendCustomTransaction(customCall);
                return;
            default:
                // Unknown types are rejected unless params[0] is a path or the selected address.
                if (isOwnAddressOrPath(customCall.getParams().get(0).toString())) {
                    ignoreCurrentRequest();
                } else {
                    DappWebSocketService.getInstance().rejectRequest(getRequestId());
                }
                return;
        }

        // The dialog shows the address derived from the request, the message, and the dapp's first
        // icon (or "" when there is none), name and URL, read fresh from the service.
        myDappSign.setAddress(getShowAddress(addressOrPath));
        myDappSign.setMessage(messageData);
        Session.PeerMeta peerMeta = DappWebSocketService.getInstance().getPeerMeta();
        myDappSign.setImg(peerMeta.getIcons() == null || peerMeta.getIcons().isEmpty() ? "" : peerMeta.getIcons().get(0));
        myDappSign.setName(peerMeta.getName());
        myDappSign.setUrl(peerMeta.getUrl());
        // Only onSignFinished signs; both other outcomes reject the current request.
        signDialogFragment = PubicSignDialogFragment.newInstance(myDappSign, new PubicSignDialogFragment.PublicSignListener() {
            @Override
            public void onSignFinished() {
                approveSignRequest();
            }

            @Override
            public void onSignDismissed() {
                DappWebSocketService.getInstance().rejectRequest(getRequestId());
            }

            @Override
            public void onSignCompleted() {
                DappWebSocketService.getInstance().rejectRequest(getRequestId());
            }
        });
        signDialogFragment.show(getSupportFragmentManager(), "sign");
    }


    /**
     * Plain message signatures use the key from the selected address's stored derivation path,
     * whatever address the request named. Message indices match handleSignRequest. Only
     * FUNCTIONX_SIGN derives its key from the request through deriveEcKey.
     */
    private void approveSignRequest() {
        AddressModel address = addressModel;
        String privateKey = WalletKeyUtils.getPrivateKeyFromMnemonicPath(WalletManager.getInstance().getMnemonic(), address.getDerivationPath());
        String messageData = "";
        String result = "";
        switch (requestType) {

            case SIGN_MESSAGE:
                messageData = signMessageCall.getMessage();
                result = com.ralvovel.functionx.web3.dapp.web3.DappSignUtils.ethSign(messageData, privateKey);
                DappWebSocketService.getInstance().approveRequest(getRequestId(), result);
                break;
            case ETH_SIGN:
                messageData = customCall.getParams().get(1).toString();
                result = com.ralvovel.functionx.web3.dapp.web3.DappSignUtils.ethSign(messageData, privateKey);
                DappWebSocketService.getInstance().approveRequest(getRequestId(), result);
                break;
            case PERSONAL_SIGN:
                messageData = customCall.getParams().get(0).toString();
                result = com.ralvovel.functionx.web3.dapp.web3.DappSignUtils.personalSign(messageData, privateKey);
                DappWebSocketService.getInstance().approveRequest(getRequestId(), result);
                break;
            case ETH_SIGN_TYPE_DATA:
                messageData = customCall.getParams().get(1).toString();
                Log.e("TAG", "switchSignCallBack: " + messageData);
                result = com.ralvovel.functionx.web3.dapp.web3.DappSignUtils.signTypedData(messageData, privateKey);
                DappWebSocketService.getInstance().approveRequest(getRequestId(), result);
                break;
            case FUNCTIONX_SIGN:
                // The catch only covers setting up the job; errors inside the job are handled by
                // rejectRequestError.
                try {
                    signFunctionXAsync(customCall);
                } catch (Exception e) {
                    e.printStackTrace();
                    DappWebSocketService.getInstance().rejectRequest(getRequestId());
                }
                break;
            case ETH_SIGN_TRANSACTION:
                signTransactionAsync(customCall);
                break;
            case eth_SEND_RAW_TRANSACTION:
                sendRawTransactionAsync(customCall);
                break;
            default:
                break;
        }

    }

    /**
     * Only ETHEREUM and FX_COIN can answer an address request, and other chains are rejected.
     * While an address dialog is already showing, it returns without opening a second one.
     */
    private void showAddressDialog(Coin xCoin) {
        if (xCoin == Coin.ETHEREUM || xCoin == Coin.FX_COIN) {
            if (addressDialog != null && addressDialog.getDialog() != null && addressDialog.getDialog().isShowing()) {
                return;
            }

            addressDialog = SelectAddressDialog.newInstance(xCoin, new SelectAddressDialog.OnAddressSelectListener() {
                @Override
                public void onAddressSelected(AddressModel addressModel) {
                    // The reply is a JSON object of the form {"address": picked address}.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("address", addressModel.getAddress());
                    DappWebSocketService.getInstance().approveRequest(getRequestId(), jsonObject.toString());
                }
            });
            addressDialog.show(getSupportFragmentManager(), "address");
        } else {
            DappWebSocketService.getInstance().rejectRequest(getRequestId());
        }
    }

    /**
     * Kept so showAddressDialog can tell whether a dialog is still showing.
     */
    SelectAddressDialog addressDialog;

    /**
     * "Not now" does nothing and leaves the session as it is; "Disconnect" runs disconnectSession.
     */
    private void showDisconnectTip() {
        PublicTipsDialogFragment.Builder().isBack(false)
                .setIcon(R.drawable.warning)
                .setTitle(getString(R.string.walletconnect_disconnect_title))
                .setMsg(getString(R.string.walletconnect_disconnect_subtitle))
                .setNeutralButton(getString(R.string.not_now), 16, false, BaseWalletConnectActivity::onNotNowClick)
                .setPositiveButton(getString(R.string.disconnect), 18, true, BaseWalletConnectActivity.this::disconnectSession)
                .setOrientation(LinearLayout.HORIZONTAL)
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE)
                .show(getSupportFragmentManager(), "tip");
    }

    private static void onNotNowClick() {

    }

}
