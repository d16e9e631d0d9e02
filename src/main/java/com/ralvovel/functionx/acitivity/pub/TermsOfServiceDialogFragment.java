/*
 * A bottom sheet that shows the terms of service in an embedded web page, with an agree checkbox
 * and a confirm button, and reports the user's choice through TermsOfServiceCallback.
 * onViewCreated binds the views, styles the tip text and starts the page load. onStart then sizes
 * the sheet to 95% of the display height and, once the view is laid out, expands it. After every
 * page load a stylesheet from the assets is injected into the page. Confirm acts only while the
 * box is ticked; confirm and close each call the listener and then dismiss.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import callback.TermsOfServiceCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

import java.io.IOException;
import java.io.InputStream;

public class TermsOfServiceDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_layout_info)
    RelativeLayout rlLayoutInfo;
    @BindView(com.ralvovel.functionxTest.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(com.ralvovel.functionxTest.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(com.ralvovel.functionxTest.R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(R.id.rl_layout_terms)
    RelativeLayout rlLayoutTerms;
    @BindView(R.id.v_bottom_seize)
    View vBottomSeize;

    /**
     * Created in initData. The pause, resume and destroy-view overrides forward to it when it is
     * not null.
     */
    private AgentWeb agentWeb;
    /**
     * Set to 500dp in onViewCreated and then overwritten by adjustHeight. setDialogStyle uses its
     * own local height instead.
     */
    private int dialogHeight = 0;


    private TermsOfServiceCallback listener;
    public TermsOfServiceDialogFragment setListener(TermsOfServiceCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reads terms_of_service.css from the assets and Base64-encodes it. It then loads a
     * javascript: URL that decodes the text with window.atob and appends it as a style element to
     * the page head. Base64 stops quotes and line breaks in the CSS from ending the script's
     * string literal. Without a context nothing is injected; if the read fails, the trace is
     * printed and the style element gets empty text.
     */
    private void injectStyle(WebView view){
        String cssData = "";
        try {
            if(getContext() == null){
                return;
            }
            InputStream in = getContext().getAssets().open("terms_of_service.css");
            // The buffer is sized from available() and filled by a single read call.
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            cssData = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        }
        view.loadUrl("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('" + cssData + "');parent.appendChild(style)})();");
    }

    /**
     * Sets the info panel to 95% of the display height and stores that height in dialogHeight; for
     * example, 2000 px gives (int)(2000 * 0.95) = 1900 px. It is posted from onViewCreated so it
     * runs after the panel has been laid out.
     */
    private void adjustHeight(){
        // 设置height
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        ViewGroup.LayoutParams layout = rlLayoutInfo.getLayoutParams();
        layout.height = (int)(dm.heightPixels * 0.95);
        dialogHeight =  layout.height;
        rlLayoutInfo.setLayoutParams(layout);
    }

    /**
     * Gives the confirm button its enabled look when the box is ticked and a muted look otherwise.
     * The check in onClick is what actually blocks confirming.
     */
    private void updateConfirmButton(CompoundButton buttonView, boolean isChecked){
        if (isChecked){
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
            btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }else{
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
            btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.color_10FFFFFF));
        }
    }

    /**
     * Gets the BottomSheetBehavior from the CoordinatorLayout params of the view's parent, expands
     * the sheet and sets the peek height to the given height. It also clears the window
     * background. The view must already be attached to the sheet container, so setDialogStyle
     * posts this call.
     */
    private void applyBottomSheet(View view, int dialogHeight, Window window) {
        View parent = (View) view.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        behavior.setPeekHeight(dialogHeight);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),android.R.color.transparent));
    }

    protected int getLayoutViewId() {
        return R.layout.dialog_fragment_terms_of_service;
    }

    /**
     * Builds the AgentWeb inside llLayout with a coloured progress indicator, an error layout that
     * has a retry button, strict security checking and unknown-URL interception, and then loads
     * the terms page. Its web client injects the stylesheet each time a page finishes.
     */
    protected void initData() {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(getContext(), R.color.color_8D8E9E))
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        injectStyle(view);
                    }
                })
                .setMainFrameErrorView(R.layout.include_webview_error, R.id.btn_retry)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("https://agreement.wallet.example/en/wallet/termOfService.html");
        // Both the web parent layout and the WebView are made transparent, so the sheet's
        // background shows through behind the page.
        agentWeb.getWebCreator().getWebParentLayout().setBackgroundColor(Color.TRANSPARENT);
        agentWeb.getWebCreator().getWebView().setBackgroundColor(Color.TRANSPARENT);
    }

    protected void initView(View view) {

    }

    @Override
    public void onClick(View v) {
        // Confirm with the box unticked returns before the listener and the dismissal. A ticked
        // confirm calls onConfirm and close calls onDismiss, and both then reach dismiss().
        // Tapping the tip text toggles the box and returns, so the sheet stays open.
        int id = v.getId();
        if (id == com.ralvovel.functionxTest.R.id.btn_confirm) {
            if (!cbTerm.isChecked()){
                return;
            }
            if (listener != null){
                listener.onConfirm();
            }
        } else if (id == R.id.rl_close) {
            if (listener != null){
                listener.onDismiss();
            }
        } else {
            if (id == com.ralvovel.functionxTest.R.id.tv_tips1) {
                cbTerm.setChecked(!cbTerm.isChecked());
            }
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL , R.style.TermsOfServiceDialog);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutViewId(), container, false);
        // Binding the root here fills the fields before onViewCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        // The web view is paused before the fragment's own pause. The two overrides below follow
        // the same pattern to resume it and to destroy it with the view.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog window and the bottom-sheet container exist by then.
        setDialogStyle();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        dialogHeight = DensityUtils.dp2px(getContext(), 500.0F);
        String termsSpan = getString(R.string.terms);
        String termsTip = getString(R.string.agree_to_terms);
        SpannableString spannableString = new SpannableString(termsTip);
        // Colours the tip from the first occurrence of the terms string to the end; for example,
        // if it starts at index 15 of a 40-character tip, characters 15 to 39 are coloured. The
        // tip must contain the terms string, because indexOf returns -1 otherwise.
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.color_50FFFFFF)),
                termsTip.indexOf(termsSpan),
                termsTip.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tvTips1.setText(spannableString);

        TermsOfServiceDialogFragment triggerCancelDialogFragment = this;
        // Posted so that adjustHeight runs after rlLayoutInfo has been laid out.
        rlLayoutInfo.post(() -> {
            triggerCancelDialogFragment.adjustHeight();
        });
        cbTerm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            triggerCancelDialogFragment.updateConfirmButton(buttonView, isChecked);
        });
        tvTips1.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        rlClose.setOnClickListener(this);
    }

    public void setDialogStyle() {
        Dialog dialog = getDialog();
        // Without a dialog there is no window to style, so it returns.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        // design_bottom_sheet is the container that the material BottomSheetDialog wraps the
        // content in; its height is set to 95% of the display.
        View bottomSheetView = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogHeight = (int) (dm.heightPixels * 0.95);
        bottomSheetView.getLayoutParams().height = dialogHeight;
        View contentView = getView();
        TermsOfServiceDialogFragment triggerCancelDialogFragment = this;
        // Posted so the behavior is read only after the content view has been attached inside the
        // container.
        contentView.post(() -> {
            triggerCancelDialogFragment.applyBottomSheet(contentView, dialogHeight, window);
        });
    }
}
