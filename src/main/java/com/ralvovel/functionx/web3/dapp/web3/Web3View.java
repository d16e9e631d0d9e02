/*
 * Gives pages in this WebView an Ethereum provider and serves their JSON-RPC requests.
 * ProviderClient injects the PROVIDER script, filled from chainId and walletAddress, as each page
 * starts, becomes visible and finishes, then hands the event to the host's own client. The
 * script's request() posts {id, method, params} to Bridge, which moves it to the main thread.
 * There handleRequest either answers from this view's settings, passes it to a listener, or
 * forwards it to the node with OkHttp. Every answer, whether immediate, later from a listener, or
 * from the HTTP callback, goes through reply and runScript as fxWalletCallback(id, error, result)
 * on the main thread. The script copies chainId and the address once per document, so later
 * changes reach requests at once but ethereum.chainId and selectedAddress only on the next load.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.functionx.enums.WalletConnectType;
import com.ralvovel.functionx.web3.dapp.web3.entity.Address;
import com.ralvovel.functionx.web3.dapp.web3.entity.Web3Transaction;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Objects;

import app.walletconnect.EthCallRequest;
import app.walletconnect.KeyValueEntry;
import app.walletconnect.WalletConnectEvent;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.web3j.protocol.core.DefaultBlockParameter;
import org.web3j.utils.Numeric;

/**
 * A WebView that gives its pages an Ethereum provider (window.ethereum: EIP-1193 request, and the
 * older enable/send/sendAsync) and serves the page's JSON-RPC requests: accounts and chain id from
 * its own settings; signatures, transactions, eth_call, token info and other chains through the
 * listeners; every other method from the node at rpcUrl. Each answer goes back through the page's
 * fxWalletCallback(id, error, result), keyed by the request's id.
 */
public class Web3View extends WebView {

    /** The screen that hosts the view. It declares nothing: no caller asks anything of it. */
    public interface Web3ViewSignListener {
    }

    /**
     * Name under which Bridge is exposed to page script; PROVIDER calls fxWeb3Bridge.postMessage,
     * so the two must agree.
     */
    private static final String BRIDGE = "fxWeb3Bridge";
    /**
     * Content type of the JSON-RPC bodies that forwardToNode posts to the node.
     */
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /** %1$s chain id (hex), %2$s address, %3$s chain id (decimal). Kept once per document. */
    private static final String PROVIDER = "(function(){"
            + "if(window.ethereum&&window.ethereum.isFxWallet)return;"
            + "var seq=1,calls={};"
            + "function request(method,params){return new Promise(function(resolve,reject){var id=seq++;"
            + "calls[id]={resolve:resolve,reject:reject};"
            + BRIDGE + ".postMessage(JSON.stringify({id:id,method:method,params:params||[]}));});}"
            + "window.fxWalletCallback=function(id,error,result){var c=calls[id];if(!c)return;delete calls[id];"
            + "if(error!==null&&error!==undefined){var e=new Error(error.message||String(error));"
            + "e.code=error.code||-32603;c.reject(e);}else c.resolve(result);};"
            + "var p={isFxWallet:true,isMetaMask:true,chainId:'%1$s',selectedAddress:'%2$s',networkVersion:'%3$s',"
            + "request:function(a){return request(a.method,a.params);},"
            + "enable:function(){return request('eth_requestAccounts');},"
            + "sendAsync:function(q,cb){request(q.method,q.params).then(function(r){cb(null,{id:q.id,jsonrpc:'2.0',result:r});},"
            + "function(e){cb(e,null);});},"
            + "send:function(a,b){if(typeof a==='string')return request(a,b);if(typeof b==='function')return p.sendAsync(a,b);"
            + "throw new Error('synchronous send is not supported');},"
            + "isConnected:function(){return true;},on:function(){return p;},removeListener:function(){return p;}};"
            + "window.ethereum=p;window.web3={currentProvider:p};"
            + "window.dispatchEvent(new Event('ethereum#initialized'));})();";

    /**
     * Bridge calls and OkHttp callbacks arrive on other threads, while WebView calls such as
     * evaluateJavascript belong on the UI thread, so work is posted here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One client serves every forwarded request; calls are enqueued and answered asynchronously.
     */
    private final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Starts as a plain WebViewClient so that ProviderClient can hand events on before the host
     * calls setWebViewClient.
     */
    private WebViewClient pageClient = new WebViewClient();
    /**
     * Read at injection and on each eth_chainId, net_version and chain-switch request; for example
     * 56 gives chainId '0x38' and networkVersion '56'.
     */
    private int chainId;
    private String rpcUrl;
    /**
     * Null means no account: eth_accounts answers [], eth_coinbase answers null, and the injected
     * selectedAddress is an empty string.
     */
    private Address walletAddress;
    /**
     * Each signing method has its own listener field; when a method's field is unset, the request
     * is answered "Unsupported method <name>".
     */
    private SignListener signMessageListener;
    private SignListener signPersonalMessageListener;
    private SignListener signTypedMessageListener;
    private SignTransactionListener signTransactionListener;
    private EthCallListener ethCallListener;
    private TokenInfoListener tokenInfoListener;
    private WalletAddChainListener walletAddChainListener;
    private ScrollListener scrollListener;
    private BalanceListener balanceListener;
    private VerifyListener verifyListener;

    public Web3View(Context context) {
        this(context, null);
    }

    public Web3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The provider script and the bridge both need JavaScript; DOM storage lets pages use
        // localStorage and sessionStorage.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Registered in the constructor so that the bridge is already present when the first
        // loaded page runs the provider.
        addJavascriptInterface(new Bridge(), BRIDGE);
        // Calls super directly because this class's setWebViewClient only stores the host's
        // client; ProviderClient therefore stays the WebView's real client.
        super.setWebViewClient(new ProviderClient());
    }

    public void setChainId(int chainId) {
        this.chainId = chainId;
    }

    public void setRpcUrl(String rpcUrl) {
        this.rpcUrl = rpcUrl;
    }

    public String getRpcUrl() {
        return rpcUrl;
    }

    public void setWalletAddress(Address walletAddress) {
        this.walletAddress = walletAddress;
    }

    public void setOnSignMessageListener(SignListener listener) {
        signMessageListener = listener;
    }

    public void setOnSignPersonalMessageListener(SignListener listener) {
        signPersonalMessageListener = listener;
    }

    public void setOnSignTypedMessageListener(SignListener listener) {
        signTypedMessageListener = listener;
    }

    public void setOnSignTransactionListener(SignTransactionListener listener) {
        signTransactionListener = listener;
    }

    public void setOnEthCallListener(EthCallListener listener) {
        ethCallListener = listener;
    }

    public void setOnSelectTokenInfoListener(TokenInfoListener listener) {
        tokenInfoListener = listener;
    }

    public void setOnWalletAddEthereumChainObjectListener(WalletAddChainListener listener) {
        walletAddChainListener = listener;
    }

    public void setScrollInterface(ScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnGetBalanceListener(BalanceListener listener) {
        balanceListener = listener;
    }

    public void setOnVerifyListener(VerifyListener listener) {
        verifyListener = listener;
    }

    /** The page's own client gets every call; this view keeps injecting the provider around it. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Only stored; super is not called, so injection continues. ProviderClient hands on page
        // started, commit visible, finished, the request-based URL override and the request-based
        // onReceivedError; no other callback reaches client.
        pageClient = client;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // Super runs first so that WebView's own scroll handling happens before the listener is
        // told.
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(left, top, oldLeft, oldTop);
        }
    }

    public void sendSignResult(long id, String signature) {
        sendResult(id, signature);
    }

    public void sendSignCancel(long id) {
        // 4001 is the EIP-1193 user-rejected code; the page's promise rejects with an Error whose
        // code is 4001.
        reply(id, error(4001, "User rejected the request."), "null");
    }

    public void sendSignError(long id, String message) {
        sendError(id, message);
    }

    public void sendEthCallResult(long id, String result) {
        sendResult(id, result);
    }

    /**
     * transaction.id was set by handleRequest to the page's request id, so the hash resolves that
     * request.
     */
    public void sendTransactionResult(Web3Transaction transaction, String hash) {
        sendResult(transaction.id, hash);
    }

    /**
     * -32603 is the JSON-RPC internal error code; the provider also falls back to it when an error
     * carries no code.
     */
    public void sendError(long id, String message) {
        reply(id, error(-32603, message), "null");
    }

    /** Runs format filled with the callback id (%1$s) and value (%2$s) as script in the page. */
    public void evaluateCallback(String callbackId, String format, String value) {
        // value is inserted as it is, not JSON-quoted, so a string value must arrive already
        // written as script text.
        runScript(String.format(format, callbackId, value));
    }

    private void sendResult(long id, String value) {
        // The value is JSON-quoted, so "0x1" reaches the page as the string '0x1'; a null value
        // becomes JSON null.
        reply(id, "null", JSON.toJSONString(value));
    }

    private void reply(long id, String errorJson, String resultJson) {
        // id is written as a number and the other two as JSON text, for example
        // fxWalletCallback(7, null, "0x38"). The provider drops an id it no longer holds, so a
        // second reply for the same id has no effect.
        runScript("fxWalletCallback(" + id + ", " + errorJson + ", " + resultJson + ")");
    }

    private static String error(int code, String message) {
        JSONObject error = new JSONObject();
        error.put("code", code);
        error.put("message", message);
        return error.toJSONString();
    }

    private void runScript(String script) {
        // Posted even when already on the main thread, so a reply made inside handleRequest runs
        // only after handleRequest returns.
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private void injectProvider() {
        // An empty string, rather than the text "null", ends up in selectedAddress when no address
        // is set.
        String address = walletAddress == null ? "" : walletAddress.toString();
        // Arguments follow PROVIDER's %1$s/%2$s/%3$s; for example chainId 1 gives '0x1', the
        // address, and '1'.
        evaluateJavascript(String.format(PROVIDER, "0x" + Integer.toHexString(chainId), address, chainId), null);
    }

    /** One request of the page, on the main thread. A malformed one is answered with an error. */
    void handleRequest(String json) {
        // Declared outside the try so that a failure after the id is read is still answered under
        // that id. If parsing fails first, the error goes to id 0, which the provider's counter
        // (starting at 1) never issues, so the page ignores it.
        long id = 0;
        try {
            JSONObject request = JSON.parseObject(json);
            // getLongValue gives 0 when the request has no id.
            id = request.getLongValue("id");
            String method = request.getString("method");
            // A missing params becomes an empty array; methods that read params[0] then throw, and
            // the catch turns that into an error reply.
            JSONArray params = request.containsKey("params") ? request.getJSONArray("params") : new JSONArray();
            String address = walletAddress == null ? null : walletAddress.toString();
            // A request without a method leaves method null, so the switch throws
            // NullPointerException and the catch answers with an error.
            switch (method) {
                case "eth_accounts":
                case "eth_requestAccounts":
                    reply(id, "null", JSON.toJSONString(address == null ? Collections.emptyList() : Collections.singletonList(address)));
                    break;
                case "eth_coinbase":
                    reply(id, "null", JSON.toJSONString(address));
                    break;
                case "eth_chainId":
                    // Same hex form as the chainId injected into the provider.
                    sendResult(id, "0x" + Integer.toHexString(chainId));
                    break;
                case "net_version":
                    sendResult(id, String.valueOf(chainId));
                    break;
                case "eth_sign":
                    if (signMessageListener == null) throw new UnsupportedOperationException(method);
                    // eth_sign params are [address, data], so the data to sign is params[1].
                    signMessageListener.onSignMessage(signEvent(id, params.getString(1), WalletConnectType.SIGN_MESSAGE));
                    break;
                case "personal_sign":
                    if (signPersonalMessageListener == null) throw new UnsupportedOperationException(method);
                    // personal_sign params are [message, address], the reverse order of eth_sign.
                    signPersonalMessageListener.onSignPersonalMessage(signEvent(id, params.getString(0), WalletConnectType.PERSONAL_SIGN));
                    break;
                case "eth_signTypedData_v3":
                case "eth_signTypedData_v4":
                    if (signTypedMessageListener == null) throw new UnsupportedOperationException(method);
                    JSONObject typed = new JSONObject();
                    typed.put("from", params.getString(0));
                    // The typed data arrives as a JSON string; it is parsed so that the label
                    // holds a nested object, not a quoted string.
                    typed.put("data", JSON.parseObject(params.getString(1)));
                    signTypedMessageListener.onSignTypedMessage(signEvent(id, typed.toJSONString(), WalletConnectType.ETH_SIGN_TYPE_DATA));
                    break;
                case "eth_sendTransaction":
                    JSONObject tx = params.getJSONObject(0);
                    // A transaction without "to", such as a contract creation, is answered as
                    // unsupported, the same as a missing listener.
                    if (signTransactionListener == null || tx.getString("to") == null) {
                        throw new UnsupportedOperationException(method);
                    }
                    // Hex amounts are decoded; absent amounts become zero through quantity and an
                    // absent nonce becomes -1, while data may be null.
                    signTransactionListener.onSignTransaction(new Web3Transaction(new Address(tx.getString("to")),
                            quantity(tx.getString("value")), quantity(tx.getString("gasPrice")), quantity(tx.getString("gas")),
                            tx.containsKey("nonce") ? quantity(tx.getString("nonce")).longValue() : -1,
                            tx.getString("data"), id), tx.toJSONString());
                    break;
                case "eth_call":
                    if (ethCallListener == null) {
                        // With no listener set, eth_call is treated as an ordinary read and sent
                        // to the node.
                        forwardToNode(id, method, params);
                        break;
                    }
                    JSONObject call = params.getJSONObject(0);
                    String block = params.size() > 1 ? params.getString(1) : "latest";
                    // A hex block such as "0x10" becomes block number 16; a named tag such as
                    // latest or pending is passed by name, and an unknown tag throws into the
                    // catch.
                    ethCallListener.onEthCall(new EthCallRequest(id, new Address(call.getString("to")), call.getString("data"),
                            Numeric.containsHexPrefix(block) ? DefaultBlockParameter.valueOf(Numeric.decodeQuantity(block))
                                    : DefaultBlockParameter.valueOf(block)));
                    break;
                case "wallet_switchEthereumChain":
                case "wallet_addEthereumChain":
                    JSONObject chain = params.getJSONObject(0);
                    // Both methods succeed with null when the requested id, for example "0x38",
                    // decodes to the current chainId 56.
                    if (Numeric.decodeQuantity(chain.getString("chainId")).intValue() == chainId) {
                        reply(id, "null", "null");
                    } else if (method.equals("wallet_switchEthereumChain") || walletAddChainListener == null) {
                        // 4902 tells the page the chain is unknown here, so that it offers to add it.
                        reply(id, error(4902, "Unrecognized chain ID"), "null");
                    } else {
                        // Without nativeCurrency, the chain's name stands in for the symbol as the
                        // entry's key.
                        JSONObject currency = chain.getJSONObject("nativeCurrency");
                        KeyValueEntry entry = new KeyValueEntry();
                        // Objects.toString turns a missing symbol or name into an empty key
                        // instead of null.
                        entry.key = Objects.toString(currency == null ? chain.getString("chainName") : currency.getString("symbol"), "");
                        // The chain id is passed as the page wrote it, normally hex, without
                        // decoding.
                        entry.value = chain.getString("chainId");
                        walletAddChainListener.onWalletAddEthereumChain(id, entry);
                    }
                    break;
                case "fx_tokenInfo":
                    if (tokenInfoListener == null) throw new UnsupportedOperationException(method);
                    // The request id in decimal is the callback id; nothing in this view replies
                    // to the request, so the host must answer it through evaluateCallback.
                    tokenInfoListener.sendTokenInfo(String.valueOf(id));
                    break;
                default:
                    // Every method not listed above, eth_getBalance and eth_estimateGas included,
                    // goes to the node unchanged.
                    forwardToNode(id, method, params);
            }
        } catch (RuntimeException e) {
            // Refusals and parse failures arrive as exceptions. UnsupportedOperationException
            // carries the method name, giving for example "Unsupported method eth_sign"; any other
            // exception sends its message, or "null" when it has none.
            sendError(id, e instanceof UnsupportedOperationException ? "Unsupported method " + e.getMessage() : String.valueOf(e.getMessage()));
        }
    }

    private WalletConnectEvent signEvent(long id, String data, WalletConnectType type) {
        // getUrl is the page's current address, so the listener can show which site is asking.
        return new WalletConnectEvent(data, getUrl(), id, type);
    }

    private static BigInteger quantity(String hex) {
        // A missing field counts as zero; a field that is present must be 0x-prefixed hex, or
        // decodeQuantity throws into handleRequest's catch.
        return hex == null ? BigInteger.ZERO : Numeric.decodeQuantity(hex);
    }

    /** Reads (balances, blocks, receipts, gas) go to the node as they are; its answer goes back. */
    private void forwardToNode(long id, String method, JSONArray params) {
        JSONObject body = new JSONObject();
        body.put("jsonrpc", "2.0");
        // The page's id is reused as the JSON-RPC id of the forwarded request, so the node's
        // answer maps back to it directly.
        body.put("id", id);
        body.put("method", method);
        body.put("params", params);
        Request request = new Request.Builder().url(rpcUrl).post(RequestBody.create(body.toJSONString(), JSON_TYPE)).build();
        // enqueue runs the call on OkHttp's threads; both callbacks answer through runScript,
        // which moves the script to the main thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures and unreachable nodes reach the page as -32603 errors carrying
                // the IO message.
                sendError(id, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including the parse
                // failures caught below.
                try (Response answer = response) {
                    JSONObject reply = JSON.parseObject(answer.body().string());
                    if (reply.get("error") != null) {
                        // The node's error object passes through unchanged, so its own code and
                        // message end up on the page's Error.
                        reply(id, JSON.toJSONString(reply.get("error")), "null");
                    } else {
                        // The result is re-serialized, so objects such as blocks or receipts and
                        // plain strings reach the page as JSON values.
                        reply(id, "null", JSON.toJSONString(reply.get("result")));
                    }
                } catch (IOException | RuntimeException e) {
                    // A body that cannot be parsed as a JSON object, or that cannot be read, ends
                    // here as a -32603 error.
                    sendError(id, "Bad answer from the node: " + e.getMessage());
                }
            }
        });
    }

    /** The page's requests arrive on the bridge thread and are served on the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void postMessage(String json) {
            // handleRequest reads this view's fields and may call evaluateJavascript, so it is
            // moved to the main thread.
            mainHandler.post(() -> handleRequest(json));
        }
    }

    /** Injects the provider as each page starts and again once it is shown, then hands on. */
    private class ProviderClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Injecting at each of the three stages covers whichever one first runs in the new
            // document; the script's isFxWallet guard makes the later runs do nothing.
            injectProvider();
            pageClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            injectProvider();
            pageClient.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            injectProvider();
            pageClient.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Whether to override a URL load is left entirely to the host's client.
            return pageClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only this request-based overload of onReceivedError is handed on to the host's
            // client.
            pageClient.onReceivedError(view, request, error);
        }
    }
}
