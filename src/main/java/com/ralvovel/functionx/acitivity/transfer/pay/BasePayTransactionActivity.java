/*
 * Shows a confirmation screen for a pending payment and lets the user go on to the password step
 * or back out. initView decodes the PayTransactionModel from the "key_data" JSON extra and decides
 * whether fiat values may be shown. initData then builds label/value rows into layoutTop and
 * layoutBottom through addItemView and records each row in itemViews under a string id, so later
 * steps such as the total, the fee bubble and subclass code can find the row again. Subclasses
 * override initData and addToItem to change which rows appear. The pay button passes the same
 * model on as JSON, and backing out posts a BACK TransactionEvent.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.app.ActivityOptions;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.BasePayAnimActivity;
import com.ralvovel.functionx.acitivity.transfer.PayPassActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.utils.ResizableImageView;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import app.helper.FontHelper;
import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

import org.greenrobot.eventbus.EventBus;

public class BasePayTransactionActivity extends BasePayAnimActivity {
    @BindView(R.id.view_coin_chain)
    FunctionxCoinChainView coinChainView;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.sv_pay)
    ScrollView scrollView;
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    @BindView(R.id.btn_cancle)
    AppCompatButton btnCancle;
    @BindView(R.id.imgNft)
    ResizableImageView imgNft;
    @BindView(R.id.tv_error_tips)
    AppCompatTextView tvErrorTips;
    /**
     * Rows keyed by the id they were added with ("nft", "amount", "fee", "total", "to", and so
     * on). A row must be added before it is looked up: updateTotalView and setupFeeBubble read
     * entries straight from this map and use them without a null check. Adding the same id twice
     * replaces the map entry, but the earlier view stays in its layout.
     */
    Map<String, LinearLayout> itemViews = new HashMap<>();
    /**
     * Null until initView decodes it; every text builder below reads from it.
     */
    public PayTransactionModel payTransaction;
    @BindView(R.id.btn_pay)
    AppCompatButton btnPay;
    /**
     * False on chains that are not the main chain, and then every fiat line stays empty or hidden,
     * even when a rate exists.
     */
    private boolean showRate = true;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_transaction;
    }

    @Override
    protected void initView() {
        // Uses the same extra key that onClick uses to hand the model on to PayPassActivity.
        payTransaction = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        // Fiat values are allowed only when the node's chain type for this coin counts as main.
        ServiceChainType serviceChainType = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(payTransaction.getCoin()));
        showRate = serviceChainType.isMain();
    }

    public void addBottomItem(String id, String title, String description) {
        LinearLayout linearLayout = addItemView(layoutBottom, title, description, null);
        itemViews.put(id, linearLayout);
    }

    /**
     * Subclasses replace this method: the delegate screen adds both a "from" row and a "to" row,
     * and the dex screen adds no rows at all.
     */
    public void addToItem() {
        addBottomItem("to", mContext.getString(R.string.broadcast_tx_send_to), getToAddressOrName());
    }

    @Override
    protected void initData() {
        // An NFT transfer shows the item and the fee but no amount or total. Because of that,
        // updateTotalView runs only in the other branch, where the "total" row it looks up exists.
        if (payTransaction.getTransactionShowData().getNftModel() != null) {
            loadNftImage();
            addTopItem("nft", mContext.getString(R.string.nft), getNftText());
            addTopItemWithFiat("fee", mContext.getString(R.string.fee), getFeeText(), getFeeFiatText());
        } else {
            addTopItemWithFiat("amount", mContext.getString(R.string.amount), getAmountText(), getAmountFiatText());
            addTopItemWithFiat("fee", mContext.getString(R.string.fee), getFeeText(), getFeeFiatText());
            // Added with empty text; updateTotalView fills it in or hides it.
            addTopItem("total", mContext.getString(R.string.total), "");
            updateTotalView();
        }
        addToItem();
        updateChainView();
        // Both branches add a "fee" row before this call, and setupFeeBubble needs that row when
        // the coin is TRON.
        setupFeeBubble();
        updateErrorTips();
    }

    public void addTopItem(String id, String title, String description) {
        LinearLayout linearLayout = addItemView(layoutTop, title, description, null);
        itemViews.put(id, linearLayout);
    }

    public void addTopItemWithFiat(String id, String title, String description, String descriptionFiat) {
        LinearLayout linearLayout = addItemView(layoutTop, title, description, descriptionFiat);
        itemViews.put(id, linearLayout);
    }

    /**
     * Builds one row: a vertical block with 16dp side padding and 8dp top and bottom padding. Its
     * first line has the title on the left and the main value end-aligned to the right of the
     * title. Its second line has a hidden info icon and the fiat text. Every row reuses the same
     * four view ids, so callers must look children up through the returned row and not through the
     * activity.
     */
    private LinearLayout addItemView(LinearLayout root, String title, String description, String descriptionFiat) {
        Log.e("TAG", "addItemView: " + descriptionFiat);
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(DensityUtils.dip2px(mContext, 16), DensityUtils.dip2px(mContext, 8),
                DensityUtils.dip2px(mContext, 16), DensityUtils.dip2px(mContext, 8));
        root.addView(linearLayout, lp2);

        RelativeLayout symbolLayout = new RelativeLayout(mContext);

        symbolLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(symbolLayout);

        AppCompatTextView top = new AppCompatTextView(mContext);
        top.setId(R.id.transerSubTitle);
        RelativeLayout.LayoutParams topParm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        top.setTextSize(14);
        top.setTextColor(ContextCompat.getColor(mContext, R.color.color_50FFFFFF));
        symbolLayout.addView(top, topParm);
        FuncitonXAlignTextView alignTextView = new FuncitonXAlignTextView(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        // Placing the value to the right of the title, while it also fills to the end, lets a long
        // value wrap inside the space left over instead of overlapping the title.
        lp.addRule(RelativeLayout.RIGHT_OF, top.getId());
        alignTextView.setTextSize(16);
        alignTextView.setGravity(Gravity.END);
        alignTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        alignTextView.setPadding(DensityUtils.dip2px(mContext, 16), 0, 0, 0);
        alignTextView.setId(R.id.transerDigital);
        FontHelper.applyMediumFont(mContext, alignTextView);
        symbolLayout.addView(alignTextView, lp);

        RelativeLayout layoutAmountFiat = new RelativeLayout(mContext);
        linearLayout.addView(layoutAmountFiat, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppCompatImageView bottoImg = new AppCompatImageView(mContext);
        bottoImg.setImageResource(R.drawable.info);
        bottoImg.setId(R.id.transerImg);
        RelativeLayout.LayoutParams blp1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutAmountFiat.addView(bottoImg, blp1);
        AppCompatTextView bottomText = new AppCompatTextView(mContext);
        RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        blp.addRule(RelativeLayout.ALIGN_PARENT_END);
        blp.addRule(RelativeLayout.RIGHT_OF, bottoImg.getId());
        bottomText.setTextSize(14);
        bottomText.setGravity(Gravity.END);
        bottomText.setTextColor(ContextCompat.getColor(mContext, R.color.color_50FFFFFF));
        bottomText.setPadding(DensityUtils.dip2px(mContext, 16), 0, 0, 0);
        FontHelper.applySecondaryFont(mContext, bottomText);
        bottomText.setId(R.id.transerLegal);
        layoutAmountFiat.addView(bottomText, blp);
        top.setText(title);
        alignTextView.setAutoSplitText(description);
        // The info icon starts hidden; setupFeeBubble reveals it only on the TRON fee row.
        bottoImg.setVisibility(View.GONE);
        // A null fiat text leaves the second line empty.
        bottomText.setText(descriptionFiat);
        return linearLayout;
    }

    /**
     * Fills the total row with amount plus fee, or hides it. TRON and BINANCE never show a total.
     * The EVM-style chains and BITCOIN take the fee from showData in the coin's own symbol. Every
     * other coin takes it from the fx fee model. A total appears only when the fee denom matches
     * the amount denom.
     */
    private void updateTotalView() {
        LinearLayout layoutTotal = itemViews.get("total");
        FuncitonXAlignTextView digitTotal = (FuncitonXAlignTextView) layoutTotal.findViewById(R.id.transerDigital);
        AppCompatTextView legalTotal = (AppCompatTextView) layoutTotal.findViewById(R.id.transerLegal);
        TransactionShowData showData = payTransaction.getTransactionShowData();
        AmountModel amountModel = showData.getAmount();
        String feeDenom;
        String feeAmount;
        switch (payTransaction.getCoin()) {
            case TRON:
            case BINANCE:
                layoutTotal.setVisibility(View.GONE);
                return;
            case ETHEREUM:
            case POLYGON:
            case BINANCE_SMART_CHAIN:
            case BITCOIN:
                feeDenom = payTransaction.getCoin().getSymbol();
                feeAmount = showData.getFee();
                break;
            default:
                AmountModel feeModel = payTransaction.getTransactionShowData().getFxFee();
                feeDenom = feeModel.getDenom();
                feeAmount = feeModel.getAmount();
        }
        if (!amountModel.getDenom().equals(feeDenom)) {// denom 不一样 不计算总数
            layoutTotal.setVisibility(View.GONE);
            return;
        }

        // The fee is scaled with the amount's decimals, because the denoms are already known to
        // match. For example, with 18 decimals, an amount of 1500000000000000000 plus a fee of
        // 21000000000000 gives 1.5 + 0.000021 = 1.500021.
        String totalAmount = NumberFormatter.toPlainTokenAmount(amountModel.getDecimals(), amountModel.getAmount());
        String totalFee = NumberFormatter.toPlainTokenAmount(amountModel.getDecimals(), feeAmount);

        totalAmount = new BigDecimal(totalAmount).add(new BigDecimal(totalFee)).toPlainString();
        // Zero decimals are passed because the sum is already in whole units.
        digitTotal.setAutoSplitText(NumberFormatter.formatTokenAmount(0, totalAmount)
                + " " + amountModel.getDenom());
        RateModel rateModel = User.getRate(amountModel.getDenom());
        if (rateModel != null && showRate) {
            // The fiat total is the whole-unit total times the rate of the amount's denom, for
            // example 1.500021 × 2 = 3.000042.
            totalAmount = new BigDecimal(totalAmount).multiply(new BigDecimal(rateModel.getRate())).toPlainString();
            legalTotal.setText(RateSymbolStore.getInstance().getRateSymbol()
                    + " " + NumberFormatter.formatShortAmount(totalAmount));
        } else {
            legalTotal.setVisibility(View.GONE);
        }
    }

    private String getAmountText() {
        AmountModel amountModel = payTransaction.getTransactionShowData().getAmount();
        // Delegation reward transfers show the amount string exactly as it is stored, with no
        // scaling and no denom.
        if (payTransaction.getTransferAction() == NTransferAction.DELEGATE_REWARD_TRANSANSFER) {
            return amountModel.getAmount();
        }
        return NumberFormatter.formatTokenAmount(amountModel.getDecimals()
                , amountModel.getAmount())
                + " " + amountModel.getDenom();
    }

    /**
     * The six listed coins report their fee in native base units, which are formatted with the
     * coin's decimals and symbol. Any other coin uses the fx fee model's own denom and decimals.
     */
    private String getFeeText() {
        TransactionShowData showData = payTransaction.getTransactionShowData();
        switch (payTransaction.getCoin()) {
            case BINANCE:
            case TRON:
            case ETHEREUM:
            case POLYGON:
            case BINANCE_SMART_CHAIN:
            case BITCOIN:
                Coin coin = payTransaction.getCoin();
                return NumberFormatter.formatTokenAmount(coin.getDecimals(),
                        showData.getFee())
                        + " " + coin.getSymbol();
            default:
                AmountModel feeModel = payTransaction.getTransactionShowData().getFxFee();
                String feeDenom = feeModel.getDenom();
                return NumberFormatter.formatTokenAmount(feeModel.getDecimals(),
                        feeModel.getAmount())
                        + " " + feeDenom;
        }
    }

    /**
     * Returns null for a reward transfer, when there is no rate, or when fiat is off; the row's
     * fiat line is then left empty.
     */
    private String getAmountFiatText() {
        AmountModel amountModel = payTransaction.getTransactionShowData().getAmount();
        if (payTransaction.getTransferAction() == NTransferAction.DELEGATE_REWARD_TRANSANSFER) {
            return null;
        }
        RateModel rateModel = User.getRate(amountModel.getDenom());
        if (rateModel != null && showRate) {
            String amountFiat = NumberFormatter.toPlainTokenAmount(amountModel.getDecimals(), amountModel.getAmount());
            amountFiat = new BigDecimal(amountFiat).multiply(new BigDecimal(rateModel.getRate())).toPlainString();
            return RateSymbolStore.getInstance().getRateSymbol()
                    + " " + NumberFormatter.formatShortAmount(amountFiat);
        }
        return null;
    }

    /**
     * Follows the same coin split as getFeeText, so the rate used here is always the one for the
     * denom the fee is shown in. Returns null when there is no rate or when fiat is off.
     */
    private String getFeeFiatText() {
        TransactionShowData showData = payTransaction.getTransactionShowData();
        switch (payTransaction.getCoin()) {
            case BINANCE:
            case TRON:
            case ETHEREUM:
            case POLYGON:
            case BINANCE_SMART_CHAIN:
            case BITCOIN:
                Coin coin = payTransaction.getCoin();
                RateModel rateModel = User.getRate(coin.getSymbol());
                if (rateModel != null && showRate) {
                    String feeFiat = NumberFormatter.toPlainTokenAmount(coin.getDecimals(), showData.getFee());
                    feeFiat = new BigDecimal(feeFiat).multiply(new BigDecimal(rateModel.getRate())).toPlainString();
                    return RateSymbolStore.getInstance().getRateSymbol()
                            + " " + NumberFormatter.formatShortAmount(feeFiat);
                }
                return null;
            default:
                AmountModel feeModel = payTransaction.getTransactionShowData().getFxFee();
                RateModel fxRateModel = User.getRate(feeModel.getDenom());
                if (fxRateModel != null && showRate) {
                    String feeFiat = NumberFormatter.toPlainTokenAmount(feeModel.getDecimals(), feeModel.getAmount());
                    feeFiat = new BigDecimal(feeFiat).multiply(new BigDecimal(fxRateModel.getRate())).toPlainString();
                    return RateSymbolStore.getInstance().getRateSymbol()
                            + " " + NumberFormatter.formatShortAmount(feeFiat);
                }
                return null;
        }
    }

    private String getNftText() {
        CoinNftModel model = payTransaction.getTransactionShowData().getNftModel();
        // For example, the name "Punk" with token id 42 shows as "Punk-42".
        return model.getName() + "-" + model.getTokenId();
    }

    public String getFromAddressText() {
        TransactionShowData showData = payTransaction.getTransactionShowData();
        return showData.getFromAddress();
    }

    /**
     * A non-empty recipient name wins over the address and is shown with a leading "@".
     */
    public String getToAddressOrName() {
        TransactionShowData showData = payTransaction.getTransactionShowData();
        if (!TextUtils.isEmpty(showData.getToName())) {
            return "@" + showData.getToName();
        }
        return showData.getToAddress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the activity has started finishing, so whatever listens for the BACK event
        // learns that this confirmation was abandoned.
        postBackEvent();
    }

    @OnClick({R.id.img_back, R.id.btn_pay})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_pay) {
            // The full model goes on to the password screen under the same key it arrived with.
            Intent intent = new Intent(mContext, PayPassActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payTransaction));
            this.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this)
                    .toBundle());
            // Closes this screen only after the shared transition has played, so the user cannot
            // come back to it.
            finishAfterTransition();
        } else if (id == R.id.img_back) {
            // Goes through onBackPressed so the back arrow also posts the BACK event.
            this.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void postBackEvent() {
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
    }

    /**
     * For a coin whose parent is Ethereum, a transaction that carries call data other than an
     * empty "0x" is labelled "other" on the chain view. Every other case passes an empty label.
     */
    public void updateChainView() {
        if (payTransaction.getCoin().getParentCoin() == Coin.ETHEREUM) {
            EthereumTransationData transationData = payTransaction.getPayTransactionData().getEthereumTransationData();
            if (!TextUtils.isEmpty(transationData.getData())
                    && !transationData.getData().equals("0x")) {
                coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(payTransaction.getCoin()), "other");
                return;
            }
        }
        coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(payTransaction.getCoin()), "");
    }

    private void loadNftImage() {
        CoinNftModel model = payTransaction.getTransactionShowData().getNftModel();
        imgNft.setVisibility(View.VISIBLE);
        // When no cached NFT model exists, an empty image path is passed in its place.
        if (model.getNftCacheModel() == null) {
            GlideUtils.dispNftRoundedImageView(mContext, 16, "", imgNft);
        } else {
            GlideUtils.dispNftRoundedImageView(mContext, 16, model.getNftCacheModel().getSmallImage(), imgNft);
        }
    }

    /**
     * Only TRON gets the fee explanation icon. It requires that the "fee" row already exists,
     * which both branches of initData ensure.
     */
    public void setupFeeBubble() {
        if (payTransaction.getCoin() == Coin.TRON) {
            LinearLayout linearLayout = itemViews.get("fee");
            AppCompatImageView imgInfo = (AppCompatImageView) linearLayout.findViewById(R.id.transerImg);
            imgInfo.setVisibility(View.VISIBLE);
            imgInfo.setOnClickListener(v -> showFeeBubble(imgInfo, v));
        }
    }

    /**
     * Hides the balance warning for FX_COIN and BITCOIN family coins. For every other coin it
     * compares what the transaction draws, which is the fee plus the amount when the amount is
     * paid in the chain coin, against the chain balance. All three strings are parsed as raw
     * numbers, so they must share one unit. For example, an amount of 1000 plus a fee of 21 is
     * 1021, which is more than a balance of 1010, so the warning and cancel button show and the
     * pay button hides.
     */
    public void updateErrorTips() {
        if (payTransaction.getCoin().getParentCoin() == Coin.FX_COIN || payTransaction.getCoin().getParentCoin() == Coin.BITCOIN) {
            tvErrorTips.setVisibility(View.GONE);
            btnCancle.setVisibility(View.GONE);
            return;
        }
        AmountModel amountModel = payTransaction.getTransactionShowData().getAmount();
        String fee = payTransaction.getTransactionShowData().getFee();
        String chainAmount = payTransaction.getChainAmount();
        BigDecimal deno = BigDecimal.ZERO;
        // The amount only draws on the chain balance when it is paid in the chain's own coin
        if (amountModel.getDenom().equals(payTransaction.getCoin().getSymbol())) {
            deno = deno.add(new BigDecimal(amountModel.getAmount()));
        }
        BigDecimal total = deno.add(new BigDecimal(fee));
        if (total.compareTo(new BigDecimal(chainAmount)) > 0) {
            tvErrorTips.setVisibility(View.VISIBLE);
            btnCancle.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.GONE);
            // The message shows the chain balance, formatted with the coin's decimals and symbol.
            tvErrorTips.setText(String.format(getString(R.string.broadcast_tx_balance), NumberFormatter.formatCompactAmount(payTransaction.getCoin().getDecimals(), chainAmount) + " " + payTransaction.getCoin().getSymbol()));
        } else {
            tvErrorTips.setVisibility(View.GONE);
            btnCancle.setVisibility(View.GONE);
            btnPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the bubble text in this order: a new account comes first, then a plain transfer
     * contract gets the energy text, and anything else gets the bandwidth text. The popup shows
     * above the info icon, centred, with a transparent background.
     */
    private void showFeeBubble(AppCompatImageView tvConfirm, View view) {
        int layoutId;
        if(payTransaction.getPayTransactionData().getTronTransationData().getTronFee().isNewAccount()){
            layoutId =R.layout.bubble_tron_new_account;
        }else if(payTransaction.getPayTransactionData().getTronTransationData().getTronTranserType()== TronTranserType.TRANSFER_CONTRACT){
            layoutId = R.layout.bubble_tron_energy;
        }else{
            layoutId=R.layout.bubble_tron_bandwith;
        }
        QuickPopupBuilder.with(mContext)
                .contentView(layoutId)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                        .backgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent)))
                .show(tvConfirm);
    }
}
