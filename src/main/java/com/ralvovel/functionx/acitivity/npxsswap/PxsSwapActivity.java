/*
 * Screen that submits the whole token balance of a picked address to a swap contract. initData
 * starts a gas fee estimate on an IO thread and shows the result on the main thread. Tapping the
 * address row opens a picker whose onAddressSelected stores the chosen coin and address and calls
 * updateSwapViews. The send view's right button then calls submitSwap, which builds the display
 * data and an Ethereum contract call from those stored models and hands them to
 * TransactionManager. coinModel and addressModel are set only by onAddressSelected, so both
 * updateSwapViews and submitSwap depend on a selection having been made.
 */
package com.ralvovel.functionx.acitivity.npxsswap;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.core.ethereum.contract.FuncitonxSwapContract;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectErc20AddressDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import app.helper.NumberFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;

public class PxsSwapActivity extends BaseActivity implements FunctionxChainSendVIew.OnClickButtonListener, PublicSelectErc20AddressDialogFragment.AddressSelectCallback {

    @BindView(com.ralvovel.functionx.R.id.tv_swap_name)
    AppCompatTextView tvSwapName;
    @BindView(com.ralvovel.functionx.R.id.tv_swap_rate)
    AppCompatTextView tvSwapRate;
    @BindView(com.ralvovel.functionx.R.id.view_chain_send)
    FunctionxChainSendVIew chainSendVIew;
    @BindView(com.ralvovel.functionxTest.R.id.iv_chain_coin)
    ImageView ivChainCoin;
    @BindView(com.ralvovel.functionxTest.R.id.tv_chain_address)
    AppCompatTextView tvChainAddress;
    @BindView(com.ralvovel.functionxTest.R.id.tv_chain_title)
    AppCompatTextView tvChainTitle;
    @BindView(com.ralvovel.functionx.R.id.tv_chain_fee)
    AppCompatTextView tvChainFee;

    @BindView(com.ralvovel.functionx.R.id.layout_fx_blur)
    FxBlurLayout fxBlurLayout;


    @BindView(com.ralvovel.functionx.R.id.layout_swap_num)
    LinearLayout layoutSwapNum;

    @BindView(com.ralvovel.functionx.R.id.tv_swap_from)
    FuncitonXAlignTextView tvSwapFrom;
    @BindView(com.ralvovel.functionx.R.id.tv_swap_to)
    FuncitonXAlignTextView tvSwapTo;
    @BindView(com.ralvovel.functionx.R.id.tv_swap_title)
    AppCompatTextView tvSwapTitle;

    @BindView(com.ralvovel.functionx.R.id.tv_amount)
    AppCompatTextView tvAmount;


    /**
     * Coin and address picked in the address dialog; both stay null until onAddressSelected runs.
     */
    private AddressModel addressModel;
    private CoinModel coinModel;



    @Override
    protected int getContentViewId() {
        return R.layout.activity_pxs_swap;
    }

    @Override
    protected void initView() {

        initToolbar();

        setToolBarCenterTitle(R.string.npxs_swap_title);

        tvSwapName.setText(FuncitonxStakingContract.getNpxsSymbol()+"/NPXS");

        GlideUtils.dispCirclelayImageView(this, R.drawable.icon_selectb_512, this.ivChainCoin);

        // Starts with the right button in its normal state; within this class only updateSwapViews
        // moves it to the clickable state.
        this.chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
        this.chainSendVIew.setOnClickButtonListener(this);
        this.chainSendVIew.refreshView();
    }

    @Override
    protected void initData() {
        estimateFee();
    }

    /**
     * Estimate gas fee
     */
    private void estimateFee() {
        // The gas price is read on an IO thread and the label is set on the main thread. Errors go
        // to handleFeeError, which does nothing, so the fee label keeps its previous text.
        Observable.fromCallable(PxsSwapActivity::fetchGasPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gasPriceStr -> {
                    // The fee is the gas price times a fixed 172000. A gas price of 20000000000
                    // gives 3440000000000000, which is then formatted with Ethereum's decimals and
                    // symbol.
                    String fee = new BigDecimal(gasPriceStr)
                            .multiply(new BigDecimal("172000")).toPlainString();
                    Coin coin = Coin.ETHEREUM;
                    tvChainFee.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), fee) + " " + coin.getSymbol());
                }, PxsSwapActivity::handleFeeError);
    }

    private static String fetchGasPrice() {
        return EthereumService.getInstance(Coin.ETHEREUM)
                .getGasPrice().toString();
    }

    private static void handleFeeError(Throwable throwable) {

    }

    private void updateSwapViews() {
        this.tvSwapTitle.setText(R.string.npxs_swap_submit_wallet_address);
        GlideUtils.dispCirclelayImageView(this, coinModel.getImg(), this.ivChainCoin);

        this.tvChainAddress.setText(addressModel.getAddress());
        this.tvChainTitle.setText(NumberFormatter.formatCompactAmount(coinModel.getDecimals() ,addressModel.getDigitalBalance()) + " " + coinModel.getSymbol());

        this.tvChainAddress.setVisibility(View.VISIBLE);
        this.layoutSwapNum.setVisibility(View.VISIBLE);

        // An empty balance shows zero on both sides and keeps the button normal. Returning here
        // also keeps the BigDecimal parsing below from receiving an empty string.
        if (TextUtils.isEmpty(addressModel.getDigitalBalance())) {
            this.tvSwapFrom.setAutoSplitText("0 " + coinModel.getSymbol());
            this.tvSwapTo.setAutoSplitText("0 " + FuncitonxStakingContract.getNpxsSymbol());
            this.chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
            return;
        }

        this.tvSwapFrom.setAutoSplitText(NumberFormatter.formatCompactAmount(coinModel.getDecimals() ,addressModel.getDigitalBalance()) + " " + coinModel.getSymbol());
        // The receiving side shows the balance divided by 1000, formatted with the picked coin's
        // decimals; "2500" becomes "2.5" before formatting.
        this.tvSwapTo.setAutoSplitText(NumberFormatter.formatCompactAmount(coinModel.getDecimals() ,new BigDecimal(addressModel.getDigitalBalance())
                .divide(new BigDecimal(1000)).toPlainString()) + " " + FuncitonxStakingContract.getNpxsSymbol());


        // Only a balance above zero makes the right button clickable, and that button leads to
        // submitSwap through onRightClick.
        if (new BigDecimal(addressModel.getDigitalBalance()).compareTo(BigDecimal.ZERO) > 0) {
            this.chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
        } else {
            this.chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
        }


    }
    private void submitSwap(){

        TransactionShowData showData = new TransactionShowData();
        // The amount shown and sent is the whole balance, which must be an integer string for the
        // BigInteger parse below.
        showData.setAmount(new AmountModel(addressModel.getDigitalBalance(), coinModel.getSymbol(), coinModel.getDecimals()));
        showData.setFromAddress(addressModel.getAddress());
        showData.setToAddress(coinModel.getContract());

        // The call data comes from transferAndCallToAbi with the swap contract address and the
        // balance. The transaction itself targets the token contract with a value of "0".
        String data = FuncitonxSwapContract.transferAndCallToAbi(FuncitonxSwapContract.getFxSwapContract(),
                new BigInteger(addressModel.getDigitalBalance()));

        EthereumTransationData ethereumData=new EthereumTransationData();
        ethereumData.setFromAddress(addressModel.getAddress());
        ethereumData.setToAddress(this.coinModel.getContract());
        ethereumData.setData(data);
        ethereumData.setValue("0");


        // TransactionManager receives the coin, action, display data and Ethereum data through
        // chained setters, and the chain ends with checkPendingTransaction. The success override
        // only defers to the base UI.
        TransactionManager.create(this, fxBlurLayout)
                .setCoin(Coin.ETHEREUM)
                .setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(showData)
                .setEthereumData(ethereumData)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {
                    @Override
                    public void showSuccess(PayTransactionModel model, TransationResult ethSendTxResult) {
                        super.showSuccess(model, ethSendTxResult);

                    }
                }).checkPendingTransaction();
    }


    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public void onRightClick() {
        // The send view's right button is the only caller of submitSwap shown here.
        submitSwap();
    }

    @Override
    public void onLeftClick() {

    }

    @OnClick
    public void clickView(View view){
        switch (view.getId()){
            case com.ralvovel.functionxTest.R.id.rl_select_address_layout:
                // Opens the address picker with "NPXS" and this activity as callback; the choice
                // comes back through onAddressSelected.
                PublicSelectErc20AddressDialogFragment.newInstance("NPXS",this).show(this.getSupportFragmentManager(),"address");
                break;
        }
    }

    @Override
    public void selectBack() {

    }

    @Override
    public void onAddressSelected(CoinModel coinModel, AddressModel addressModel, String totalAmount) {

        this.coinModel = coinModel;
        this.addressModel = addressModel;

        this.tvAmount.setVisibility(View.VISIBLE);

        // totalAmount is shown in Ethereum units. An empty value shows a placeholder string
        // followed by the Ethereum symbol.
        if(TextUtils.isEmpty(totalAmount)){
            this.tvAmount.setText(mContext.getString(R.string.name_null_state_4) + " " + Coin.ETHEREUM.getSymbol());
        }else{
            Coin coin = Coin.ETHEREUM;
            this.tvAmount.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), totalAmount) + " " + coin.getSymbol());
        }

        // Redraws the swap rows from the newly stored models.
        updateSwapViews();
    }

}
