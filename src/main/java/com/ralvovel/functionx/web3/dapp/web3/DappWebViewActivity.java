/*
 * Hosts a dapp page in a Web3View and answers the wallet requests the page sends. initView reads
 * the account, coin, start URL and optional token from the launching intent, gives the view its
 * chain id, RPC URL and wallet address, and registers this activity for signing, eth_call,
 * token-info and add-chain requests. Message signatures go through a confirmation dialog, derive
 * the key from the mnemonic and derivationPath, and reply by the event's timestamp. Transactions
 * go to TransactionManager and reply by the transaction id, while read-only calls run through
 * web3j on an IO thread. A confirmed chain switch rewrites address, derivationPath, coin and
 * nodeConfig, so later requests use the new account.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.coolindicator.sdk.CoolIndicator;
import com.just.agentweb.WebChromeClient;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PubicSignDialogFragment;
import com.ralvovel.functionx.acitivity.pub.PublicSelectAddressDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.base.BaseAppletActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.MyDapp;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.web3.dapp.web3.entity.Address;
import com.ralvovel.functionx.web3.dapp.web3.entity.Web3Transaction;

import helper.ImmersiveHelper;
import app.walletconnect.EthCallRequest;
import app.walletconnect.KeyValueEntry;
import app.walletconnect.WalletConnectEvent;
import app.wallet.core.WalletKeyUtils;
import wallet.WalletManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;
import org.web3j.protocol.http.HttpService;

/**
 * Web3View calls back into these listener interfaces, and every reply sent back carries the
 * request's id or timestamp so the page can match it to its request.
 */
public class DappWebViewActivity extends BaseAppletActivity implements SignListener,
        EthCallListener,
        ScrollListener,
        ViewListener,
        SignTransactionListener,
        TokenInfoListener,
        WalletAddChainListener,
        Web3View.Web3ViewSignListener {

    @BindView(R.id.wv_webview)
    Web3View web3View;
    @BindView(R.id.indicator)
    CoolIndicator mCoolIndicator;
    /**
     * Host layout handed to TransactionManager for the transaction confirmation UI.
     */
    @BindView(R.id.fxlayout)
    FxBlurLayout fxlayout;
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.v_toolbar_set)
    View vToolbarSet;
    @BindView(R.id.rl_layout_back)
    RelativeLayout rlLayoutBack;
    @BindView(R.id.iv_applet_favorite)
    AppCompatImageView ivAppletFavorite;
    @BindView(R.id.sl_layout_toolbar)
    ShadowLayout slLayoutToolbar;
    @BindView(R.id.ll_layout_button)
    LinearLayout llLayoutButton;
    @BindView(R.id.iv_applet_close)
    AppCompatImageView ivAppletClose;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;

    private String url;
    /**
     * Account used as sender for eth_call and transactions and shown in the sign dialog; a chain
     * switch replaces it.
     */
    private String address;
    /**
     * Together with the wallet mnemonic this yields the private key at signing time, so it must
     * stay paired with address.
     */
    private String derivationPath;
    private Coin coin;
    /**
     * Chain settings for coin; its chain id is parsed as an int before it reaches the view.
     */
    private NodeModel nodeConfig;
    /**
     * Optional token passed in the "key_data2" extra; when it is null, sendTokenInfo reports a
     * failure to the page.
     */
    private CoinModel tokenModel;
    /**
     * When non-empty, this title wins over the title the page reports.
     */
    private String appTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dapp_webview;
    }

    @Override
    protected void initView() {
        ImmersiveHelper.apply(this);
        bindTitleBar();
        setBarHeight(vBar);
        // Starts with the transparent bar style, matching the scroll-top branch of
        // onScrollChanged.
        updateBackground(false, vBar);
        address = this.getIntent().getStringExtra("key_address");
        derivationPath = this.getIntent().getStringExtra("key_address_path");
        coin = (Coin) this.getIntent().getSerializableExtra("key_chain_coin");
        url = this.getIntent().getStringExtra("key_url");
        tokenModel = (CoinModel) this.getIntent().getSerializableExtra("key_data2");
        appTitle = getIntent().getStringExtra("app_title");
        nodeConfig = FunctionxNodeConfig.getInstance().getNodeConfig(coin);
        // An empty chain id is replaced with "-1" so the Integer.parseInt below cannot fail on it;
        // the page then sees chain id -1.
        if (TextUtils.isEmpty(nodeConfig.getChainId())) {
            nodeConfig.setChainId("-1");
        }
        web3View.setChainId(Integer.parseInt(nodeConfig.getChainId()));
        // FX_COIN takes getRpcUrl and every other coin takes getUrl; performEthCall later reads
        // back whichever value was set here.
        if (coin == Coin.FX_COIN) {
            web3View.setRpcUrl(nodeConfig.getRpcUrl());
        } else {
            web3View.setRpcUrl(nodeConfig.getUrl());
        }
        web3View.setWalletAddress(new Address(address));
        Log.e("TAG", "DappWebViewActivity: address:" + address + "  " + nodeConfig.getChainId() + "  " + web3View.getRpcUrl());
        // WebChromeClient progress runs from 0 to 100, so this max makes the indicator full at
        // 100.
        mCoolIndicator.setMax(100);
        web3View.setOnSignMessageListener(this);
        web3View.setOnSignPersonalMessageListener(this);
        web3View.setOnSignTransactionListener(this);
        web3View.setOnSignTypedMessageListener(this);
        web3View.setOnEthCallListener(this);
        web3View.setOnSelectTokenInfoListener(this);
        web3View.setScrollInterface(this);
        web3View.setOnGetBalanceListener(new BalanceListener() {
        });
        web3View.setOnVerifyListener(new VerifyListener() {
        });
        web3View.setOnWalletAddEthereumChainObjectListener(this);
        // Drives the indicator from page events and refreshes the back button once a page has
        // finished, when the navigation history is up to date.
        web3View.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mCoolIndicator.complete();
                updateBackButton();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mCoolIndicator.start();
            }

            // Defers to the default, which lets the WebView load the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        web3View.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mCoolIndicator.setProgress(newProgress, true);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The page title is used only when no app_title extra was given.
                if (TextUtils.isEmpty(appTitle)) {
                    setTitle(s);
                }
            }
        });
        // The extra headers from getCorsHeaders are attached to this first load request.
        web3View.loadUrl(url, getCorsHeaders());
        rlLayoutBack.setOnClickListener(this::onBackClick);
        setTitle(appTitle);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds a new map on each call with double-brace initialization, which creates an anonymous
     * HashMap subclass.
     */
    private Map<String, String> getCorsHeaders() {
        return new HashMap<String, String>() {{
            put("Connection", "close");
            put("Content-Type", "text/plain");
            put("Access-Control-Allow-Origin", "*");
            put("Access-Control-Allow-Methods", "GET, POST, DELETE, PUT, OPTIONS");
            put("Access-Control-Max-Age", "600");
            put("Access-Control-Allow-Credentials", "true");
            put("Access-Control-Allow-Headers", "accept, authorization, Content-Type");
        }
        };
    }

    /**
     * 添加其他链
     *
     * @param keyValue
     */
    private void addEthereumChain(long id, KeyValueEntry keyValue) {
        // Only a "Matic" key, in any letter case, leads to a switch, always to POLYGON. Any other
        // key, or the address picker left, is answered with an error.
        if (keyValue.key.equalsIgnoreCase("Matic")) {
            // The picker is fixed to POLYGON; confirming it switches the whole page to the chosen
            // account.
            PublicSelectAddressDialogFragment.newInstance(Coin.POLYGON, new PublicSelectAddressDialogFragment.AddressSelectListener() {
                @Override
                public void onAddressConfirmed(CoinModel coinModel, AddressModel currentAddress, List<SelecetAddressModel> selecetAddressModels) {
                    address = currentAddress.getAddress();
                    derivationPath = currentAddress.getDerivationPath();
                    // coin comes from the selected coinModel, while nodeConfig below is always the
                    // POLYGON config.
                    coin = Coin.getCoin(coinModel.getCoinVaules());
                    nodeConfig = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.POLYGON);
                    web3View.setChainId(Integer.parseInt(nodeConfig.getChainId()));
                    web3View.setRpcUrl(nodeConfig.getUrl());
                    web3View.setWalletAddress(new Address(address));
                    // The view now holds the new chain id, RPC URL and address, and reload makes
                    // the page start again with those values.
                    web3View.reload();
                    Log.e("TAG", "DappWebViewActivity changeChain " + nodeConfig.getName());
                }

                @Override
                public void selectBack() {
                    // Leaving the picker answers the pending add-chain request as cancelled, using
                    // its id.
                    web3View.sendSignCancel(id);
                }
            }).show(getSupportFragmentManager(), "address");
        } else {
            web3View.sendError(id, "Unrecognized chain ID");
        }
    }

    @Override
    public void onBackPressed() {

        // Walks back through the page history first and closes the activity only when there is
        // none.
        if (web3View.canGoBack()) {
            web3View.goBack();
        } else {
            finish();
        }
        // Refreshed here and again in onPageFinished once the previous page has loaded.
        updateBackButton();
    }


    private void onBackClick(View v) {
        this.onBackPressed();
    }

    /**
     * 返回按钮的显示
     */
    public void updateBackButton() {
        // Hidden on the first page, where there is no history to go back to.
        rlLayoutBack.setVisibility(web3View.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEthCall(EthCallRequest ethCallModel) {
        Log.e("TAG", "DappWebViewActivity: onEthCall");
        requestEthCall(ethCallModel);

    }

    @Override
    public void onSignTransaction(Web3Transaction transaction, String s) {
        Log.e("TAG", "DappWebViewActivity: onSignTransaction");
        EthereumTransationData ethereumTransationData = new EthereumTransationData();
        ethereumTransationData.setData(transaction.payload);
        ethereumTransationData.setFromAddress(address);
        ethereumTransationData.setToAddress(transaction.to.toString());
        ethereumTransationData.setValue(transaction.value.toString());
        // Gas limit and gas price are copied only when positive, so a request with 0 leaves them
        // unset on the data object while 21000 becomes "21000".
        if (transaction.gasLimit.compareTo(BigInteger.ZERO) > 0) {
            ethereumTransationData.setGasLimit(transaction.gasLimit.toString());
        }
        if (transaction.gasPrice.compareTo(BigInteger.ZERO) > 0) {
            ethereumTransationData.setGasPrice(transaction.gasPrice.toString());
        }

        // A negative nonce such as -1 is read as not given and leaves the nonce unset; 0 and up is
        // copied as a decimal string.
        if (transaction.nonce >= 0) {
            ethereumTransationData.setNonce(transaction.nonce + "");
        }
        // The answer to the page arrives later through the TransactionUi callbacks, keyed by
        // transaction.id.
        sendTransaction(ethereumTransationData, transaction);
        Log.e("TAG", "DappWebViewActivity: onSignTransaction" + GsonUtils.toJson(ethereumTransationData));
    }

    @Override
    public void onSignPersonalMessage(WalletConnectEvent event) {
        Log.e("TAG", "DappWebViewActivity: onSignPersonalMessage");
        // Posted to the UI thread because showSignDialog shows a dialog fragment; all three sign
        // kinds share that dialog and are told apart by event.type.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSignDialog(event);
            }
        });
    }

    @Override
    public void onSignMessage(WalletConnectEvent event) {
        Log.e("TAG", "DappWebViewActivity: onSignMessage");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSignDialog(event);
            }
        });
    }

    @Override
    public void onSignTypedMessage(WalletConnectEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSignDialog(event);
            }
        });
    }

    /**
     * 显示签名弹框
     *
     * @param event
     */
    private void showSignDialog(WalletConnectEvent event) {
        // Dialog content: current address, the request label as message, the page's current title,
        // and the start URL rather than the current page URL.
        MyDapp myDapp = new MyDapp();
        myDapp.setAddress(address);
        myDapp.setMessage(event.getLabel().toString());
        myDapp.setImg("");
        myDapp.setName(web3View.getTitle());
        myDapp.setUrl(url);
        PubicSignDialogFragment.newInstance(myDapp, new PubicSignDialogFragment.PublicSignListener() {
            @Override
            public void onSignCompleted() {
                // This callback and onSignDismissed both reply with a cancel for the event's
                // timestamp; only onSignFinished produces a signature.
                web3View.sendSignCancel(event.timestamp);
            }

            @Override
            public void onSignFinished() {
                // The key is derived when the user confirms, so it follows the account in effect
                // at that moment.
                String privateKey = WalletKeyUtils.getPrivateKeyFromMnemonicPath(
                        WalletManager.getInstance().getMnemonic(),
                        derivationPath);
                String result;
                Log.e("TAG", "DappWebViewActivity : " + event.getLabel());
                switch (event.type) {
                    case SIGN_MESSAGE:
                        result = DappSignUtils.ethSign(event.getLabel().toString(), privateKey);
                        break;

                    case PERSONAL_SIGN:
                        result = DappSignUtils.personalSign(event.getLabel().toString(), privateKey);
                        break;

                    // The label is parsed as JSON and only its "data" object is signed. If parsing
                    // fails, or "data" is missing so getJSONObject returns null and the call on it
                    // throws, the whole label is signed as-is.
                    case ETH_SIGN_TYPE_DATA:
                        String promt;
                        try {
                            JSONObject jsonObject = JSON.parseObject(event.getLabel().toString());
                            String from = jsonObject.getString("from");
                            promt = jsonObject.getJSONObject("data").toJSONString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            promt = event.getLabel().toString();
                        }
                        result = DappSignUtils.signTypedData(promt, privateKey);
                        Log.e("TAG", "DappWebViewActivity Result : " + result);
                        break;
                    // Unknown event types get an error reply and return early, so no result is
                    // sent for them.
                    default:
                        web3View.sendSignError(event.timestamp, "error");
                        return;
                }
                // Every signed result is returned under the event's timestamp, the same key used
                // for cancel and error replies.
                web3View.sendSignResult(event.timestamp, result);
            }

            @Override
            public void onSignDismissed() {
                web3View.sendSignCancel(event.timestamp);
            }
        }).show(getSupportFragmentManager(), "sign");
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {

        if (web3View.getScrollY() == 0) {
            updateBackground(false, vBar);
            slLayoutToolbar.setBackGroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            slLayoutToolbar.setBottomShow(false);
            slLayoutToolbar.setmShadowColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            llLayoutButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius18_84080a32_bg);
        } else {
            updateBackground(true, vBar);
            slLayoutToolbar.setBackGroundColor(ContextCompat.getColor(mContext, R.color.color_FAFFFFFF));
            slLayoutToolbar.setmShadowColor(ContextCompat.getColor(mContext, R.color.color_02080A32));
            slLayoutToolbar.setBottomShow(true);
            llLayoutButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius18_84ffffff_bg);
        }
        // The dark icon variants are set in both states.
        ivAppletClose.setBackgroundResource(R.drawable.close_b);
        ivBack.setBackgroundResource(R.drawable.icon_back_black);
        ivAppletFavorite.setBackgroundResource(R.drawable.dapp_refresh_b);

    }

    @Override
    public void onFavoriteAction() {
        super.onFavoriteAction();
        ivAppletFavorite.setClickable(false);
        ViewCompat.animate(ivAppletFavorite)
                .rotation(360 * 2L)
                .alpha(0.5f)
                .setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                .setDuration(3000L)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // Rotation is animated to an absolute 720, so it is reset to 0 here, or
                        // the next spin would have nothing to rotate.
                        ivAppletFavorite.setRotation(0.0f);
                        ivAppletFavorite.setClickable(true);
                        ivAppletFavorite.setAlpha(1.0f);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                    }
                })
                .start();
        // Resets the indicator so the reload's progress starts from empty.
        mCoolIndicator.setProgress(0, true);
        web3View.reload();
    }

    private void requestEthCall(EthCallRequest ethCallModel) {
        // performEthCall runs on an IO thread, and its result or error is delivered on the main
        // thread to the view under the request id.
        Observable.<String>create(emitter -> performEthCall(ethCallModel, emitter)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String ethCall) {
                        web3View.sendEthCallResult(ethCallModel.id, ethCall);
                    }

                    @Override
                    public void onError(Throwable e) {
                        web3View.sendError(ethCallModel.id, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void performEthCall(EthCallRequest ethCallModel, ObservableEmitter<String> emitter) {
        // Builds a new web3j client for each call from the view's current RPC URL, so it follows a
        // chain switch.
        Web3j web3j = Web3j.build(new HttpService(web3View.getRpcUrl()));
        Transaction transaction = Transaction.createEthCallTransaction(address,
                ethCallModel.to.toString(),
                ethCallModel.data);
        EthCall ethCall = null;
        try {
            // IOException is passed to onError by hand; other exceptions thrown inside
            // Observable.create are also routed to onError by RxJava.
            ethCall = web3j.ethCall(transaction, ethCallModel.blockParameter).send();
            emitter.onNext(ethCall.getValue());
            emitter.onComplete();
        } catch (IOException e) {
            emitter.onError(e);
        }
    }

    /**
     * 执行交易
     *
     * @param ethereumTransationData
     */
    private void sendTransaction(EthereumTransationData ethereumTransationData, Web3Transaction transaction) {
        //交易的金额
        String amountValue = ethereumTransationData.getValue();
        //弹窗的显示内容
        TransactionShowData transactionShowData = new TransactionShowData();
        // The amount is the decimal string of the request's BigInteger value, paired with the
        // current coin's symbol and decimals.
        transactionShowData.setAmount(new AmountModel(amountValue, coin.getSymbol(),
                coin.getDecimals()));
        transactionShowData.setToAddress(ethereumTransationData.getToAddress());
        transactionShowData.setFromAddress(ethereumTransationData.getFromAddress());
        // Each TransactionUi callback below answers the page once under transaction.id: going back
        // and errors send an error, and success sends the transaction hash.
        TransactionManager
                .create(this, fxlayout)
                .setCoin(coin)
                .setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setEthereumData(ethereumTransationData)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {
                    @Override
                    public void onBack() {
                        super.onBack();
                        web3View.sendError(transaction.id, "cancle");
                    }

                    @Override
                    public void showError(String msg) {
                        super.showError(msg);
                        web3View.sendError(transaction.id, msg);
                    }

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        super.showSuccess(payTransactionModel, transationResult);
                        Log.e("TAG", "DappWebViewActivity onPaySuccess: " + GsonUtils.toJson(transationResult));
                        web3View.sendTransactionResult(transaction, transationResult.getHash());
                    }

                    @Override
                    public void onPaymentMessage(String msg) {
                        // Payment messages are shown through the base class error display and
                        // reported to the page as errors.
                        super.showError(msg);
                        web3View.sendError(transaction.id, msg);
                    }
                })
                .checkPendingTransaction();
    }

    @Override
    protected void onPause() {
        // The null check covers the case where view binding has not assigned web3View; the WebView
        // is paused before the activity and resumed before it in onResume.
        if (web3View != null) {
            web3View.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (web3View != null) {
            web3View.onResume();
        }
        super.onResume();
    }

    /**
     * Passes the token handed to this page to the JS callback, or an error when there is none.
     *
     * @param callbackId
     */
    @Override
    public void sendTokenInfo(String callbackId) {
        // On success the callback gets a null error and the token JSON, filling %1$s with
        // callbackId and %2$s with the payload; on failure the quoted message goes in the error
        // slot and the data is null.
        if (tokenModel != null) {
            JSONObject jsonData2 = new JSONObject();
            jsonData2.put("contract", tokenModel.getContract());
            jsonData2.put("decimals", tokenModel.getDecimals());
            jsonData2.put("chainType", tokenModel.getChainType());
            jsonData2.put("originalSymbol", tokenModel.getOriginalSymbol());
            jsonData2.put("symbol", tokenModel.getSymbol());
            jsonData2.put("logo", tokenModel.getImg());
            web3View.evaluateCallback(callbackId,
                    "fxWalletCallback(%1$s, null, %2$s)",
                    jsonData2.toString());
        } else {
            web3View.evaluateCallback(callbackId,
                    "fxWalletCallback(%1$s, \"%2$s\", null)", "fail no data");
        }
    }

    @Override
    public void onWalletAddEthereumChain(long id, KeyValueEntry keyValue) {
        Log.e("TAG", "DappWebViewActivity OnWalletAddEthereumChainObject: " + GsonUtils.toJson(keyValue));
        // Posted to the UI thread because addEthereumChain may show the address picker dialog.
        runOnUiThread(() -> addEthereumChain(id, keyValue));
    }
}
