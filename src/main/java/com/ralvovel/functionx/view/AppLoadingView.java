/*
 * Overlay that shows one of three inflated panels, loading, network error or no data, chosen
 * through setLoadState. It starts in the loading state, and SUCCESS hides all three. Tapping the
 * error panel switches back to loading and then calls the ErrorRetryListener, so the owner can
 * reload and set the next state.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvovel.functionx.R;

public class AppLoadingView extends RelativeLayout {
    private RelativeLayout loadingView;
    private RelativeLayout networkErrorView;
    private RelativeLayout noDataView;

    private ErrorRetryListener errorRetryListener;

    public enum STATE {
        SUCCESS, LOADING, ERROR, NODATA
    }

    public interface ErrorRetryListener {
        void onRetry();
    }

    public AppLoadingView(Context context) {
        super(context);
        initViews(context);
    }

    public AppLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AppLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with a null parent drops the root's layout_ attributes, so the panel is added
        // with RelativeLayout's default params.
        addView(LayoutInflater.from(context).inflate(R.layout.public_view_load, null));
        loadingView = findViewById(R.id.layout_loading);
        noDataView = findViewById(R.id.layout_nodata);
        networkErrorView = findViewById(R.id.layout_network_err);
        showLoading();
    }

    /**
     * Loading is shown before onRetry, so a state the listener sets, even synchronously, is not
     * overwritten.
     */
    private void onErrorViewClicked(View view) {
        showLoading();
        if (errorRetryListener != null) {
            errorRetryListener.onRetry();
        }
    }


    private void showNetworkError() {
        loadingView.setVisibility(GONE);
        networkErrorView.setVisibility(VISIBLE);
        noDataView.setVisibility(GONE);
        networkErrorView.setClickable(true);
        // Each call installs the click handler again, replacing the previous one.
        networkErrorView.setOnClickListener(this::onErrorViewClicked);

    }

    public void setErrorStateClick(ErrorRetryListener clickListener) {
        this.errorRetryListener = clickListener;
    }
    private void showLoading() {
        loadingView.setVisibility(VISIBLE);
        networkErrorView.setVisibility(GONE);
        noDataView.setVisibility(GONE);

    }

    private void showNoData() {
         noDataView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        networkErrorView.setVisibility(GONE);


    }

    private void hideAllStates() {
      loadingView.setVisibility(GONE);
        noDataView.setVisibility(GONE);
        networkErrorView.setVisibility(GONE);

    }


    /**
     * SUCCESS reaches the default branch and hides every panel; a null state throws
     * NullPointerException in the switch.
     */
    public void setLoadState(STATE state) {
        switch (state) {
            case LOADING:
                showLoading();
                break;

            case ERROR:
                showNetworkError();
                break;

            case NODATA:
                showNoData();
                break;
            default:
                hideAllStates();
                break;

        }
    }


}
