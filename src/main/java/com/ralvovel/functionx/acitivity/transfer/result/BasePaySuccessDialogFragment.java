/*
 * Shows the outcome of a submitted transaction in a dialog: the amount or NFT, the recipient, a
 * type title, the fee and a status that starts as pending. initData fills these from payModel,
 * choosing per-chain helpers by coin, then observes block-change events from a shared
 * BlockViewModel. onBlockChanged matches events to transationResult's hash and routes each match
 * through updateTransactionStatus, which refreshes the fee, type, status views and cross-chain
 * fee. The Home, Done and back actions pop the send, swap, staking and deposit/withdraw activities
 * and then post true to one of two LiveData callbacks. statusText exists only after addStatusView
 * runs from initView, and the status methods rely on it.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.base.BaseDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.aave.DepositActivity;
import com.ralvovel.functionx.acitivity.aave.WithdrawActivity;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.npxsswap.PxsSwapActivity;
import com.ralvovel.functionx.acitivity.staking.StakingClaimActivity;
import com.ralvovel.functionx.acitivity.staking.StakingTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.SendAddressActivity;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.listener.AppBarStateChangeListener;
import com.ralvovel.functionx.model.BlockChangedModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.utils.ResizableImageView;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;
import com.ralvovel.functionx.viewmodel.BlockViewModel;
import com.ralvovel.functionx.viewmodel.BlockViewModelFactory;

import app.format.FeeConverter;
import app.helper.BrowserUtils;
import app.helper.ExplorerUrlBuilder;
import app.helper.NumberFormatter;
import app.helper.TransactionTypeHelper;

import java.util.List;

import org.web3j.utils.Numeric;

public class BasePaySuccessDialogFragment extends BaseDialogFragment {
    /**
     * Container that addStatusView fills with the shared status layout; its text view becomes
     * statusText.
     */
    @BindView(R.id.layout_state)
    RelativeLayout layoutState;
    @BindView(R.id.tv_digital_balance)
    FuncitonXAlignTextView tvDigitalBalance;
    @BindView(R.id.tv_digital_fee)
    FuncitonXAlignTextView tvDigitalFee;
    @BindView(R.id.btn_home)
    AppCompatButton btnHome;
    @BindView(R.id.small_check)
    ImageView smallCheck;
    @BindView(R.id.big_check)
    ImageView bigCheck;
    @BindView(R.id.small_loading)
    LoadingView smallLoading;
    @BindView(R.id.big_loading)
    LoadingView bigLoading;
    @BindView(R.id.tv_fee_legal)
    AppCompatTextView tvFeeLegal;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.view_coin_chain)
    FunctionxCoinChainView viewCoinChain;
    @BindView(R.id.rl_layout_help)
    RelativeLayout rlLayoutHelp;
    @BindView(R.id.layout_fee)
    LinearLayout layoutFee;
    @BindView(R.id.tv_title_status)
    AppCompatTextView tvTitleStatus;
    @BindView(R.id.layout_amount)
    RelativeLayout layoutAmount;
    @BindView(R.id.imgNft)
    ResizableImageView imgNft;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    /**
     * Header block, despite its name a RelativeLayout, that appBarListener fades out as the app
     * bar collapses.
     */
    @BindView(R.id.layout_head)
    RelativeLayout linearLayout;
    @BindView(R.id.tv_type)
    AppCompatTextView tvType;
    @BindView(R.id.tv_send_title)
    AppCompatTextView tvSendTitle;
    @BindView(R.id.tv_send_to)
    AppCompatTextView tvSendTo;
    @BindView(R.id.tv_amount_title)
    AppCompatTextView tvAmountTitle;
    @BindView(R.id.tv_tips)
    AppCompatTextView tvTips;
    @BindView(R.id.tv_broadcast_tx_title)
    AppCompatTextView tvBroadcastTxTitle;

    /**
     * This holds the last dialog on which show() was called. It is set after super.show() and
     * cleared when that dialog is destroyed.
     */
    public static androidx.fragment.app.DialogFragment currentDialog;
    /**
     * Rebuilt on every updateFee call as a space plus the coin symbol, so it always matches
     * payModel's current coin.
     */
    private String coinSuffix;
    /**
     * Set by the constructor or restored in onCreate; supplies the coin, the display data and the
     * per-chain payload read by every update method.
     */
    public PayTransactionModel payModel;
    /**
     * Supplies the hash used both to match block-change events and to build the explorer link.
     */
    public TransationResult transationResult;
    /**
     * Neither LiveData is written by onSaveInstanceState, so after recreation through the no-arg
     * constructor both stay null; handleBack and handleDone check for that.
     */
    private MutableLiveData<Boolean> doneLiveData;
    private MutableLiveData<Boolean> homeLiveData;

    /**
     * Lets the framework recreate the fragment; payModel and transationResult then come from the
     * saved state in onCreate.
     */
    public BasePaySuccessDialogFragment() {
    }

    /**
     * Stores the caller's references as given; newInstance is a thin wrapper around this
     * constructor.
     */
    public BasePaySuccessDialogFragment(PayTransactionModel payModel, TransationResult transationResult, MutableLiveData<Boolean> doneLiveData, MutableLiveData<Boolean> homeLiveData) {
        this.payModel = payModel;
        this.transationResult = transationResult;
        this.doneLiveData = doneLiveData;
        this.homeLiveData = homeLiveData;
    }

    /**
     * Opens the page inside the app's WebViewActivity through the "key_url" extra, unlike the help
     * link in clickView, which goes to an external browser.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("key_url", url);
        startActivity(intent);
    }

    /**
     * Swaps between the header and the toolbar as the app bar collapses: the state callbacks set
     * visibility, and offset changes drive the alpha values.
     */
    private AppBarStateChangeListener appBarListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            switch (state) {
                case COLLAPSED:
                    toolbar.setVisibility(View.VISIBLE);
                    break;
                case EXPANDED:
                    toolbar.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            super.onOffsetChanged(appBarLayout, offset);
            // Fraction of the app bar that has collapsed, 0 when fully expanded and 1 when fully
            // collapsed. For example, a scroll range of 400 and an offset of -100 give 0.25.
            float percentage = (float) -offset / (float) appBarLayout.getTotalScrollRange();
            // The factor of 4 fades the header four times faster than the bar collapses: at 0.25
            // its alpha is already 1 - 1 = 0.
            linearLayout.setAlpha((float) (1 - percentage * 4));
            // Any collapse at all shows the toolbar at the same fraction as its alpha; at exactly
            // 0, the INVISIBLE set by the EXPANDED state stays.
            if (percentage > 0) {
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setAlpha(percentage);
            }
        }

        // The overload with its parameters reversed is left empty, so only the two callbacks above
        // react.
        @Override
        public void onOffsetChanged(int verticalOffset, AppBarLayout appBarLayout) {

        }
    };


    public static BasePaySuccessDialogFragment newInstance(PayTransactionModel payTransactionModel, TransationResult transationResult, MutableLiveData<Boolean> finishLiveData, MutableLiveData<Boolean> homeLiveData) {
        return new BasePaySuccessDialogFragment(payTransactionModel, transationResult, finishLiveData, homeLiveData);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.base_fragment_pay_transaction_success;
    }

    @Override
    public void initView(View contentView) {
        // Runs the status-layout inflation that assigns statusText, which updateStatusText needs
        // later.
        addStatusView(layoutState);
    }

    @Override
    public boolean isBlurEngine() {
        return false;
    }

    @Override
    public void onBackClickListener() {
        // After the base back handling, it goes through handleBack, which signals homeLiveData,
        // not doneLiveData.
        super.onBackClickListener();
        handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fills fields the constructor did not already set, so a freshly built instance keeps
        // its arguments.
        if (payModel == null) {
            payModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data1");
        }
        if (transationResult == null) {
            transationResult = (TransationResult) savedInstanceState.getSerializable("key_data2");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read in onCreate; both models go in as Serializable, and the casts
        // there depend on it.
        outState.putSerializable("key_data1", payModel);
        outState.putSerializable("key_data2", transationResult);
    }

    /**
     * Pops every activity in the transaction flows that can lead here, then signals home.
     * postValue delivers the value to observers on the main thread later, not within this call.
     */
    public void handleBack() {
        Log.d("BasePaySuccessDialogFragment", "clickBack: ");
        ActivityManager.getInstance().popActivity(SendAmountActivity.class);
        ActivityManager.getInstance().popActivity(SendAddressActivity.class);
        ActivityManager.getInstance().popActivity(PxsSwapActivity.class);
        ActivityManager.getInstance().popActivity(StakingClaimActivity.class);
        ActivityManager.getInstance().popActivity(StakingTransactionActivity.class);
        ActivityManager.getInstance().popActivity(DepositActivity.class);
        ActivityManager.getInstance().popActivity(WithdrawActivity.class);
        if (homeLiveData != null) {
            homeLiveData.postValue(true);
        }
    }

    /**
     * Same activity clean-up as handleBack, but it signals doneLiveData, so the caller can tell
     * Done apart from Home or back.
     */
    public void handleDone() {
        Log.d("BasePaySuccessDialogFragment", "clickDone: ");
        ActivityManager.getInstance().popActivity(SendAmountActivity.class);
        ActivityManager.getInstance().popActivity(SendAddressActivity.class);
        ActivityManager.getInstance().popActivity(PxsSwapActivity.class);
        ActivityManager.getInstance().popActivity(StakingClaimActivity.class);
        ActivityManager.getInstance().popActivity(StakingTransactionActivity.class);
        ActivityManager.getInstance().popActivity(DepositActivity.class);
        ActivityManager.getInstance().popActivity(WithdrawActivity.class);
        if (doneLiveData != null) {
            doneLiveData.postValue(true);
        }
    }

    @Override
    public void initData() {
        // Without both models there is nothing to show, so the dialog closes before any view is
        // touched.
        if (payModel == null || transationResult == null) {
            dismiss();
            return;
        }
        // An NFT model in the display data takes priority; otherwise the fungible amount is shown.
        if (payModel.getTransactionShowData().getNftModel() != null) {
            showNft();
        } else {
            showAmount();
        }
        showToAddress();
        updateType();
        updateFeeByCoin();
        // The status always starts as pending, before any block-change event arrives.
        showPendingState();
        observeBlockChanged();
        // For coins whose parent is Ethereum, call data that is neither empty nor just "0x" means
        // a contract call and passes "other". For example, data "0x1234" gives "other", while "0x"
        // or "" gives "".
        if (payModel.getCoin().getParentCoin() == Coin.ETHEREUM && (!TextUtils.isEmpty(payModel.getPayTransactionData().getEthereumTransationData().getData()) && !payModel.getPayTransactionData().getEthereumTransationData().getData().equals("0x"))) {
            viewCoinChain.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(payModel.getCoin()), "other");
        } else {
            viewCoinChain.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(payModel.getCoin()), "");
        }
        // The listener is attached last, once the header and toolbar content has been set.
        appBarLayout.addOnOffsetChangedListener(appBarListener);
    }

    public void showPendingState() {
        Coin coin = payModel.getCoin();
        coin.ordinal();
        // Sets the initial loader state and the pending texts and colours through the same path
        // that block events use later.
        updateStatusViews(true, BlockState.PENDING);
    }

    /**
     * Shows the NFT image and labels the amount row with the NFT's name and token id joined by a
     * dash, for example "Punk-42".
     */
    public void showNft() {
        CoinNftModel imgModel = payModel.getTransactionShowData().getNftModel();
        imgNft.setVisibility(View.VISIBLE);
        tvAmountTitle.setText(R.string.nft);
        tvDigitalBalance.setText(imgModel.getName() + "-" + imgModel.getTokenId());
        if (imgModel.getNftCacheModel() == null) {
            // With no cached model, an empty image URL is passed, and what GlideUtils shows in
            // that case is decided there.
            GlideUtils.dispNftRoundedImageView(mContext, 16, "", imgNft);
        } else {
            GlideUtils.dispNftRoundedImageView(mContext, 16, imgModel.getNftCacheModel().getSmallImage(), imgNft);
        }
    }

    public void showAmount() {
        AmountModel amountModel = payModel.getTransactionShowData().getAmount();
        // The raw amount is scaled by the model's decimals and followed by its denom.
        tvDigitalBalance.setAutoSplitText(NumberFormatter.formatTokenAmount(amountModel.getDecimals(), amountModel.getAmount()) + " " + amountModel.getDenom());
    }

    public void showToAddress() {
        tvSendTo.setText(payModel.getTransactionShowData().getToAddress());
    }

    /**
     * When pending is true, both loaders show and both checks hide; otherwise the opposite.
     * SUCCESS changes only the status line, so the main title and broadcast title keep the pending
     * text set earlier.
     */
    public void updateStatusViews(boolean pending, BlockState state) {
        bigLoading.setVisibility(pending ? View.VISIBLE : View.GONE);
        smallLoading.setVisibility(pending ? View.VISIBLE : View.GONE);
        bigCheck.setVisibility(pending ? View.GONE : View.VISIBLE);
        smallCheck.setVisibility(pending ? View.GONE : View.VISIBLE);
        updateStatusText(state);
        updateTips(state);
        switch (state) {
            case FAIL:
            case REPLACED:
                tvTitleStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
                tvTitleStatus.setText(R.string.token_history_failed);
                // REPLACED shares the failure colour, titles and warning icon, and differs only in
                // the status word.
                if (state == BlockState.REPLACED) {
                    tvTitleStatus.setText("Replaced");
                }
                tvBroadcastTxTitle.setText(R.string.notice_transaction_failed_title);
                tvTitle.setText(R.string.notice_transaction_failed_title);
                bigCheck.setBackgroundResource(R.drawable.warning);
                smallCheck.setBackgroundResource(R.drawable.warning);
                break;
            case SUCCESS:
                tvTitleStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_50FFFFFF));
                tvTitleStatus.setText(R.string.token_history_success);
                break;
            case PENDING:
                tvTitleStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_5B8FF9));
                tvTitleStatus.setText(R.string.token_history_pending);
                tvBroadcastTxTitle.setText(R.string.broadcast_tx_transaction_pending_title);
                tvTitle.setText(R.string.broadcast_tx_transaction_pending_title);
                break;
        }
    }

    /**
     * Mirrors the status word on the inflated statusText. SUCCESS uses color_FFFFFF here but
     * color_50FFFFFF on tvTitleStatus.
     */
    public void updateStatusText(BlockState state) {
        switch (state) {
            case FAIL:
            case REPLACED:
                statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
                statusText.setText(R.string.token_history_failed);
                if (state == BlockState.REPLACED) {
                    statusText.setText("Replaced");
                }
                break;
            case SUCCESS:
                statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                statusText.setText(R.string.token_history_success);
                break;
            case PENDING:
                statusText.setTextColor(ContextCompat.getColor(mContext, R.color.color_5B8FF9));
                statusText.setText(R.string.token_history_pending);
                break;
        }
    }

    /**
     * Only SUCCESS and PENDING have tips; FAIL and REPLACED leave whatever tip was shown before.
     */
    public void updateTips(BlockState state) {
        switch (state) {
            case SUCCESS:
                tvTips.setText(R.string.broadcast_tx_submit_success_tip);
                break;
            case PENDING:
                tvTips.setText(R.string.broadcast_tx_transaction_pending_tip);
                break;
        }
    }

    /**
     * Picks the type-title helper by coin: EVM chains decode call data, BITCOIN and BINANCE always
     * show Transfer, TRON reads its payload, and every other coin uses the Function X payload.
     */
    public void updateType() {
        Coin coin = payModel.getCoin();
        switch (coin) {
            case ETHEREUM:
            case POLYGON:
            case BINANCE_SMART_CHAIN:
                updateEthereumType();
                break;
            case BITCOIN:
            case BINANCE:
                updateTransferType();
                break;
            case TRON:
                updateTronType();
                break;
            default:
                updateNoneType();
                break;
        }
    }

    public void updateTransferType() {
        tvType.setText(MsgType.TRANSFER.getTitle());
    }

    /**
     * Only TRANSFER_CONTRACT payloads decode a method id from the call data, after a 0x prefix is
     * ensured; every other Tron payload type is titled as a plain transfer.
     */
    public void updateTronType() {
        TronTransationData tronTransationData = payModel.getPayTransactionData().getTronTransationData();
        if (tronTransationData.getTronTranserType() == TronTranserType.TRANSFER_CONTRACT) {
            String methodId = TransactionTypeHelper.getMethodId(Numeric.prependHexPrefix(tronTransationData.getData()));
            String title = "";
            switch (MsgType.getMethodId(methodId)) {
                case CROSS_CHAIN_TO_FX:
                    // A cross-chain call gets "SendTo" plus the destination chain coin's
                    // description, not the generic title.
                    title = "SendTo" + payModel.getTransactionShowData().getToServiceChainType().getCoin().getDescribe();
                    break;
                default:
                    title = MsgType.getMethodId(methodId).getTitle();
                    break;
            }
            tvType.setText(title);
        } else {
            tvType.setText(MsgType.TRANSFER.getTitle());
        }
    }

    public void updateEthereumType() {
        // The title is derived from the Ethereum payload's call data; it is called again on each
        // block event for EVM coins.
        String methodId = TransactionTypeHelper.getMethodTitle(payModel.getPayTransactionData().getEthereumTransationData().getData());
        // A value of -1 means no destination chain; only with a destination set can a cross-chain
        // title be rewritten to "SendTo" plus that chain's description.
        if (payModel.getTransactionShowData().getToChainType() != -1) {
            Coin crossCoin = payModel.getTransactionShowData().getToServiceChainType().getCoin();
            if (methodId.equals(MsgType.CROSS_CHAIN_TO_FX.getTitle())) {
                tvType.setText("SendTo" + crossCoin.getDescribe());
                return;
            }
        }
        tvType.setText(methodId);
    }

    public void updateNoneType() {
        // With no fx data the transaction is titled as a plain transfer. MSG_TRANSFER and
        // MSG_SEND_TO_EXTERNAL both become "SendTo" plus the destination chain's description.
        FunctionXTransationData xTransationData = payModel.getPayTransactionData().getNoneTransationData();
        if (xTransationData.getFxData() == null) {
            tvType.setText(MsgType.TRANSFER.getTitle());
        } else {
            MsgType msgType = xTransationData.getFxData().getMsgType();
            String title = "";
            switch (msgType) {
                case MSG_TRANSFER:
                case MSG_SEND_TO_EXTERNAL:
                    title = "SendTo" + payModel.getTransactionShowData().getToServiceChainType().getCoin().getDescribe();
                    break;
                default:
                    title = msgType.getTitle();
                    break;
            }
            tvType.setText(title);
        }
    }

    /**
     * Sets the fee shown before any block event. BINANCE shares the EVM path here but not in
     * updateTransactionStatus, where it gets status updates only.
     */
    public void updateFeeByCoin() {
        Coin coin = payModel.getCoin();
        switch (coin) {
            case ETHEREUM:
            case POLYGON:
            case BINANCE_SMART_CHAIN:
            case BINANCE:
                // The initial EVM (and Beacon Chain) fee comes from the show data, so the empty
                // fee argument is unused.
                updateFee(true, "", false);
                break;
            case BITCOIN:
                updateBitcoinFee();
                break;
            case TRON:
                // The Tron fee from the display data is scaled by Tron's decimals and marked
                // approximate with "≈".
                updateTronFee("≈" + NumberFormatter.formatTokenAmount(Coin.TRON.getDecimals(), payModel.getTransactionShowData().getFee()));
                break;
            default:
                updateFxFee();
                break;
        }
    }

    /**
     * The fee comes from the Bitcoin payload, not the display data, is shown without "≈", and
     * leaves tvFeeLegal as it was.
     */
    public void updateBitcoinFee() {
        Coin coin = payModel.getCoin();
        BitcoinTransationData bitcoinTransationData = payModel.getPayTransactionData().getBitcoinTransationData();
        String amount = FeeConverter.INSTANCE.formatUnits(bitcoinTransationData.getFee(), Coin.BITCOIN.getDecimals());
        tvDigitalFee.setAutoSplitText(amount + " " + coin.getSymbol());
    }

    public void updateFxFee() {
        AmountModel feeAmount = payModel.getTransactionShowData().getFxFee();
        // Scales by payModel's coin decimals but labels the value with the fee model's own denom.
        tvDigitalFee.setAutoSplitText(NumberFormatter.formatTokenAmount(payModel.getCoin().getDecimals(), feeAmount.getAmount()) + " " + feeAmount.getDenom());
        tvFeeLegal.setVisibility(View.GONE);
    }

    /**
     * Appends the Tron symbol to whatever text it gets: the formatted "≈" value from
     * updateFeeByCoin, or the raw fee string from a block event.
     */
    public void updateTronFee(String fee) {
        tvDigitalFee.setAutoSplitText(fee + " " + Coin.TRON.getSymbol());
    }

    /**
     * While pending, the fee argument is ignored and the display-data fee is reformatted with "≈".
     * Otherwise the argument is used as given. For example, "0.0021" on ETH gives "≈0.0021 ETH",
     * or "0.0021 ETH" when isChangeFees is true.
     */
    public void updateFee(boolean isPending, String fee, boolean isChangeFees) {
        Coin coin = payModel.getCoin();
        coinSuffix = " " + coin.getSymbol();
        if (isPending) {
            fee = payModel.getTransactionShowData().getFee();
            fee = "≈" + NumberFormatter.formatTokenAmount(coin.getDecimals(), fee) + coinSuffix;
        } else {
            fee = fee + coinSuffix;
            if (!isChangeFees) {
                fee = "≈" + fee;
            }
        }
        tvDigitalFee.setAutoSplitText(fee);
        tvFeeLegal.setVisibility(View.GONE);
    }

    /**
     * Acts only on cross-chain method ids. It reads the source and destination states from the
     * extended info and passes them to onCrossChainStates. For an FX destination still pending, it
     * shows the given fee as approximate.
     */
    public void updateCrossChainFee(TransactionModel transactionModel, String fee) {
        MsgType msgType = MsgType.getMethodId(transactionModel.getMethodId());
        if (!msgType.isCorssChain()) return;
        ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel =
                transactionModel.getExtendInfoModel().getUniversalBrokenChain();
        BlockState fromState = BlockState.valueOf(universalBrokenChainModel.getFromChainState());
        BlockState toState = BlockState.valueOf(universalBrokenChainModel.getToChainState());
        Coin coin = Coin.getCoin(universalBrokenChainModel.getToCoin());
        onCrossChainStates(fromState, toState);
        switch (coin) {
            case FX_RALVOVEL:
            case FX_COIN:
            case FX_DEX:
                if (toState == BlockState.PENDING) {
                    updateFee(false, fee, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty here; it is public and non-final, so a subclass can react to the two chain states.
     */
    public void onCrossChainStates(BlockState fromState, BlockState toState) {

    }

    /**
     * EVM coins refresh the fee and type before the status; TRON refreshes the status and then the
     * fee; every other coin, BINANCE and BITCOIN included, updates only the status. The
     * cross-chain step runs in every case and returns early when the method is not cross-chain.
     */
    public void updateTransactionStatus(boolean isPending, String fee, BlockState status, TransactionModel transactionModel) {
        Coin coin = payModel.getCoin();
        switch (coin) {
            case ETHEREUM:
            case POLYGON:
            case BINANCE_SMART_CHAIN:
                updateFee(isPending, fee, transactionModel.isChangeFees());
                updateEthereumType();
                // falls through to the status update
            default:
                updateStatusViews(isPending, status);
                break;
            // Although it comes after default, this label still catches TRON, because a switch
            // matches case labels regardless of their order.
            case TRON:
                updateStatusViews(isPending, status);
                updateTronFee(fee);
                break;
        }
        updateCrossChainFee(transactionModel, fee);
    }

    @OnClick
    public void clickView(View view) {
        // Help opens an external browser, the link opens the block explorer for this hash, and
        // Home and Done dismiss the dialog before signalling.
        switch (view.getId()) {
            case R.id.rl_layout_help:
                BrowserUtils.openBrowser(mContext, "https://support.wallet.example/hc/en-us/articles/transfer-unsuccessful");
                break;
            case R.id.tv_link:
                String hash = transationResult.getHash();
                switch (payModel.getCoin()) {
                    case FX_RALVOVEL:
                    case FX_COIN:
                    case FX_DEX:
                        // Function X hashes need the 0x prefix in the explorer URL; other coins
                        // use the hash as returned.
                        hash = Numeric.prependHexPrefix(transationResult.getHash());
                        break;
                    default:
                        break;
                }
                String url = ExplorerUrlBuilder.getExplorerUrl(payModel.getCoin(), ExplorerType.HASH, hash);
                // An empty URL means no explorer page can be shown, so the click is ignored.
                if (!TextUtils.isEmpty(url)) {
                    openUrl(url);
                }
                break;
            case R.id.btn_home:
                this.dismiss();
                goHome();
                break;
            case R.id.btn_done:
                this.dismiss();
                handleDone();
                break;
        }
    }

    public void addStatusView(RelativeLayout layoutView) {
        // Inflated with no parent and then added to the given container; statusText is then looked
        // up in the inflated view.
        RelativeLayout stateView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_base_state, null);
        layoutView.addView(stateView);
        statusText = (AppCompatTextView) stateView.findViewById(R.id.tv_status);
    }

    /**
     * Assigned only in addStatusView, so any status update that runs before initView would find it
     * null.
     */
    AppCompatTextView statusText;

    public void observeBlockChanged() {
        // Observing with this fragment as lifecycle owner removes the observer when the fragment
        // is destroyed. The ViewModel comes from a shared factory instance, so every open dialog
        // receives the same events.
        BlockViewModelFactory.getInstance().create(BlockViewModel.class).getBlockChangedData().observe(this, model -> {
            onBlockChanged(model);
        });
    }

    public void goHome() {
        ActivityManager.getInstance().goHomeActivity(NewMainActivity.class);
    }

    /**
     * Reacts only to SUCCESS or CROSS_CHAIN_BUILD task states. Every model in the event whose hash
     * equals ours triggers a full status update, so several matches update the dialog several
     * times.
     */
    private void onBlockChanged(BlockChangedModel changedModel) {
        List<TransactionModel> transactionModels = changedModel.getTransactionModel();
        BlockTaskState taskState = changedModel.getTaskState();
        boolean isPending = false;
        String feeText = "";
        String hash = transationResult.getHash();
        // Function X hashes are stored with a 0x prefix
        switch (payModel.getCoin()) {
            case FX_RALVOVEL:
            case FX_COIN:
            case FX_DEX:
                hash = Numeric.prependHexPrefix(hash);
                break;
            default:
                break;
        }
        if (taskState == BlockTaskState.SUCCESS || taskState == BlockTaskState.CROSS_CHAIN_BUILD) {
            for (int i = 0; i < transactionModels.size(); i++) {
                TransactionModel transactionModel = transactionModels.get(i);
                // This is an exact string match, which is why Function X hashes get the 0x prefix
                // above before comparing.
                if (hash.equals(transactionModel.getHash())) {
                    feeText = transactionModel.getFees();
                    int state = transactionModel.getState();
                    BlockState fxState = BlockState.valueOf(state);
                    BlockState state_pending = BlockState.PENDING;
                    BlockState blockState = BlockState.valueOf(state);
                    // A PENDING state keeps the loaders showing; any other state shows the check
                    // with that state's texts, along with the fee text from the same model.
                    if (fxState == state_pending) {
                        isPending = true;
                        updateTransactionStatus(isPending, feeText, blockState, transactionModel);
                    } else {
                        isPending = false;
                        updateTransactionStatus(isPending, feeText, blockState, transactionModel);
                    }
                }
            }
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        currentDialog = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still points to this dialog, so destroying an older dialog
        // does not clear a newer one.
        if (currentDialog == this) {
            currentDialog = null;
        }
    }

}
