/*
 * Runs the recipient step of a send: the user types, scans or picks an address, and the screen
 * sends either a same-chain transfer or a cross-chain transfer. Each text change goes through
 * onTextChanged and onAddressInputChanged. An address valid for the source coin enables the plain
 * confirm button, which leads to sendNormalTransfer. An address that belongs to another chain goes
 * to dispatchCrossChainAction, which sets operationType and shows the two-button chain view:
 * onLeftClick approves a token allowance and onRightClick sends the cross-chain transaction. Every
 * send builds data from the shared transactionModel and hands it to the TransactionManager
 * builder; one disposable field tracks the async allowance check, asset query or approval poll in
 * progress.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.binance.BinanceTransationData;
import com.ralvovel.core.binance.BinanceType;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.BinanceSmartChainContract;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.ethereum.contract.FuncitonxBridgeContract;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.core.tron.TronService;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.core.tron.contract.TronContract;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.dialog.CrossChainTipsDialog;
import com.ralvovel.functionx.acitivity.transfer.fragment.MineFragment;
import com.ralvovel.functionx.acitivity.transfer.fragment.RecentsFragment;
import com.ralvovel.functionx.acitivity.transfer.result.GenericPaySuccessDialogFragment;
import com.ralvovel.functionx.adapter.NameSendAddressAdaper;
import com.ralvovel.functionx.base.BaseScanActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.listener.AppBarStateChangeListener;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.CrossChainImgView;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.ScaleTransitionPagerTitleView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import io.functionx.acc.AccKey;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.web3j.crypto.Keys;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.utils.Numeric;

import com.ralvovel.functionx.adapter.FragmentListAdapter;

import mapper.CoinModelMapper;

/**
 * Listens on the address field for focus (restyles it) and text (drives all address parsing), and
 * receives the chain send view's left and right button callbacks.
 */
public class SendAddressActivity extends BaseScanActivity
        implements View.OnFocusChangeListener, TextWatcher, FunctionxChainSendVIew.OnClickButtonListener {

    /**
     * Cross-chain step that onLeftClick and onRightClick act on. WEB3_APPROVE is transitional:
     * once an allowance is big enough or an approval is confirmed, it is promoted to
     * ETH_CROSS_DEPOSIT, and from then on the right button sends through the bridge.
     */
    enum OPERATIONTYPE {
        WEB3_APPROVE,
        ETH_CROSS_DEPOSIT,
        FX_CROSS_WITHDRAW,
        BSC_CROSS_DEPOSIT,
        BC_CROSS_WITHDRAW,
    }

    @BindView(R.id.edit_address)
    AppCompatEditText editAddress;
    @BindView(R.id.btn_ok)
    AppCompatTextView btnOk;
    @BindView(R.id.mDetailAppBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.vp_address)
    ViewPager vpAddress;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rv_name)
    RecyclerView rvName;
    @BindView(R.id.layout_fx_blur)
    FxBlurLayout fxBlurLayout;
    /**
     * Despite the name this is a LinearLayout; it is shown only while the asset check in
     * queryAssetStatusAndShowExchange reports true, and hidden on empty input or a false or failed
     * check.
     */
    @BindView(R.id.ll_send_exchange)
    LinearLayout tvSendExchange;
    /**
     * Two-button view with left (approve) and right (send) actions; initData and resetSendState
     * hide it, and the show*State methods reveal it together with an initial button state.
     */
    @BindView(R.id.view_chain)
    FunctionxChainSendVIew chainSendVIew;
    @BindView(R.id.view_cross_chain_img)
    CrossChainImgView crossChainImgView;
    @BindView(R.id.layout_cross_chain)
    LinearLayout layoutCrossChain;
    @BindView(R.id.tv_approve_tips)
    TextView tvApproveTips;
    /**
     * Spinner shown while the asset status query runs; every state method that settles the
     * cross-chain panel hides it again.
     */
    @BindView(R.id.cross_chain_loading)
    LoadingView pbCrossChainLoad;
    /**
     * Master list of recent recipients that have a name; filterRecentNames filters it for the '@'
     * suggestion list, and the adapter starts out holding this same list object.
     */
    private List<RecentAddress> recentAddresses;
    /**
     * Read from the intent extra "key_data" in initView; supplies the coin, coin model, amount,
     * sender address model and any preset recipient or preset cross-chain coin to almost every
     * method here.
     */
    private TransactionModel transactionModel;
    private NameSendAddressAdaper recentAddressAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Recipient chosen so far; a non-empty toName makes the input show "@" plus the name instead
     * of the raw address.
     */
    private String toName;
    private String toAddress;
    /**
     * Destination chain when the recipient belongs to a different chain than the source coin;
     * onAddressInputChanged clears it for a plain same-chain address, while the fragments and the
     * address resolver set it.
     */
    private Coin crossCoin;
    /**
     * Set to true by startApprove; afterwards handleApproveResult moves the right button to
     * RIGHT_CLICK instead of RIGHT_SINGLE_CLICK.
     */
    private boolean approvePending;
    /**
     * Null means no cross-chain flow is active. onRightClick then does nothing.
     */
    OPERATIONTYPE operationType = null;
    /**
     * One handle shared by the TRON allowance check, the asset status query and the approval poll;
     * assigning a new task replaces the reference, and resetSendState or onDestroy dispose
     * whichever task is current.
     */
    private Disposable disposable;
    /**
     * Tapping a name suggestion copies its address and name, and fillAddressFromName writes them
     * into the input, which runs onTextChanged again.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            RecentAddress recentAddress = (RecentAddress) baseQuickAdapter.getData().get(position);
            toAddress = recentAddress.getAddress();
            toName = recentAddress.getName();
            fillAddressFromName();
        }
    };


    /**
     * Parses both the on-chain allowance and the amount as BigDecimal and requires the allowance
     * to be strictly greater. Example: allowance "500" with amount "500" compares to 0, so the
     * left approve button stays active and the approve tip appears; "501" enables sending.
     */
    private void handleApproveResult(String allowance) {
        Log.e("TAG", "showApproveSuccess: " + allowance);
        if (new BigDecimal(allowance).compareTo(new BigDecimal(transactionModel.getAmount())) > 0) {
            // After an approval sent from this screen the right button uses RIGHT_CLICK; when the
            // allowance was already enough beforehand it uses RIGHT_SINGLE_CLICK.
            if (approvePending) {
                chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
            } else {
                chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
            }
            // Only the bridge approval is promoted; BSC_CROSS_DEPOSIT keeps its value because
            // onRightClick already sends it directly.
            if (operationType == OPERATIONTYPE.WEB3_APPROVE) {
                operationType = OPERATIONTYPE.ETH_CROSS_DEPOSIT;
            }
        } else {
            // The allowance is too small, so the approve side is made clickable and the right send
            // waits until an approval is confirmed.
            chainSendVIew.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
            tvApproveTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * BC-to-BSC withdrawals need no allowance, so the right button is clickable at once and
     * onRightClick goes to sendBcCrossWithdraw.
     */
    private void showBcCrossWithdrawState() {
        crossChainImgView.setType(true, false, transactionModel.getCoin(), crossCoin);
        pbCrossChainLoad.setVisibility(View.GONE);
        layoutCrossChain.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
        chainSendVIew.setVisibility(View.VISIBLE);
        chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
        operationType = OPERATIONTYPE.BC_CROSS_WITHDRAW;
    }


    /**
     * BSC-to-BC deposits start with the left side loading while the allowance toward the fixed
     * 0x...1004 address is read; sendBscCrossDeposit later sends the transaction to that same
     * address.
     */
    private void showBscCrossDepositState() {
        crossChainImgView.setType(true, false, transactionModel.getCoin(), crossCoin);
        pbCrossChainLoad.setVisibility(View.GONE);
        layoutCrossChain.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
        chainSendVIew.setVisibility(View.VISIBLE);
        chainSendVIew.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
        operationType = OPERATIONTYPE.BSC_CROSS_DEPOSIT;
        // For the native BSC coin checkAllowance skips the query and enables the right button
        // immediately.
        checkAllowance("0x0000000000000000000000000000000000001004");
    }

    /**
     * Called when an allowance query fails; the panel stays visible only when the model came with
     * a preset cross coin, so a preset route is still shown.
     */
    private void resetCrossChainState() {
        chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
        pbCrossChainLoad.setVisibility(View.GONE);
        if (transactionModel.getToCrossCoin() == null) {
            layoutCrossChain.setVisibility(View.GONE);
        }
    }

    /**
     * Routes by source coin. BC to BSC (a 0x address from the Beacon Chain, whose one EVM route is
     * BSC) and BSC to BC have their own flows; Ethereum-family, TRON and FX coins ask the asset
     * check; any other pair gets a disabled confirm button.
     */
    private void dispatchCrossChainAction() {
        // A BC source with any Ethereum-family destination is rewritten to BINANCE_SMART_CHAIN;
        // for example, an address that matched ETHEREUM becomes a BSC withdrawal.
        if (transactionModel.getCoin() == Coin.BINANCE && crossCoin.getParentCoin() == Coin.ETHEREUM) {
            crossCoin = Coin.BINANCE_SMART_CHAIN;
            showBcCrossWithdrawState();
        } else if (transactionModel.getCoin() == Coin.BINANCE_SMART_CHAIN && crossCoin == Coin.BINANCE) {
            showBscCrossDepositState();
        } else if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM || transactionModel.getCoin() == Coin.TRON ||
                transactionModel.getCoin() == Coin.FX_DEX || transactionModel.getCoin() == Coin.FX_RALVOVEL
                || transactionModel.getCoin() == Coin.FX_COIN) {
            // The asset query decides whether the token can cross at all, and whether it goes
            // through an approval or straight to an FX withdrawal.
            queryAssetStatusAndShowExchange();
        } else {
            setConfirmButtonEnabled(false);
        }
    }

    /**
     * The confirm button is left visible but unclickable, so the typed address cannot be used for
     * a plain or a cross-chain send.
     */
    private void hideExchangeOption() {
        setConfirmButtonEnabled(false);
        pbCrossChainLoad.setVisibility(View.GONE);
        if (transactionModel.getToCrossCoin() == null) {
            layoutCrossChain.setVisibility(View.GONE);
        }
    }

    /**
     * FX-side sources need no approval; the right button is enabled, and onRightClick picks one of
     * three FX message builders according to the coin and crossCoin.
     */
    private void showFxCrossWithdrawState() {
        crossChainImgView.setType(true, false, transactionModel.getCoin(), crossCoin);
        pbCrossChainLoad.setVisibility(View.GONE);
        layoutCrossChain.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
        chainSendVIew.setVisibility(View.VISIBLE);
        chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
        operationType = OPERATIONTYPE.FX_CROSS_WITHDRAW;
    }

    /**
     * The allowance toward this coin's bridge manager contract is read asynchronously;
     * handleApproveResult or onAllowanceError then settles the buttons.
     */
    private void showWeb3ApproveState() {
        crossChainImgView.setType(true, false, transactionModel.getCoin(), crossCoin);
        pbCrossChainLoad.setVisibility(View.GONE);
        layoutCrossChain.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
        chainSendVIew.setVisibility(View.VISIBLE);
        chainSendVIew.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
        operationType = OPERATIONTYPE.WEB3_APPROVE;
        checkAllowance(FuncitonxBridgeContract.getManagerBridgeContract(transactionModel.getCoin()));
    }

    /**
     * Builds an ERC-20 style approve transaction sent to the token contract, with the spender
     * chosen by the current operationType; the displayed amount is 0 because approving moves no
     * funds.
     */
    private void startApprove() {
        String contract = "";
        // Bridge approvals name the bridge manager contract as spender.
        if (operationType == OPERATIONTYPE.WEB3_APPROVE) {
            contract = FuncitonxBridgeContract.getManagerBridgeContract(transactionModel.getCoin());
        }

        // BSC-to-BC deposits name the same fixed address that sendBscCrossDeposit later calls.
        if (operationType == OPERATIONTYPE.BSC_CROSS_DEPOSIT) {
            contract = "0x0000000000000000000000000000000000001004";
        }
        approvePending = true;
        // approve the maximum uint256 amount
        String approveallowance = new BigDecimal("2").pow(256).toBigInteger()
                .subtract(BigInteger.ONE).toString();
        Log.e("TAG", "approve: " + "开始授权...wait..");
        CoinModel coinModel = transactionModel.getCoinModel();
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel("0",
                transactionModel.getCoin().getSymbol(), transactionModel.getCoin().getDecimals()));
        // The approve call goes to the token contract itself, so that contract is shown as the
        // recipient.
        transactionShowData.setToAddress(transactionModel.getCoinModel().getContract());
        transactionShowData.setFromAddress(transactionModel.getAddressModel().getAddress());

        TransationData transationData = null;
        // Only Ethereum-family and TRON coins build calldata here; for any other coin
        // transationData stays null when passed to the builder.
        if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
            String approveToAbi = ERC20Contract.approveToAbi(contract, new BigInteger(approveallowance));
            EthereumTransationData ethereumData = new EthereumTransationData();
            ethereumData.setFromAddress(transactionModel.getAddressModel().getAddress());
            ethereumData.setToAddress(transactionModel.getCoinModel().getContract());
            ethereumData.setData(approveToAbi);
            // No native coin is attached; the approval lives entirely in the calldata.
            ethereumData.setValue("0");
            transationData = ethereumData;
        } else if (transactionModel.getCoin() == Coin.TRON) {
            Log.e("TAG", "startApprove: " + contract+"---"+approveallowance);
            String hdata = TronContract.approveToAbi(contract, approveallowance);
            TronTransationData tronTransationData = new TronTransationData();
            tronTransationData.setFrom(transactionModel.getAddressModel().getAddress());
            tronTransationData.setTo(transactionModel.getCoinModel().getContract());
            tronTransationData.setData(hdata);
            // TRON contract calls use the TRANSFER_CONTRACT type, with the token contract as the
            // destination.
            tronTransationData.setTronTranserType(TronTranserType.TRANSFER_CONTRACT);
            transationData = tronTransationData;
        }
        // Every send in this class configures the builder the same way (coin, action, display
        // data, transaction data, UI callback) and ends the chain with checkPendingTransaction.
        TransactionManager.create(this, fxBlurLayout)
                .setCoin(transactionModel.getCoin())
                .setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setTransationData(transationData)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel,
                                            TransationResult transationResult) {
                        // Unlike the other sends, this success handler does not call super: it
                        // shows its own result dialog, puts the left side back to loading and
                        // polls for the receipt of the approval hash.
                        GenericPaySuccessDialogFragment.create(payTransactionModel, transationResult)
                                .show(getSupportFragmentManager(), "pay");
                        chainSendVIew.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
                        fetchTransactionStatusAndPoll(transationResult.getHash());
                    }

                })
                .checkPendingTransaction();

    }

    /**
     * The local toAddress read from the input shadows the field, so the text as typed is what gets
     * sent, as a CrossTransferOut of the coin model's symbol and amount.
     */
    private void sendBcCrossWithdraw() {
        String toAddress = editAddress.getText().toString();
        CoinModel coinModel = transactionModel.getCoinModel();
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel(transactionModel.getAmount(),
                coinModel.getSymbol(), coinModel.getDecimals()));
        transactionShowData.setToAddress(toAddress);
        transactionShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        BinanceTransationData binanceTransationData = new BinanceTransationData();
        binanceTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
        binanceTransationData.setToAddress(toAddress);
        binanceTransationData.setSymbol(transactionModel.getCoinModel().getSymbol());
        binanceTransationData.setAmount(transactionModel.getAmount());
        binanceTransationData.setBinanceType(BinanceType.CrossTransferOut);
        TransactionManager.create(this, fxBlurLayout)
                .setCoin(transactionModel.getCoin())
                .setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setTransationData(binanceTransationData)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel,
                                            TransationResult transationResult) {
                        super.showSuccess(payTransactionModel, transationResult);
                    }

                })
                .checkPendingTransaction();
    }

    /**
     * The transaction goes to the fixed 0x...1004 address with the full amount as value, and the
     * calldata from transferOutToAbi carries the recipient.
     */
    private void sendBscCrossDeposit() {
        String toAddress = editAddress.getText().toString();
        CoinModel coinModel = transactionModel.getCoinModel();
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel(transactionModel.getAmount(),
                coinModel.getSymbol(), coinModel.getDecimals()));
        transactionShowData.setToAddress(toAddress);
        transactionShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        EthereumTransationData ethereumTransationData = new EthereumTransationData();
        ethereumTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
        ethereumTransationData.setToAddress("0x0000000000000000000000000000000000001004");
        ethereumTransationData.setValue(transactionModel.getAmount());
        // The recipient is turned into raw bytes by AccKey.decodeAddress and hex-encoded with
        // Numeric.toHexString; new BigInteger throws NumberFormatException unless the amount is a
        // whole-number string.
        ethereumTransationData.setData(BinanceSmartChainContract.transferOutToAbi(
                "0x0000000000000000000000000000000000000000000000",
                Numeric.toHexString(AccKey.decodeAddress(toAddress)),
                new BigInteger(transactionModel.getAmount())
        ));
        // Unlike the other sends, this one uses setEthereumData and the
        // CROSS_CHAIN_TRANSANSFER_BSC_BC action.
        TransactionManager.create(this, fxBlurLayout)
                .setCoin(transactionModel.getCoin())
                .setTransferAction(NTransferAction.CROSS_CHAIN_TRANSANSFER_BSC_BC)
                .setTransactionShowData(transactionShowData)
                .setEthereumData(ethereumTransationData)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel,
                                            TransationResult transationResult) {
                        super.showSuccess(payTransactionModel, transationResult);
                    }

                })
                .checkPendingTransaction();
    }

    /**
     * Bridge deposit from an Ethereum-family or TRON chain to the FX side; the calldata names the
     * token contract, the typed recipient, the destination coin and the amount, and is sent to the
     * bridge manager contract.
     */
    private void sendEthCrossDeposit() {
        String contract = transactionModel.getCoinModel().getContract();
        CoinModel coinModel = transactionModel.getCoinModel();
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel(transactionModel.getAmount(),
                coinModel.getSymbol(), coinModel.getDecimals()));
        transactionShowData.setToAddress(editAddress.getText().toString());
        transactionShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        // The destination chain type is attached to the display data; with setSaveAddress this
        // goes to the transaction flow along with the recipient.
        transactionShowData.setToChainType(FunctionxNodeConfig.getInstance().getNodeChainType(crossCoin));
        transactionShowData.setSaveAddress(editAddress.getText().toString());
        TransationData transationData = null;
        if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
            String contractData = FuncitonxBridgeContract.sendToFxAbi(contract, editAddress.getText().toString(),
                    transactionModel.getCoin(),
                    crossCoin,
                    new BigInteger(transactionModel.getAmount()));
            EthereumTransationData ethereumTransationData = new EthereumTransationData();
            ethereumTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
            ethereumTransationData.setToAddress(FuncitonxBridgeContract.getManagerBridgeContract(transactionModel.getCoin()));
            ethereumTransationData.setData(contractData);
            // Value carries the amount only when the coin model's symbol equals the chain's native
            // symbol. Example: sending the chain's own coin attaches the amount, while a token
            // sends value "0" and carries the amount in calldata.
            ethereumTransationData.setValue(transactionModel.getCoinModel().getSymbol().equals(transactionModel.getCoin().getSymbol())
                    ? transactionModel.getAmount() : "0");
            transationData = ethereumTransationData;
        } else if (transactionModel.getCoin() == Coin.TRON) {
            // The TRON encoder takes no source-coin argument, unlike the Ethereum encoder above.
            String contractData = TronContract.sendToFxAbi(contract, editAddress.getText().toString(),
                    crossCoin,
                    new BigInteger(transactionModel.getAmount()));
            TronTransationData tronTransationData = new TronTransationData();
            tronTransationData.setFrom(transactionModel.getAddressModel().getAddress());
            tronTransationData.setTo(FuncitonxBridgeContract.getManagerBridgeContract(transactionModel.getCoin()));
            tronTransationData.setData(contractData);
            tronTransationData.setTronTranserType(TronTranserType.TRANSFER_CONTRACT);
            transationData = tronTransationData;
        }

        TransactionManager.create(this, fxBlurLayout)
                .setCoin(transactionModel.getCoin())
                .setTransferAction(NTransferAction.CROSS_CHAIN_TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setTransationData(transationData)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel,
                                            TransationResult transationResult) {
                        super.showSuccess(payTransactionModel, transationResult);
                    }

                })
                .checkPendingTransaction();
    }

    /**
     * Sends an FX-side MSG_SNED_TO_ETH message from the sender address to the typed receiver. Here
     * the contract variable holds the coin model's symbol, which becomes the amount and bridge fee
     * denomination; both fees are zero and fee setting is turned off.
     */
    private void sendFxToEthCross() {
        String contract = transactionModel.getCoinModel().getSymbol();
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel(transactionModel.getAmount(),
                transactionModel.getCoinModel().getShowSymbol(), transactionModel.getCoinModel().getDecimals()));
        transactionShowData.setFxFee(new AmountModel("0",
                transactionModel.getCoin().getSymbol(), Coin.FX_COIN.getDecimals()));
        transactionShowData.setToAddress(editAddress.getText().toString());
        transactionShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        transactionShowData.setSaveAddress(editAddress.getText().toString());
        transactionShowData.setSettingFee(false);
        transactionShowData.setToChainType(FunctionxNodeConfig.getInstance().getNodeChainType(crossCoin));
        transactionShowData.setCurrentAmount(transactionModel.getAddressModel().getDigitalBalance());
        transactionShowData.setContract(transactionModel.getCoinModel().getContract());
        FxData fxData = new FxData();
        fxData.setMsgType(MsgType.MSG_SNED_TO_ETH);
        fxData.setFxSender(transactionModel.getAddressModel().getAddress());
        fxData.setEthereumReceiver(editAddress.getText().toString());
        fxData.setAmount(new AmountModel(transactionModel.getAmount(), contract));
        AmountModel profeeAmount = new AmountModel("0", contract, transactionModel.getCoinModel().getDecimals());
        profeeAmount.setShowDenom(transactionModel.getCoinModel().getShowSymbol());
        fxData.setBridgeFee(profeeAmount);
        FunctionXTransationData functionXTransationData = new FunctionXTransationData();
        functionXTransationData.setCoin(transactionModel.getCoin());
        functionXTransationData.setFxData(fxData);
        functionXTransationData.setAmount(new AmountModel("0", Coin.FX_COIN.getSymbol()));
        functionXTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
        // The builder coin is always FX_COIN here, whatever the source coin in transactionModel.
        TransactionManager.create(this, fxBlurLayout)
                .setCoin(Coin.FX_COIN)
                .setTransferAction(NTransferAction.CROSS_CHAIN_TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setNoneTransationData2(functionXTransationData)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {

                    @Override
                    public void onBack() {
                        super.onBack();
                    }

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel,
                                            TransationResult transationResult) {
                        super.showSuccess(payTransactionModel, transationResult);
                    }

                })
                .checkPendingTransaction();
    }

    /**
     * Builds an FX MSG_TRANSFER. The coin comes from the coin model's getCoinVaules, and the
     * displayed fee and fee symbol are derived from that coin.
     */
    private void sendFxPaymentCross() {
        Log.e("TAG", "startPaymentAndFxCorssChain: ");

        Coin coin = Coin.getCoin(transactionModel.getCoinModel().getCoinVaules());
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel(transactionModel.getAmount(),
                transactionModel.getCoinModel().getShowSymbol(), transactionModel.getCoinModel().getDecimals()));
        transactionShowData.setFxFee(new AmountModel("0", coin.getSymbol(), coin.getDecimals()));
        transactionShowData.setToAddress(editAddress.getText().toString());
        transactionShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        transactionShowData.setSettingFee(false);
        transactionShowData.setToChainType(FunctionxNodeConfig.getInstance().getNodeChainType(crossCoin));
        transactionShowData.setSaveAddress(editAddress.getText().toString());
        transactionShowData.setCurrentAmount(transactionModel.getAddressModel().getDigitalBalance());
        transactionShowData.setContract(transactionModel.getCoinModel().getContract());
        FxData fxData = new FxData();
        fxData.setMsgType(MsgType.MSG_TRANSFER);
        // A router is set only when source and destination differ in parent coin: "gravity" when
        // crossCoin is ETHEREUM, otherwise the destination coin's id.
        if (transactionModel.getCoin().getParentCoin() != crossCoin.getParentCoin()) {
            String rteter = "";
            if (crossCoin == Coin.ETHEREUM) {
                rteter = "gravity";
            } else {
                rteter = crossCoin.getId();
            }
            fxData.setRouter(rteter);
        }
        fxData.setAmount(new AmountModel(transactionModel.getAmount(),
                transactionModel.getCoinModel().getSymbol()));
        // The source channel depends only on the resolved coin: FX_DEX uses "channel-1", every
        // other coin "channel-0".
        fxData.setSourceChannel(coin == Coin.FX_DEX ? "channel-1" : "channel-0");
        AmountModel profeeAmount = new AmountModel("0",
                transactionModel.getCoinModel().getSymbol(), transactionModel.getCoinModel().getDecimals());
        profeeAmount.setShowDenom(transactionModel.getCoinModel().getShowSymbol());
        fxData.setBridgeFee(profeeAmount);
        FunctionXTransationData functionXTransationData = new FunctionXTransationData();
        functionXTransationData.setFxData(fxData);
        // The fee symbol is looked up in the wallet database by the coin's node chain type and
        // symbol, then used as the denomination of the zero fee amount.
        String feeSymbol = WalletDaoManager.getInstance().getSymbol(FunctionxNodeConfig.getInstance()
                .getNodeChainType(coin), coin.getSymbol());
        functionXTransationData.setFeeSymbol(feeSymbol);
        functionXTransationData.setCoin(transactionModel.getCoin());
        functionXTransationData.setAmount(new AmountModel("0", functionXTransationData.getFeeSymbol()));
        functionXTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
        functionXTransationData.setToAddress(editAddress.getText().toString());
        TransactionManager.create(this, fxBlurLayout)
                .setCoin(coin)
                .setTransferAction(NTransferAction.CROSS_CHAIN_TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setNoneTransationData2(functionXTransationData)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {
                    @Override
                    public void onBack() {
                        super.onBack();
                    }

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel,
                                            TransationResult transationResult) {
                        super.showSuccess(payTransactionModel, transationResult);
                    }

                })
                .checkPendingTransaction();
    }

    /**
     * Builds an FX MSG_SEND_TO_EXTERNAL whose chain name is crossCoin's id; onRightClick uses it
     * for FX_COIN going to BSC, Polygon or TRON.
     */
    private void sendFxExternalCross() {
        Log.e("TAG", "startSendExternalCorssChain: ");
        String contract = transactionModel.getCoinModel().getSymbol();
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel(transactionModel.getAmount(),
                transactionModel.getCoinModel().getShowSymbol(), transactionModel.getCoinModel().getDecimals()));
        transactionShowData.setFxFee(new AmountModel("0",
                transactionModel.getCoin().getSymbol(), Coin.FX_COIN.getDecimals()));
        transactionShowData.setToAddress(editAddress.getText().toString());
        transactionShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        transactionShowData.setSaveAddress(editAddress.getText().toString());
        transactionShowData.setSettingFee(false);
        transactionShowData.setToChainType(FunctionxNodeConfig.getInstance().getNodeChainType(crossCoin));
        transactionShowData.setCurrentAmount(transactionModel.getAddressModel().getDigitalBalance());
        transactionShowData.setContract(transactionModel.getCoinModel().getContract());
        FxData fxData = new FxData();
        fxData.setMsgType(MsgType.MSG_SEND_TO_EXTERNAL);
        fxData.setSender(transactionModel.getAddressModel().getAddress());
        fxData.setDest(editAddress.getText().toString());
        fxData.setAmount(new AmountModel(transactionModel.getAmount(), contract));
        fxData.setChainName(crossCoin.getId());
        AmountModel profeeAmount = new AmountModel("0",
                transactionModel.getCoinModel().getSymbol(), transactionModel.getCoinModel().getDecimals());
        profeeAmount.setShowDenom(transactionModel.getCoinModel().getShowSymbol());
        fxData.setBridgeFee(profeeAmount);
        FunctionXTransationData functionXTransationData = new FunctionXTransationData();
        functionXTransationData.setCoin(transactionModel.getCoin());
        functionXTransationData.setFxData(fxData);
        functionXTransationData.setAmount(new AmountModel("0", transactionModel.getCoin().getSymbol()));
        functionXTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
        TransactionManager.create(this, fxBlurLayout)
                .setCoin(transactionModel.getCoin())
                .setTransferAction(NTransferAction.CROSS_CHAIN_TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setNoneTransationData2(functionXTransationData)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {

                    @Override
                    public void onBack() {
                        super.onBack();
                    }

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel,
                                            TransationResult transationResult) {
                        super.showSuccess(payTransactionModel, transationResult);
                    }

                })
                .checkPendingTransaction();
    }

    /**
     * Read only by sendNormalTransfer's success handler: true keeps the base success UI, false
     * shows GenericPaySuccessDialogFragment instead. onLeftClick clears it in the WEB3_APPROVE
     * state and every onRightClick branch sets it back.
     */
    boolean showPayResult = true;

    /**
     * Copies toAddress and toName into transactionModel first, so that
     * CoinModelMapper.toTransactionData and the display data read the recipient that was chosen.
     */
    private void sendNormalTransfer() {
        transactionModel.setToAddress(toAddress);
        transactionModel.setToName(toName);
        CoinModel coinModel = transactionModel.getCoinModel();
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel(transactionModel.getAmount(),
                coinModel.getShowSymbol(), coinModel.getDecimals()));
        transactionShowData.setToAddress(transactionModel.getToAddress());
        transactionShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        transactionShowData.setSaveAddress(transactionModel.getToAddress());
        // Only the ETHEREUM coin shows the recipient's name; BSC disables fee setting.
        if (transactionModel.getCoin() == Coin.ETHEREUM) {
            transactionShowData.setToName(transactionModel.getToName());
        }
        if (transactionModel.getCoin() == Coin.BINANCE_SMART_CHAIN) {
            transactionShowData.setSettingFee(false);
        }
        TransactionManager.create(this, fxBlurLayout)
                .setCoin(transactionModel.getCoin())
                .setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setTransationData(CoinModelMapper.toTransactionData(true, transactionModel))
                .setTransactionUi(new TransactionManager.TransactionUi(this) {

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel,
                                            TransationResult transationResult) {
                        if (!showPayResult) {
                            GenericPaySuccessDialogFragment.create(payTransactionModel, transationResult)
                                    .show(getSupportFragmentManager(), "pay");
                        } else {
                            super.showSuccess(payTransactionModel, transationResult);
                        }
                    }

                })
                .checkPendingTransaction();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_send_address;
    }

    /**
     * Handles the confirm button, the QR scan icon and the cross-chain info icon.
     */
    @OnClick({R.id.iv_scan, R.id.btn_ok, R.id.img_cross_chain_info})
    public void clickView(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            if (!ButtonUtils.isFastDoubleClick()) {
                // Input starting with '@' is a username and is resolved on the server first; any
                // other text is used as the address as it stands.
                if (editAddress.getText().toString().charAt(0) == '@') {
                    resolveUsername();
                } else {
                    if (KeyboardUtils.KeyBoard(editAddress)) {
                        KeyboardUtils.closeKeybord(editAddress, mContext);
                    }
                    toAddress = editAddress.getText().toString();
                    // The name is cleared so that a name picked earlier is not attached to a typed
                    // address.
                    toName = "";
                    sendNormalTransfer();
                }
            }
        } else if (id == R.id.iv_scan) {
            startQrScan();
        } else if (id == R.id.img_cross_chain_info) {
            // The info dialog falls back to the model's preset cross coin when no route has been
            // detected yet; its confirm listener does nothing.
            if (crossCoin == null) {
                crossCoin = transactionModel.getToCrossCoin();
            }
            CrossChainTipsDialog.newInstance(transactionModel.getCoin(), crossCoin,
                    new CrossChainTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }
                    }).show(getSupportFragmentManager(), "approve");
        }
    }

    /**
     * Fills the input from any preset recipient and shows the cross-chain panel for a preset
     * destination; it reads transactionModel, which initView loads.
     */
    @Override
    protected void initData() {
        loadRecentAddresses();
        btnOk.setClickable(false);
        toName = transactionModel.getToName();
        toAddress = transactionModel.getToAddress();
        chainSendVIew.setVisibility(View.GONE);
        chainSendVIew.setOnClickButtonListener(this);
        crossCoin = transactionModel.getToCrossCoin();
        // A name takes precedence and is shown with '@'; setting the text runs onTextChanged once
        // the watcher added in initView is attached.
        if (!TextUtils.isEmpty(toName)) {
            editAddress.setText("@" + toName);
        } else if (!TextUtils.isEmpty(toAddress)) {
            editAddress.setText(toAddress);
        }
        if (transactionModel.getToCrossCoin() != null) {
            crossChainImgView.setType(true, false, transactionModel.getCoin(), transactionModel.getToCrossCoin());
            layoutCrossChain.setVisibility(View.VISIBLE);
            crossCoin = transactionModel.getToCrossCoin();
        } else if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
            return;
        }
        editAddress.setHint(R.string.address);
    }

    /**
     * Cancels any pending async task so a late result cannot change the buttons, and sets
     * operationType to null so onRightClick ignores taps. Both btnOk and the chain view are
     * hidden; setConfirmButtonEnabled makes btnOk visible again.
     */
    private void resetSendState() {
        if (disposable != null) {
            disposable.dispose();
        }
        operationType = null;
        btnOk.setText(R.string.next);
        pbCrossChainLoad.setVisibility(View.GONE);
        if (transactionModel.getToCrossCoin() == null) {
            layoutCrossChain.setVisibility(View.GONE);
        }
        chainSendVIew.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.white));
        initToolbar();
        setToolBarCenterTitle(getString(R.string.recipient));
        // The model must be read before the view pager is built, because initViewPager passes its
        // coin model and cross coin to both fragments.
        transactionModel = (TransactionModel) getIntent().getSerializableExtra("key_data");
        editAddress.setOnFocusChangeListener(this);
        editAddress.addTextChangedListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvName.setLayoutManager(linearLayoutManager);
        recentAddresses = new ArrayList<>();
        recentAddressAdapter = new NameSendAddressAdaper(recentAddresses);
        rvName.setAdapter(recentAddressAdapter);
        rvName.setVisibility(View.GONE);
        // Lifting a finger on the suggestion list hides it; the listener returns false so item
        // clicks still reach the adapter.
        rvName.setOnTouchListener((view, motionEvent) -> onRecyclerTouch(view, motionEvent));
        recentAddressAdapter.setOnItemClickListener(itemClickListener);
        initViewPager();
        initMagicIndicator();
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onOffsetChanged(int offset, AppBarLayout appBarLayout) {
                // The offset grows more negative as the bar collapses. Example: total range 200
                // and offset -150 is below -100, so the toolbar switches to the rounded drawable;
                // at -50 it stays plain white.
                if (offset < -appBarLayout.getTotalScrollRange() / 2) {
                    toolbar.setBackgroundResource(R.drawable.shape_rectangle_radius36_ffffff_1);
                } else {
                    toolbar.setBackgroundColor(ContextCompat.getColor(mContext,
                            R.color.white));
                }
            }
        });

    }

    @Override
    protected FxBlurLayout getBlurLayout() {
        return fxBlurLayout;
    }

    public void hideKeyboard() {
        if (KeyboardUtils.KeyBoard(editAddress)) {
            KeyboardUtils.closeKeybord(editAddress, mContext);
        }
    }

    /**
     * Places the given address in the input with the cursor at the end, which runs the
     * TextWatcher, and returns true for any address.
     */
    @Override
    public boolean isOwnAddress(String address) {
        editAddress.setText(address);
        editAddress.setSelection(address.length());
        return true;
    }

    /**
     * Matches names with case-sensitive contains. Example: filter "al" matches "Sally" but not
     * "Alice"; an empty filter shows the whole master list, and no match hides the list.
     */
    public void filterRecentNames(String filterStr) {
        recentAddressAdapter.setKeyword(filterStr);
        List<RecentAddress> filterNames = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterNames = recentAddresses;
        } else {
            for (RecentAddress address : recentAddresses) {
                if (address.getName().contains(filterStr)) {
                    filterNames.add(address);
                }
            }
        }
        recentAddressAdapter.setNewInstance(filterNames);
        Log.e("TAG", "filterName: " + filterNames.size());
        if (filterNames.size() == 0) {
            rvName.setVisibility(View.GONE);
        } else {
            rvName.setVisibility(View.VISIBLE);
            recentAddressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up two equally weighted tabs (recents and mine) with half-screen side padding; tapping
     * a title switches the pager page, and ViewPagerHelper keeps the indicator in step with
     * swipes.
     */
    private void initMagicIndicator() {
        String[] mDataList = {getString(R.string.recents), getString(R.string.mine)};
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setScroll(false);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setRightPadding(UIUtil.getScreenWidth(this) / 2);
        commonNavigator.setLeftPadding(UIUtil.getScreenWidth(this) / 2);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                commonPagerTitleView.setText(mDataList[index]);
                commonPagerTitleView.setTextSize(18);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(mContext,
                        R.color.color_50FFFFFF));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext,
                        R.color.color_FFFFFF));
                commonPagerTitleView.setOnClickListener(v -> selectPage(index, v));
                commonPagerTitleView.setBackgroundColor(Color.TRANSPARENT);
                commonPagerTitleView.setPadding(UIUtil.dip2px(mContext, 30), 0, UIUtil.dip2px(mContext, 30), 0);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator());
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(DensityUtils.dip2px(mContext, 40.0f));
                indicator.setXOffset(DensityUtils.dip2px(mContext, 40.0f));
                indicator.setYOffset(DensityUtils.dip2px(mContext, 14.0f));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.white));
                return indicator;
            }

            private void selectPage(int index, View v) {
                vpAddress.setCurrentItem(index);
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1F;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpAddress);
    }

    /**
     * Both fragments receive the coin model as "key_data" and the preset cross coin as
     * "key_data2", and report the chosen address back through their listeners.
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();

        RecentsFragment recentsFragment = new RecentsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_data", transactionModel.getCoinModel());
        bundle.putSerializable("key_data2", transactionModel.getToCrossCoin());
        recentsFragment.setArguments(bundle);

        fragments.add(recentsFragment);
        recentsFragment.setOnRecentSelectListener(new RecentsFragment.OnRecentSelectListener() {
            @Override
            public void onRecentSelected(RecentAddress data) {
                // The saved address's chain type is mapped to a coin; a different parent coin
                // marks a cross-chain recipient shown as the raw address, while a same-chain
                // recipient is shown by name.
                toAddress = data.getAddress();
                Coin coin = ServiceChainType.getChainType(data.getToChainType()).getCoin();
                if (transactionModel.getCoin().getParentCoin() != coin.getParentCoin()) {
                    crossCoin = coin;
                    editAddress.setText(toAddress);
                    editAddress.setSelection(editAddress.getText().length());
                } else {
                    toName = data.getName();
                    fillAddressFromName();
                }
            }

        });
        MineFragment mineFragment = new MineFragment();
        fragments.add(mineFragment);
        Bundle data2 = new Bundle();
        data2.putSerializable("key_data", transactionModel.getCoinModel());
        data2.putSerializable("key_data2", transactionModel.getToCrossCoin());
        mineFragment.setArguments(data2);
        mineFragment.setOnAddressSelectListener(new MineFragment.OnAddressSelectListener() {

            @Override
            public void onAddressSelected(Coin coin, String address) {
                // Addresses picked from the user's own wallets always set crossCoin to that
                // wallet's coin before the text change is handled.
                crossCoin = coin;
                editAddress.setText(address);
                editAddress.setSelection(editAddress.getText().length());
            }

        });

        FragmentListAdapter aAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vpAddress.setAdapter(aAdapter);
    }

    /**
     * Writes "@" plus the name, or the raw address when there is no name, and puts the cursor at
     * the end; the text change then runs onTextChanged.
     */
    private void fillAddressFromName() {
        if (!TextUtils.isEmpty(toName)) {
            editAddress.setText("@" + toName);
        } else {
            editAddress.setText(toAddress);
        }
        editAddress.setSelection(editAddress.getText().length());
    }

    /**
     * Back closes the screen through the same path as the toolbar's left button.
     */
    @Override
    public void onBackPressed() {
        toolBarLeftListener();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editAddress.setBackgroundResource(hasFocus ? R.drawable.shape_rectangle_radius28_0552dc :
                R.drawable.shape_rectangle_radius28_f7f7fa);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any non-empty text first enables the confirm button and clears the error style; empty text
     * resets all send state and hides the exchange row.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String stringFilter = s.toString();
        Log.e("TAG", "onTextChanged: " + stringFilter);
        if (!TextUtils.isEmpty(s)) {
            setConfirmButtonEnabled(true);
            setAddressInputError(false);
        } else {
            resetSendState();
            tvSendExchange.setVisibility(View.GONE);
            setConfirmButtonEnabled(false);
        }
        // '@' name handling applies only when no cross coin is preset; with a preset coin every
        // text goes to onAddressInputChanged.
        if (transactionModel.getToCrossCoin() == null) {
            // Text equal to the selected "@name" means a suggestion was just applied, so the list
            // is hidden and no address check runs.
            if (!TextUtils.isEmpty(toName) && s.toString().equals("@" + toName)) {
                rvName.setVisibility(View.GONE);
                return;
            }
            if (TextUtils.isEmpty(s)) {
                rvName.setVisibility(View.GONE);
                return;
            }
            // For "@bo" the suggestions are filtered by "bo", and the button stays enabled so
            // clickView can resolve the name.
            if (s.charAt(0) == '@') {
                filterRecentNames(stringFilter.substring(1, s.length()));
                setConfirmButtonEnabled(true);
                return;
            }
        }
        onAddressInputChanged(stringFilter);
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Reads how much the spender contract may move for the sender; the native BSC coin needs no
     * allowance, so the right button is enabled at once.
     */
    private void checkAllowance(String contractAddress) {
        if (transactionModel.getCoinModel().getSymbol().equals(Coin.BINANCE_SMART_CHAIN.getSymbol())) {
            chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
            if (operationType == OPERATIONTYPE.WEB3_APPROVE) {
                operationType = OPERATIONTYPE.ETH_CROSS_DEPOSIT;
            }
            return;
        }
        if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
            EthereumTransationData ethereumTransationData = new EthereumTransationData();
            ethereumTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
            ethereumTransationData.setToAddress(contractAddress);
            // The Ethereum path gets its result through EthereumService callbacks and is not
            // stored in disposable, so resetSendState cannot cancel it.
            EthereumService.getInstance(transactionModel.getCoin())
                    .allowance(ethereumTransationData, transactionModel.getCoinModel().getContract(),
                            allowance -> {

                                handleApproveResult(allowance);
                            }, throwable -> {
                                onAllowanceError(throwable);
                            });
        } else if (transactionModel.getCoin() == Coin.TRON) {
            // The TRON query runs in a callable on the io scheduler and delivers its result on the
            // main thread; its handle is kept so it can be cancelled.
            disposable = Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return getTronAllowance(contractAddress);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s1 -> {
                        handleApproveResult(s1);
                    }, throwable -> {
                        onAllowanceError(throwable);
                    });
        }
    }

    /**
     * Passes the spender contract, the sender address and the token contract, in that order, to
     * TronService.allowance.
     */
    private String getTronAllowance(String contractAddress) {
        return TronService.getInstance().allowance(contractAddress,
                transactionModel.getAddressModel().getAddress(),
                transactionModel.getCoinModel().getContract());
    }

    /**
     * A failed query returns the chain view to its neutral state and hides the spinner.
     */
    private void onAllowanceError(Throwable throwable) {
        throwable.printStackTrace();
        resetCrossChainState();
    }

    /**
     * Outcomes: a valid same-chain address (with no preset cross coin) enables plain sending; an
     * address matching a usable other chain starts dispatchCrossChainAction; anything else leaves
     * the confirm button disabled. Example: an Ethereum-family source with a pasted TRON address
     * and no preset gets crossCoin TRON and goes to the asset check, which returns false for that
     * pair.
     */
    private void onAddressInputChanged(String stringFilter) {
        resetSendState();
        rvName.setVisibility(View.GONE);
        boolean serviceAddress = false;
        // Clearing crossCoin makes a later info dialog fall back to the preset cross coin.
        if (Coin.isValidAddress(transactionModel.getCoin(), stringFilter) && transactionModel.getToCrossCoin() == null) {
            serviceAddress = true;
            crossCoin = null;
        } else {
            // the address belongs to another chain: check the cross-chain route
            Coin coinByAddress = resolveCoinByAddress(stringFilter);
            // With a preset cross coin the detected chain must be exactly that coin; any other
            // chain leaves serviceAddress false.
            if (transactionModel.getToCrossCoin() != null && coinByAddress != null && coinByAddress == transactionModel.getToCrossCoin()) {
                serviceAddress = true;
            } else {
                if (coinByAddress != null && transactionModel.getToCrossCoin() == null) {
                    crossCoin = coinByAddress;
                    serviceAddress = true;
                }
            }
            if (serviceAddress) {
                KeyboardUtils.closeKeybord(editAddress, mContext);
                dispatchCrossChainAction();
                return;
            }
        }
        // Only plain same-chain addresses and rejected input reach this point; cross-chain routes
        // returned above.
        resetSendState();
        if (serviceAddress) {
            toAddress = editAddress.getText().toString();
            tvSendExchange.setVisibility(View.GONE);
            setConfirmButtonEnabled(true);
        } else {
            setConfirmButtonEnabled(false);
        }
    }

    /**
     * The current crossCoin is tried first, so an address valid on several chains keeps the chain
     * already chosen; otherwise the first coin in Coin.values() order that accepts the address
     * wins. An exception during the scan ends it with null.
     */
    private Coin resolveCoinByAddress(String stringFilter) {
        if (Coin.isValidAddress(crossCoin, stringFilter)) {
            return crossCoin;
        }
        try {
            for (Coin otherCoin : Coin.values()) {
                boolean addressValid = Coin.isValidAddress(otherCoin, stringFilter);
                if (addressValid) {
                    return otherCoin;
                }
            }
        } catch (Exception exception) {

        }
        return null;
    }

    /**
     * Answers whether the token may cross to crossCoin: false hides the exchange option, true
     * shows it and starts the approval or withdraw state. The previous task is disposed first, and
     * scheduling comes from RxUtils.rxSchedulerHelper.
     */
    private void queryAssetStatusAndShowExchange() {
        pbCrossChainLoad.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Coin parentCoin = transactionModel.getCoin();
                // Any route with FX_DEX on either side is refused.
                if (transactionModel.getCoin() == Coin.FX_DEX || crossCoin == Coin.FX_DEX) {
                    return false;
                }
                if (transactionModel.getCoin() == Coin.FX_DEX && crossCoin == Coin.FX_RALVOVEL) {
                    return false;
                }
                if (transactionModel.getCoin() == Coin.FX_RALVOVEL && crossCoin == Coin.FX_DEX) {
                    return false;
                }

                // Ethereum-family to TRON and TRON to Ethereum-family routes are refused.
                if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM && crossCoin == Coin.TRON) {
                    return false;
                }
                if (crossCoin.getParentCoin() == Coin.ETHEREUM && transactionModel.getCoin().getParentCoin() == Coin.TRON) {
                    return false;
                }

                // A coin model shown as the FX coin symbol is accepted without any network query.
                if (transactionModel.getCoinModel().getShowSymbol()
                        .equals(Coin.FX_COIN.getSymbol())
                ) {
                    return true;
                }
                String contract = transactionModel.getCoinModel().getContract();
                // BINANCE and BITCOIN destinations are refused before any contract lookup.
                if (crossCoin == Coin.BINANCE) {
                    return false;
                }

                if (crossCoin == Coin.BITCOIN) {
                    return false;
                }
                // pick the chain whose token contract is queried
                if (transactionModel.getCoin() == Coin.ETHEREUM || crossCoin == Coin.ETHEREUM) {
                    parentCoin = Coin.ETHEREUM;
                } else if (transactionModel.getCoin() == Coin.BINANCE_SMART_CHAIN || crossCoin == Coin.BINANCE_SMART_CHAIN) {
                    parentCoin = Coin.BINANCE_SMART_CHAIN;
                } else if (transactionModel.getCoin() == Coin.POLYGON || crossCoin == Coin.POLYGON) {
                    parentCoin = Coin.POLYGON;
                } else if (transactionModel.getCoin() == Coin.TRON || crossCoin == Coin.TRON) {
                    parentCoin = Coin.TRON;
                } else {
                    // No known chain on either side, so the chain is inferred from the token
                    // contract: local coin records are searched first, then the indexed coin list.
                    // An Ethereum-family or TRON match ends the search; otherwise the last match
                    // found is kept.
                    List<LocalCoinModel> allLocalCoinModel = WalletDaoManager.getAllLocalCoinModel();
                    Coin returnCoin = null;
                    for (LocalCoinModel localCoinModel : allLocalCoinModel) {
                        if (!TextUtils.isEmpty(localCoinModel.getContract())
                                && contract.equalsIgnoreCase(localCoinModel.getContract())) {
                            returnCoin = ServiceChainType.getChainType(localCoinModel.getChainType()).getCoin();
                            if (returnCoin.getParentCoin() == Coin.ETHEREUM || returnCoin.getParentCoin() == Coin.TRON) {
                                break;
                            }
                        }
                    }
                    parentCoin = returnCoin;
                    if (parentCoin == null) {
                        List<CoinModel> coinList = WalletDaoManager.getCoinListForIndex();
                        for (CoinModel coinModel : coinList) {
                            if (!TextUtils.isEmpty(coinModel.getContract())
                                    && contract.equalsIgnoreCase(coinModel.getContract())) {
                                returnCoin = ServiceChainType.getChainType(coinModel.getChainType()).getCoin();
                                if (returnCoin.getParentCoin() == Coin.ETHEREUM || returnCoin.getParentCoin() == Coin.TRON) {
                                    break;
                                }
                            }
                        }
                        parentCoin = returnCoin;
                    }
                }
                // The chosen chain's service reports whether the token contract's asset can cross.
                if (parentCoin == Coin.TRON) {
                    return TronService.getInstance().checkAssetStatus(contract);
                } else {
                    return EthereumService.getInstance(parentCoin).checkAssetStatus(contract);
                }
            }
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isExt) {
                        // Ethereum-family and TRON sources must approve the bridge first; FX
                        // sources go straight to the withdraw state.
                        if (isExt) {
                            tvSendExchange.setVisibility(View.VISIBLE);
                            if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM || transactionModel.getCoin() == Coin.TRON) {
                                showWeb3ApproveState();
                            } else {
                                showFxCrossWithdrawState();
                            }
                        } else {
                            tvSendExchange.setVisibility(View.GONE);
                            hideExchangeOption();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed check is handled like a refusal: the exchange option is hidden and
                    // the button disabled.
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        tvSendExchange.setVisibility(View.GONE);
                        hideExchangeOption();
                    }
                });
    }

    /**
     * Keeps only recent addresses that have a name, since the list feeds the '@' name suggestions.
     */
    private void loadRecentAddresses() {
        List<RecentAddress> recentlyUseAddress = transactionModel.getCoinModel().getUseRecentAddressForIndex();
        List<RecentAddress> recentlyUseAddress2 = new ArrayList<>();
        for (RecentAddress recentAddress : recentlyUseAddress) {
            if (!TextUtils.isEmpty(recentAddress.getName())) {
                recentAddresses.add(recentAddress);
            }
        }
        recentAddresses.addAll(recentlyUseAddress2);
    }

    /**
     * Looks up the text after '@' on the server behind a progress dialog.
     */
    private void resolveUsername() {
        showDialog();
        String username = editAddress.getText().toString().substring(1);
        ApiRepository.getInstance().queryRecentAddress(username)
                .subscribe(new ObserverCallback<RecentAddress>() {
                    @Override
                    public void onSuccess(RecentAddress recentAddress) {
                        cancelDialog();
                        if (recentAddress != null) {
                            Coin coin = Coin.getCoin(transactionModel.getCoinModel().getCoinVaules());
                            // Only an Ethereum-family coin sends to a resolved name, using the
                            // checksummed address; a name found for another coin falls through and
                            // the confirm button is disabled.
                            if (coin.getParentCoin() == Coin.ETHEREUM) {
                                toAddress = Keys.toChecksumAddress(recentAddress.getAddress());
                                toName = editAddress.getText().toString().replace("@", "");
                                sendNormalTransfer();
                                return;
                            }
                        } else {
                            // An unknown name shows a toast and the red error style; a request
                            // failure gives the same style without the toast.
                            ToastUtil.toastMessage(getString(R.string.username_does));
                            setAddressInputError(true);
                        }
                        setConfirmButtonEnabled(false);
                    }


                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        cancelDialog();
                        setAddressInputError(true);
                        setConfirmButtonEnabled(false);

                    }
                });
    }

    // re-checks the approval transaction every 3 seconds until it succeeds
    private void fetchTransactionStatusAndPoll(String hash) {
        // The source emits at most one status and then completes; repeatWhen resubscribes 3
        // seconds after each completion. Polling continues until onNext disposes it, until a
        // reverted approval ends it with an error, or until resetSendState disposes the stored
        // handle.
        Observable.<String>create(emitter -> fetchTransactionStatus(hash, emitter))
                .repeatWhen(SendAddressActivity::delayRetry)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<String>() {
                    // The subscription handle replaces disposable, so resetSendState or onDestroy
                    // can stop the polling.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String status) {
                        // A confirmed approval unlocks the bridge deposit: the right button is
                        // enabled, the approve tip is hidden and the poll stops.
                        if (operationType == OPERATIONTYPE.WEB3_APPROVE) {
                            operationType = OPERATIONTYPE.ETH_CROSS_DEPOSIT;
                        }
                        chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
                        tvApproveTips.setVisibility(View.GONE);
                        disposable.dispose();
                    }

                    // A reverted approval makes the left button clickable again so the user can
                    // retry.
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        chainSendVIew.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * One polling round. A TRON transaction counts as done when the contract result number of its
     * first ret entry is 1, which emits "1"; otherwise the round just completes. Exceptions are
     * printed and also end the round with onComplete, so polling keeps going.
     */
    private void fetchTransactionStatus(String hash, ObservableEmitter emitter) {
        try {
            if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
                TransactionReceipt receipt = EthereumService.getInstance(transactionModel.getCoin()).getTransactionReceipt(hash);
                // Only receipt status "0x1" emits. A missing receipt just completes, and another
                // round follows 3 seconds later; any other status ends polling with an error.
                if (receipt != null && receipt.getStatus().equals("0x1")) {
                    emitter.onNext(receipt.getStatus());
                } else if (receipt != null) {
                    emitter.tryOnError(new IllegalStateException("approve status " + receipt.getStatus()));
                    return;
                }
            } else if (transactionModel.getCoin() == Coin.TRON) {
                org.tron.protos.Protocol.Transaction transaction = TronService.getInstance().getTransactionById(hash.toString());
                if (transaction != null && transaction.getRet(0).getContractRet().getNumber() == 1) {
                    emitter.onNext("1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onComplete();
    }

    /**
     * Each completion from the source is delayed by 3 seconds and then triggers a resubscription,
     * giving one status check per round.
     */
    private static ObservableSource delayRetry(Observable observable) {
        return observable.delay(3, TimeUnit.SECONDS);
    }

    /**
     * Returning false lets the RecyclerView handle the touch normally.
     */
    private boolean onRecyclerTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            rvName.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void toolBarLeftListener() {
        finish();
    }

    /**
     * Disposes the current async task so no callback touches views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * Both branches make btnOk visible, so a disabled button is still shown, greyed out and
     * unclickable.
     */
    private void setConfirmButtonEnabled(boolean enabled) {
        if (enabled) {
            btnOk.setClickable(true);
            btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
        } else {
            btnOk.setClickable(false);
            btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_20080A32));
            btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
        }
        btnOk.setVisibility(View.VISIBLE);
    }

    /**
     * The red background marks an unresolved name; the blue one is the same drawable used for the
     * focused field.
     */
    private void setAddressInputError(boolean hasError) {
        if (hasError) {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_fa6237);
        } else {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
        }
    }

    /**
     * Sends according to operationType; null or WEB3_APPROVE does nothing, so the right button
     * only acts after a route is set and, for bridge deposits, after the approval check passes.
     */
    @Override
    public void onRightClick() {
        hideKeyboard();
        if (operationType == OPERATIONTYPE.ETH_CROSS_DEPOSIT) {
            showPayResult = true;
            sendEthCrossDeposit();
        } else if (operationType == OPERATIONTYPE.FX_CROSS_WITHDRAW) {
            showPayResult = true;
            Coin coin = Coin.getCoin(transactionModel.getCoinModel().getCoinVaules());
            // FX_COIN to ETHEREUM uses the Ethereum bridge message, and FX_COIN to BSC, Polygon or
            // TRON uses the external message; every other case goes through sendFxPaymentCross.
            if (coin == Coin.FX_COIN && crossCoin == Coin.ETHEREUM) {
                sendFxToEthCross();
            } else if (coin == Coin.FX_COIN && (
                    crossCoin == Coin.BINANCE_SMART_CHAIN
                            || crossCoin == Coin.POLYGON
                            || crossCoin == Coin.TRON)) {
                sendFxExternalCross();
            } else {
                sendFxPaymentCross();
            }
        } else if (operationType == OPERATIONTYPE.BC_CROSS_WITHDRAW) {
            showPayResult = true;
            sendBcCrossWithdraw();
        } else if (operationType == OPERATIONTYPE.BSC_CROSS_DEPOSIT) {
            showPayResult = true;
            sendBscCrossDeposit();
        }
    }

    /**
     * startApprove runs in every state; the spender it names is set only for WEB3_APPROVE and
     * BSC_CROSS_DEPOSIT.
     */
    @Override
    public void onLeftClick() {
        hideKeyboard();
        if (operationType == OPERATIONTYPE.WEB3_APPROVE) {
            showPayResult = false;
        }
        startApprove();
    }

}
