/*
 * Buy screen for a single ramp token. The token comes from saved state or the "key_data" extra,
 * and the screen finishes if neither has one. The receiving address comes back from a selection
 * dialog through selectUseAddress, which sets addressSelected. updateBuyButton enables the buy
 * button from that flag, and text changes, address selection and the terms checkbox all call it. A
 * buy click opens RampManager's purchase URL in an outside app, but only when the token's chain is
 * on a main node and the terms box is checked. When an intent whose data equals
 * RampManager.finalUrl arrives, a completion toast is shown.
 */
package com.ralvovel.functionx.acitivity.ramp;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.CashierInputFilterUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.model.RampTokenModel;
import com.ralvovel.functionx.model.TransactionModel;

import app.helper.BrowserUtils;

import app.wallet.core.RampManager;

public class PurchaseActivity extends BaseActivity implements PublicSelectCoinAndAddressDialogFragment.SelectCallback, TextWatcher {

    @BindView(R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_currency_name)
    AppCompatTextView tvSymbol;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.et_buy_num)
    AppCompatEditText etBuyNum;
    @BindView(R.id.btn_next_buy)
    AppCompatButton btnBuy;
    @BindView(R.id.layout_input_edit_text)
    ConstraintLayout layoutInputEditText;
    private Handler handler = new Handler();
    /**
     * Restored first from "key_ramp" state, then from the "key_data" extra, and saved again in
     * onSaveInstanceState.
     */
    private RampTokenModel token;
    private String symbol;
    /**
     * Kept so onDestroy can detach the same listener that initData attached.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    // Positive button of the unsupported-network dialog only closes it
    private static void noOp() {
    }

    /**
     * Matches the whole URI string exactly, so a finalUrl with an extra query or fragment shows no
     * toast. Handles both the launch intent from initView and a later one from onNewIntent.
     */
    private void handlePurchaseResult(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null && uri.toString().equals(RampManager.finalUrl)) {
                ToastUtil.toastMessage("KUDOS! Purchase complete.");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The amount text plays no part in the result: an empty amount still enables the button
        // once an address is chosen.
        updateBuyButton();
    }

    /**
     * Reads only addressSelected, not cbTerm. After the terms box is unchecked, typing can enable
     * the button again, which is why the buy branch of onViewClicked checks cbTerm.isChecked()
     * once more.
     */
    public void updateBuyButton() {
        if (addressSelected) {
            btnBuy.setClickable(true);
            btnBuy.setSelected(true);
            btnBuy.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            btnBuy.setClickable(false);
            btnBuy.setSelected(false);
            btnBuy.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void initData() {
        final String tips = getString(R.string.terms);
        String tips1 = getString(R.string.agree_to_terms);
        final int start = tips1.lastIndexOf(tips);
        int end = start + tips.length();
        SpannableString spannableString = new SpannableString(tips1);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0552DC));
        spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spannableString);
        // Swaps between two background shapes as the keyboard shows and hides. Hiding also clears
        // focus from the amount field.
        keyboardListener = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                etBuyNum.clearFocus();
                layoutInputEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);

            }

            @Override
            public void keyBoardShow(int height) {
                layoutInputEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff_1);
            }
        });
    }

    @Override
    protected void initView() {
        initToolbar();
        handlePurchaseResult(getIntent());
        // Saved state comes first, so a recreated screen keeps its token even if the launch extra
        // differs.
        if (savedInstanceState != null) {
            token = (RampTokenModel) savedInstanceState.getSerializable("key_ramp");
        }
        if (token == null) {
            token = (RampTokenModel) getIntent().getSerializableExtra("key_data");
        }
        if (token == null) {
            finish();
            return;
        }
        symbol = token.getSymbol();
        setToolBarCenterTitle(String.format(getString(com.ralvovel.functionx.R.string.token_buy), symbol));
        GlideUtils.dispCirclelayImageView(mContext, token.getLogoUrl(), ivCoin);
        tvSymbol.setText(symbol);
        etBuyNum.addTextChangedListener(this);
        btnBuy.setOnClickListener(this::onViewClicked);
        // The button starts disabled and stays so until an address is selected.
        btnBuy.setClickable(false);
        btnBuy.setSelected(false);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new CashierInputFilterUtils();
        // This is a class-level static field, so the decimal setting is shared state and not tied
        // to this filter instance.
        CashierInputFilterUtils.POINTER_LENGTH = token.getDecimals();
        etBuyNum.setFilters(filters);
        cbTerm.setOnCheckedChangeListener((buttonView, isChecked) -> onTermCheckedChanged(buttonView, isChecked));
    }

    /**
     * Checking the box does not force the button on; updateBuyButton still requires an address.
     * Unchecking it always disables the button.
     */
    private void onTermCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          updateBuyButton();
        } else {
            btnBuy.setClickable(false);
            btnBuy.setSelected(false);
            btnBuy.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (keyboardListener != null) {
            SoftKeyboardListener.detach(this, keyboardListener);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "key_ramp" key that initView and onRestoreInstanceState read back.
        outState.putSerializable("key_ramp", token);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onCreate, so it replaces the token after initView has already
        // drawn the screen from it.
        token = (RampTokenModel) savedInstanceState.getSerializable("key_ramp");
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused for the return URL, the result arrives here instead of
        // through initView.
        handlePurchaseResult(intent);
    }

    @OnClick({R.id.rl_select_address, R.id.btn_next_buy, R.id.tv_tips1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ralvovel.functionxTest.R.id.tv_tips1:
                BrowserUtils.openUrl(mContext, "https://agreement.wallet.example/en/wallet/termOfService.html");
                break;
            case R.id.rl_select_address:
                Coin coin = null;
                // Any type other than "BTC" limits the dialog to Ethereum, while BTC passes a null
                // coin. The token's symbol is passed as a single-element array.
                if (!token.getType().equals("BTC")) {
                    coin = Coin.ETHEREUM;
                }
                PublicSelectCoinAndAddressDialogFragment.newInstance(new TransactionModel(), coin, new String[]{token.getSymbol()}, null, this)
                        .show(getSupportFragmentManager(), "");
                break;

            case R.id.btn_next_buy:
                boolean isMainNode;
                String netName;
                // Picks the node config to test by token type. netName is only the network name
                // shown in the notice when that node is not a main one.
                if(token.getType().equals("BTC")){
                    isMainNode = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN)).isMain();
                    netName = "Testnet3";
                }
                else{
                    isMainNode = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)).isMain();
                    netName = "Kovan";
                }
                if (isMainNode) {
                    if (cbTerm.isChecked()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // ACTION_VIEW hands the URL to another app. Any result comes back as a new
                        // intent that handlePurchaseResult checks against finalUrl.
                        intent.setData(Uri.parse(RampManager.getInstance().buildPurchaseUrl(address, symbol)));
                        startActivity(intent);
                    } else {
                        ToastUtil.toastMessage(getString(com.ralvovel.functionx.R.string.check_user_agreement));
                    }
                } else {
                    PublicTipsDialogFragment.Builder()
                            .setIcon(R.drawable.warning)
                            .setTitle(String.format(getString(R.string.change_node_un_support_notice1), netName), -1, 20)
                            .setMsgVisibility(View.GONE)
                            .setCancelable(false)
                            .isBack(false)
                            .setPositiveButton(getString(R.string.change_node_un_support_done), 18, true,
                                    () -> noOp())
                            .show(getSupportFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * Set only by selectUseAddress and never reset, so once it is true the button follows that
     * choice for the rest of the screen's life.
     */
    private boolean addressSelected;
    /**
     * Passed to buildPurchaseUrl together with symbol; it is null until an address is chosen.
     */
    private String address;

    @Override
    public void selectBack() {

    }

    @Override
    public void selectUseAddress(CoinModel model, AddressModel addressModel) {
        addressSelected = true;
        address = addressModel.getAddress();
        tvAddress.setText(addressModel.getAddress());
        tvAddress.setTextSize(14);
        // The font is loaded from assets again on each selection.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-RegularRounded.ttf");
        tvAddress.setTypeface(typeface);
        updateBuyButton();
    }
}
