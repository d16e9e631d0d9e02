/*
 * Bottom sheet for choosing a Bitcoin address type from three rows and an Ethereum derivation path
 * template from three more, with one check icon visible per group. initData preselects both groups
 * from BitcoinUtil and EtherscanUtils, and clicks change only the local fields. btn_confirm writes
 * both choices back and dismisses, while the back arrow dismisses without saving. The fragment
 * also adds a colored full-screen ImageView to the activity in onCreate, re-adds it on resume for
 * a retained instance and removes it on dismiss. onStart sizes the sheet to 85% of the screen and
 * expands it.
 */
package com.ralvovel.functionx.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralvovel.common.constants.BitCoinType;
import com.ralvovel.common.constants.BitcoinUtil;
import com.ralvovel.common.constants.EtherscanUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionxTest.R;

public class ImportPathDialogFragment extends BottomSheetDialogFragment {
    /**
     * nsv_scroll and btn_confirm come from com.ralvovel.functionxTest.R, while the other ids come
     * from com.ralvovel.functionx.R. The binding class uses the same split.
     */
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(com.ralvovel.functionx.R.id.tv_import_path)
    AppCompatTextView tvImportPath;
    @BindView(com.ralvovel.functionx.R.id.iv_icon)
    ImageView ivIcon;
    @BindView(com.ralvovel.functionx.R.id.iv_icon_p2sh)
    ImageView ivIconP2sh;
    @BindView(com.ralvovel.functionx.R.id.iv_icon_bech32)
    ImageView ivIconBech32;
    @BindView(com.ralvovel.functionx.R.id.iv_eth_icon)
    ImageView ivEthIcon;
    @BindView(com.ralvovel.functionx.R.id.iv_ledger_live_icon)
    ImageView ivLedgerLiveIcon;
    @BindView(com.ralvovel.functionx.R.id.iv_ledger_chrome_icon)
    ImageView ivLedgerChromeIcon;
    /**
     * Seeded by initData and changed by the three address rows; written out only on confirm.
     */
    private int bitcoinCoinType;
    /**
     * Stored and compared as an exact string; its %s placeholders are not filled here and are
     * passed on as they are.
     */
    private String derivationPath;
    private FrameLayout.LayoutParams blurLayoutParams;
    /**
     * Added to the activity's content rather than to the dialog window, so it must be removed in
     * onDismiss or it stays on the activity.
     */
    private ImageView blurredView;

    @OnClick( {
            com.ralvovel.functionx.R.id.img_toolbar_back,
            com.ralvovel.functionx.R.id.rl_layout_default,
            com.ralvovel.functionx.R.id.rl_layout_p2sh,
            com.ralvovel.functionx.R.id.rl_layout_bech32,
            R.id.btn_confirm,
            com.ralvovel.functionx.R.id.rl_layout_eth,
            com.ralvovel.functionx.R.id.rl_layout_ledger_live,
            com.ralvovel.functionx.R.id.rl_layout_ledger_chrome
    })
    public void clickView(View view) {
        // Each row makes its own check icon visible and the other two in its group INVISIBLE,
        // which keeps their layout space so the rows do not shift.
        switch (view.getId()) {
            case com.ralvovel.functionx.R.id.rl_layout_default:
                ivIcon.setVisibility(View.VISIBLE);
                ivIconP2sh.setVisibility(View.INVISIBLE);
                ivIconBech32.setVisibility(View.INVISIBLE);
                bitcoinCoinType = BitCoinType.P2PKH.getType();
                break;
            case com.ralvovel.functionx.R.id.rl_layout_p2sh:
                ivIcon.setVisibility(View.INVISIBLE);
                ivIconP2sh.setVisibility(View.VISIBLE);
                ivIconBech32.setVisibility(View.INVISIBLE);
                bitcoinCoinType = BitCoinType.P2WPKH.getType();
                break;
            case com.ralvovel.functionx.R.id.rl_layout_bech32:
                ivIcon.setVisibility(View.INVISIBLE);
                ivIconP2sh.setVisibility(View.INVISIBLE);
                ivIconBech32.setVisibility(View.VISIBLE);
                bitcoinCoinType = BitCoinType.P2SH.getType();
                break;
            case com.ralvovel.functionx.R.id.rl_layout_eth:
                ivEthIcon.setVisibility(View.VISIBLE);
                ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
                ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
                // initData recognizes these templates only by exact string equality, so editing
                // one here means editing the matching check there too.
                derivationPath = "44H/%sH/0H/0/%s";
                break;
            case com.ralvovel.functionx.R.id.rl_layout_ledger_live:
                ivEthIcon.setVisibility(View.INVISIBLE);
                ivLedgerLiveIcon.setVisibility(View.VISIBLE);
                ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
                derivationPath = "44H/%sH/%sH/0/0";
                break;
            case com.ralvovel.functionx.R.id.rl_layout_ledger_chrome:
                ivEthIcon.setVisibility(View.INVISIBLE);
                ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
                ivLedgerChromeIcon.setVisibility(View.VISIBLE);
                derivationPath = "44H/%sH/0H/%s";
                break;
            // No break: after both choices are saved, control falls through to the back-arrow
            // case, so confirm also dismisses.
            case R.id.btn_confirm:
                BitcoinUtil.changeBitcoinCoinType(bitcoinCoinType);
                EtherscanUtils.changeEtherscanPath(derivationPath);
            // The back arrow dismisses without writing either choice, leaving the stored settings
            // unchanged.
            case com.ralvovel.functionx.R.id.img_toolbar_back:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here, before onViewCreated, is what makes the @BindView fields usable in
        // initView and initData.
        View view = inflater.inflate(getLayoutViewId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created; the overlay is added here, before any
        // view exists.
        setStyle(STYLE_NORMAL, com.ralvovel.functionx.R.style.TermsOfServiceDialog);
        translucentEngine();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogStyle();
    }

    @Override
    public void onResume() {
        super.onResume();
        translucentResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        removeBlurredView();
    }

    public void initView(View view) {

    }

    /**
     * Seeding both fields from the stored settings means that confirming without a tap writes the
     * same values back.
     */
    public void initData() {
        nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                -> updateTitleAlpha(v, scrollX, scrollY, oldScrollX, oldScrollY)
        );
        int localBitcoinCoinType = BitcoinUtil.getLocalBitcoinCoinType();
        if (localBitcoinCoinType == BitCoinType.P2PKH.getType()) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIconP2sh.setVisibility(View.INVISIBLE);
            ivIconBech32.setVisibility(View.INVISIBLE);
            bitcoinCoinType = BitCoinType.P2PKH.getType();
        } else if (localBitcoinCoinType == BitCoinType.P2WPKH.getType()) {
            ivIcon.setVisibility(View.INVISIBLE);
            ivIconP2sh.setVisibility(View.VISIBLE);
            ivIconBech32.setVisibility(View.INVISIBLE);
            bitcoinCoinType = BitCoinType.P2WPKH.getType();
        } else {
            ivIcon.setVisibility(View.INVISIBLE);
            ivIconP2sh.setVisibility(View.INVISIBLE);
            ivIconBech32.setVisibility(View.VISIBLE);
            bitcoinCoinType = BitCoinType.P2SH.getType();
        }
        String etherscanPath = EtherscanUtils.getEtherscanPath();
        if (etherscanPath.equals("44H/%sH/0H/0/%s")) {
            ivEthIcon.setVisibility(View.VISIBLE);
            ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
            ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
            derivationPath = "44H/%sH/0H/0/%s";
        } else if (etherscanPath.equals("44H/%sH/%sH/0/0")) {
            ivEthIcon.setVisibility(View.INVISIBLE);
            ivLedgerLiveIcon.setVisibility(View.VISIBLE);
            ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
            derivationPath = "44H/%sH/%sH/0/0";
        } else {
            ivEthIcon.setVisibility(View.INVISIBLE);
            ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
            ivLedgerChromeIcon.setVisibility(View.VISIBLE);
            derivationPath = "44H/%sH/0H/%s";
        }

    }

    public int getLayoutViewId() {
        return com.ralvovel.functionx.R.layout.dialog_fragment_import_path;
    }

    public void setDialogStyle() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(com.ralvovel.functionx.R.style.DialogAnimation);
            final View bottomSheet = dialog.findViewById(com.ralvovel.functionx.R.id.design_bottom_sheet);
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a display 2400 pixels high gives 2040 (2400 × 0.85, truncated to int), used
            // both as the sheet's height and later as its peek height.
            final int peekHeight = (int) (dm.heightPixels * 0.85);
            bottomSheet.getLayoutParams().height = peekHeight;
            final View view = getView();
            // Posted so that setupBottomSheet runs after the current layout pass, when the view
            // sits inside the sheet's CoordinatorLayout and its behavior can be read.
            view.post(() -> setupBottomSheet(view, peekHeight, window));
        }
    }

    private void updateTitleAlpha(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final float startAlphaScrollY = 0f;
        final int endAlphaScrollY = DensityUtils.dip2px(getContext(), 72f);
        final float range = 1f;

        // Fades the title in over the first 72 dp of scroll. Example: if 72 dp converts to 216 px,
        // scrollY 54 gives alpha 54 / 216 = 0.25, and any scroll past 216 gives 1.
        if (scrollY <= startAlphaScrollY) {
            tvImportPath.setAlpha(0);
        } else if (scrollY <= endAlphaScrollY) {
            // range is 1, so the product is just the scroll fraction; the float start value keeps
            // the division in floating point.
            tvImportPath.setAlpha((scrollY - startAlphaScrollY) / endAlphaScrollY * range);
        } else {
            tvImportPath.setAlpha(range);
        }
    }

    private void setupBottomSheet(View view, int peekHeight, Window window) {
        // Reads the BottomSheetBehavior from the layout params of the root view's parent; both
        // casts require that parent to be a CoordinatorLayout child that carries a bottom-sheet
        // behavior.
        BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent())
                .getLayoutParams()).getBehavior();
        // Opens the sheet fully expanded; the peek height set below sets the collapsed position.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        behavior.setPeekHeight(peekHeight);
        // A transparent window background lets the sheet's own shape and the overlay behind it
        // show through.
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
    }

    public void translucentEngine() {
        // -1 is MATCH_PARENT in both dimensions, so the overlay covers the whole content area with
        // its solid background color.
        blurLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        blurredView = new ImageView(getActivity());
        blurredView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        blurredView.setBackgroundColor(ContextCompat.getColor(getContext(), com.ralvovel.functionx.R.color.color_FCF4F4F4));
        // Added to the activity window, not to the dialog, so the overlay is drawn under the
        // dialog and over the page content.
        getActivity().getWindow().addContentView(blurredView, blurLayoutParams);
    }

    private void translucentResume() {
        // onCreate always sets blurredView, so this branch re-adds the overlay only for a retained
        // instance.
        if (blurredView == null || getRetainInstance()) {
            // When the decor view is not yet on screen, the overlay is added at the first pre-draw
            // instead. The listener removes itself so it fires once, and it skips the add if the
            // fragment has lost its activity.
            if (getActivity().getWindow().getDecorView().isShown()) {
                translucentEngine();
            } else {
                getActivity().getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (getActivity() != null) {
                            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                            translucentEngine();
                        }
                        return true;
                    }
                });
            }
        }
    }

    private void removeBlurredView() {
        // These checks make the method do nothing when the overlay was never created or is already
        // detached.
        if (blurredView != null) {
            ViewGroup parent = (ViewGroup) blurredView.getParent();
            if (parent != null) {
                parent.removeView(blurredView);
            }
        }
    }
}
