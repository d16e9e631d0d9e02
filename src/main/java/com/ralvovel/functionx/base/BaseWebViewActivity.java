package com.ralvovel.functionx.base;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FxBlurLayout;

/**
 * AgentWeb-based web screen that also inherits scan handling. Subclasses supply the start URL, the
 * page-loaded callback and JS prompt handling.
 */
public abstract class BaseWebViewActivity extends BaseScanActivity {

    public AgentWeb agentWeb;
    @BindView(R.id.tv_web_title)
    TextView tvWebTitle;
    private String url;

    private WebViewClient webViewClient;
    private WebChromeClient chromeClient;

    private void initChromeClient() {
        chromeClient = new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                ToastUtil.toastMessage(message);
                // The alert becomes a toast and is confirmed at once, so the page script is not
                // left waiting on a dialog.
                result.confirm();
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // The subclass sees every prompt first. Returning true means it has completed the
                // result itself.
                if (onJsPromptIntercept(view, url, message, defaultValue, result)) {
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvWebTitle.setText(title);
            }
        };
    }

    /**
     * js prompt 调用的拦截方法，返回 true 表示已处理
     */
    public abstract boolean onJsPromptIntercept(WebView webview, String url, String message, String defaultValue, JsPromptResult result);

    private void initWebViewClient() {
        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String title) {
                super.onPageFinished(webView, title);
                onPageLoaded(webView, title);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the load for every certificate error. The dialog only
                // explains why and offers no way to continue.
                handler.cancel();
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                int code = error.getPrimaryError();
                // Fallback for error codes other than the four handled below.
                String msg = "SSL Certificate error.";
                switch (code) {
                    case SslError.SSL_EXPIRED:
                        msg = "The certificate has expired.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        msg = "The certificate is not yet valid.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        msg = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        msg = "The certificate authority is not trusted.";
                        break;
                }
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(msg);
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

        };
    }

    public abstract void onPageLoaded(WebView webView, String title);

    public abstract String getInitialUrl();

    public void finishActivity() {
        finish();
    }

    private void onBackClick(View view) {
        this.toolBarLeftListener();
    }

    private void onCloseClick(View view) {
        finishActivity();
    }

    /**
     * initView must create the clients before this runs, because the builder reads the
     * chromeClient and webViewClient fields.
     */
    protected void initAgentWeb() {
        this.url = getInitialUrl();
        Log.e("TAG", "open url: " + this.url);
        this.agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getWebContainer(), new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator(getProgressColor(), getProgressHeight())
                .setWebChromeClient(this.chromeClient)
                .setWebViewClient(this.webViewClient)
                .interceptUnkownUrl()
                .setMainFrameErrorView(R.layout.include_webview_error, R.id.btn_retry)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(this.url);
        this.agentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(System.getProperty("http.agent") + " FxBridgeBrowser");

    }

    protected ViewGroup getWebContainer() {
        return this.findViewById(R.id.container);
    }

    protected int getProgressColor() {
        return this.mContext.getColor(R.color.color_2D90FF);
    }

    protected int getProgressHeight() {
        return 3;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setLightMode(this);
        initToolbar();
        findViewById(R.id.img_toolbar_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.img_toolbar_close).setOnClickListener(this::onCloseClick);
        initChromeClient();
        initWebViewClient();
        initAgentWeb();
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and finishes only when there is no page to return to.
        if (!this.agentWeb.back()) {
            this.finish();
        }
    }

    @Override
    protected FxBlurLayout getBlurLayout() {
        // Returning null means transactions started from a scan here get no blur layout.
        return null;
    }

    @Override
    protected void onDestroy() {
        // The null checks cover lifecycle calls that arrive before initAgentWeb has run.
        if (this.agentWeb != null) {
            this.agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (this.agentWeb != null) {
            this.agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (this.agentWeb != null) {
            this.agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void toolBarLeftListener() {
        if (!this.agentWeb.back()) {
            this.finish();
        }
    }

    @Override
    public void toolBarRightListener() {
        // The button stays unclickable during the 3-second double spin, which blocks repeated
        // refreshes. The reload itself starts immediately, not after the animation.
        imgToolbarRight.setClickable(false);
        ViewCompat.animate(imgToolbarRight).rotation(720.0F).alpha(0.5F).setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator()).setDuration(3000L).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationCancel(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                // Resets rotation and alpha so the next click animates from the start again.
                imgToolbarRight.setRotation(0.0F);
                imgToolbarRight.setClickable(true);
                imgToolbarRight.setAlpha(1.0F);
            }
        }).start();
        this.agentWeb.getUrlLoader().reload();
    }

    @Override
    public int toolbarRightResources() {
        return R.drawable.refresh_web;
    }

    @Override
    public boolean toolbarRightShow() {
        return true;
    }
}
