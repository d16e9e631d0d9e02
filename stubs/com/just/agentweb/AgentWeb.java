/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves. It keeps
 * the library's builder chain and puts a plain android.webkit.WebView into the given parent, with
 * a progress line as the indicator and the given error layout shown when the main frame fails.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {

    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final FrameLayout parentLayout;
    private final WebView webView;
    private View errorView;

    private AgentWeb(Builder b) {
        parentLayout = new FrameLayout(b.activity);
        webView = new WebView(b.activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        parentLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar indicator = null;
        if (b.indicatorColor != 0) {
            indicator = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(android.content.res.ColorStateList.valueOf(b.indicatorColor));
            // The height is used as pixels, and 3 when none is given, while AgentWeb reads the
            // height given to useDefaultIndicator as dp.
            parentLayout.addView(indicator, new FrameLayout.LayoutParams(-1, b.indicatorHeight > 0 ? b.indicatorHeight : 3));
        }
        if (b.errorLayout != 0) {
            errorView = LayoutInflater.from(b.activity).inflate(b.errorLayout, parentLayout, false);
            errorView.setVisibility(View.GONE);
            View retry = b.reloadId != 0 ? errorView.findViewById(b.reloadId) : errorView;
            if (retry != null) retry.setOnClickListener(v -> { errorView.setVisibility(View.GONE); webView.reload(); });
            parentLayout.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        }
        WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chrome = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chrome.indicator = indicator;
        webView.setWebChromeClient(chrome);
        b.parent.addView(parentLayout, b.layoutParams);
    }

    void onMainFrameError() {
        if (errorView != null) errorView.setVisibility(View.VISIBLE);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(new Builder(activity));
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(new Builder(fragment.requireActivity()));
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public class WebCreator {
        public FrameLayout getWebParentLayout() { return parentLayout; }
        public WebView getWebView() { return webView; }
    }

    public class WebLifeCycle {
        /**
         * Only this WebView pauses and resumes here, while AgentWeb's own life cycle also calls
         * pauseTimers and resumeTimers, which act on all WebViews of the process.
         */
        public void onPause() { webView.onPause(); }
        public void onResume() { webView.onResume(); }
        public void onDestroy() {
            parentLayout.removeAllViews();
            webView.destroy();
        }
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() { return webView.getSettings(); }
    }

    public class UrlLoader {
        public void reload() { webView.reload(); }
    }

    static class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        int indicatorColor, indicatorHeight, errorLayout, reloadId;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;

        Builder(Activity activity) { this.activity = activity; }
    }

    public static class AgentBuilder {
        private final Builder b;
        AgentBuilder(Builder b) { this.b = b; }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            b.parent = parent;
            b.layoutParams = lp;
            return new IndicatorBuilder(b);
        }
    }

    public static class IndicatorBuilder {
        private final Builder b;
        IndicatorBuilder(Builder b) { this.b = b; }

        public CommonBuilder useDefaultIndicator(int color) {
            return useDefaultIndicator(color, 0);
        }

        public CommonBuilder useDefaultIndicator(int color, int height) {
            b.indicatorColor = color;
            b.indicatorHeight = height;
            return new CommonBuilder(b);
        }
    }

    public static class CommonBuilder {
        private final Builder b;
        CommonBuilder(Builder b) { this.b = b; }

        public CommonBuilder setWebChromeClient(WebChromeClient client) { b.webChromeClient = client; return this; }
        public CommonBuilder setWebViewClient(WebViewClient client) { b.webViewClient = client; return this; }
        /** Unknown URL schemes are never handed to other apps here, so this changes nothing. */
        public CommonBuilder interceptUnkownUrl() { return this; }
        public CommonBuilder setMainFrameErrorView(int layout, int clickViewId) { b.errorLayout = layout; b.reloadId = clickViewId; return this; }
        /** The plain WebView has no JS-object checks to make stricter. */
        public CommonBuilder setSecurityType(SecurityType type) { return this; }
        /**
         * The value is ignored here, while AgentWeb's DefaultWebClient uses it to open a link
         * meant for another app directly, ask the user first or refuse it.
         */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) { return this; }
        public PreAgentWeb createAgentWeb() { return new PreAgentWeb(new AgentWeb(b)); }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        PreAgentWeb(AgentWeb agentWeb) { this.agentWeb = agentWeb; }

        public PreAgentWeb ready() { return this; }

        public AgentWeb go(String url) {
            if (url != null) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
