/*
 * Runs a token swap screen: the user types an amount into either the sell field or the buy field,
 * and the app requests a price quote from ChainConstants.requestSwapPrice and writes the
 * counterpart amount into the other field. Each TextWatcher records the typed amount and posts a
 * debounced Runnable, and that Runnable requests the quote. The quote callback fills in the price,
 * the other amount and the gas fee, then checks the balance and, for a non-ETH sell coin, the
 * ERC20 allowance toward the quote's spender. When the allowance is too small, the approve step
 * sends an approve transaction through TransactionManager and polls its receipt on an io thread.
 * The watchers, the focus listeners and the callbacks share the swap type string in swapInfo ("0"
 * when the sell field drives the quote, "1" when the buy field does), the focus and suppress
 * flags, and quoteState.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.pub.ZrcSelectTokenDialogActivity;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.acitivity.transfer.result.PayZrxSuccessApproveDialogFragment;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.SwapConfirmModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.model.ZrxSelectTokenPageInfoModel;
import com.ralvovel.functionx.model.ZrxSelectTokenPageRespModel;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;
import com.ralvovel.functionx.view.AppCompatChangeTextView;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.shehuan.niv.NiceImageView;
import com.victorminerva.widget.edittext.AutofitEdittext;

import app.helper.NumberFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.grantland.widget.AutofitTextView;

import org.web3j.protocol.core.methods.response.TransactionReceipt;

import com.ralvovel.common.utils.AmountConverter;
import com.ralvovel.functionx.acitivity.swap.trade.ChainConstants;
import com.ralvovel.common.utils.FiatFormatter;

import retrofit2.adapter.rxjava2.HttpException;

public class ZrxSwapActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.tv_sub_title_center)
    TextView mTvSubTitleCenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_swap_from_coin)
    AppCompatTextView btnFromCoin;
    @BindView(R.id.ll_swap_select_from_coin)
    LinearLayout llSelectFromCoin;
    @BindView(R.id.ll_select_from)
    LinearLayout llSelectFrom;
    @BindView(R.id.tv_swap_to_coin)
    AppCompatTextView btnToCoin;
    @BindView(R.id.ll_swap_select_to_coin)
    LinearLayout llSelecttoCoin;
    @BindView(R.id.iv_swap_to_coin)
    NiceImageView ivToCoin;
    @BindView(R.id.ll_select_to)
    LinearLayout llSelectTo;
    @BindView(R.id.et_to_coin_num)
    AutofitEdittext etToCoinNum;
    @BindView(R.id.tv_swap_to_balance)
    AppCompatChangeTextView tvToBalance;
    @BindView(R.id.tv_price_per_value)
    AutofitTextView mTvPricePerValue;
    @BindView(R.id.ll_price)
    LinearLayout llPirce;
    @BindView(R.id.ll_price_to_Balance)
    LinearLayout ll_price_to_Balance;
    @BindView(R.id.tv_to)
    AppCompatTextView tvTo;
    @BindView(R.id.tv_from)
    AppCompatTextView tvFrom;
    @BindView(R.id.tv_to_value)
    AppCompatTextView tv_to_value;
    @BindView(R.id.ll_approve_swap)
    LinearLayout llApproveSwap;
    @BindView(R.id.tv_btn_approve_swap)
    AppCompatTextView tvApproveSwap;
    @BindView(R.id.iv_approve_status_ok)
    ImageView ivApproveStatusOk;
    @BindView(R.id.tv_approve_status_1)
    AppCompatTextView tvApproveStatu1;
    @BindView(R.id.line_approve_status)
    View lineApproveStatus;
    @BindView(R.id.tv_approve_status_2)
    AppCompatTextView tvApproveStatu2;
    @BindView(R.id.tv_approve_step1)
    AppCompatTextView tvApproveStep1;
    @BindView(R.id.tv_approve_step2)
    AppCompatTextView tvApproveStep2;
    @BindView(R.id.rl_approve)
    RelativeLayout rlApprove;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_btn_swap)
    RelativeLayout rlBtnSwap;
    @BindView(R.id.rl_max)
    RelativeLayout rlBtnMax;
    @BindView(R.id.tv_swap_from_balance)
    AppCompatChangeTextView tvFromBalance;
    @BindView(R.id.et_from_coin_num)
    AutofitEdittext etFromCoinNum;
    @BindView(R.id.btn_swap)
    AppCompatTextView btnSwap;
    @BindView(R.id.iv_btn_change)
    ImageView ivBtnChange;
    @BindView(R.id.ll_approve_btn)
    LinearLayout llApproveBtn;
    @BindView(R.id.iv_swap_from_coin)
    NiceImageView ivFromCoin;
    @BindView(R.id.tv_approve)
    AppCompatTextView mTvApprove;
    @BindView(R.id.pb_approve)
    ProgressBar pbApprove;
    @BindView(R.id.pb_et_from)
    ProgressBar progressBarFrom;
    @BindView(R.id.pb_et_to)
    ProgressBar progressBarTo;
    @BindView(R.id.img_toolbar_right)
    ImageView mImgToolbarRight;
    @BindView(R.id.img_success)
    AppCompatImageView img_success;
    @BindView(R.id.layout_fx_blur)
    FxBlurLayout fxBlurLayout;
    @BindView(R.id.layout_constraint)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_btn_max)
    AppCompatTextView tv_btn_max;

    /**
     * Created when the approve-success dialog is closed through its onBack; shows a notice with an
     * explorer link for the approve hash.
     */
    SwapToastWindow toastWindow;

    /**
     * ETH fee string, gas times gasPrice scaled down by the ETH decimals. It stays empty until a
     * quote or a gas estimate succeeds. Balance checks and the Max button subtract it only when it
     * is non-empty and the sell coin is ETH.
     */
    private String estimatedGasFee = "";

    /**
     * The coin being sold. Its balance is read from fromAddress.getDigitalBalance() as a base-unit
     * string and is scaled by fromCoin.getDecimals() before it is shown or compared.
     */
    private CoinModel fromCoin;
    private AddressModel fromAddress;

    /**
     * Created in initView and carried to the confirm screen. getSwapTye() is "0" when the sell
     * field drives quoting and "1" when the buy field drives it.
     */
    private SwapConfirmModel swapInfo;
    /**
     * Spender address taken from the latest successful quote. It is used both for the allowance
     * query and as the approve target.
     */
    private String allowanceTarget;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * Token being bought, set from the result of the token-list screen. While it is null,
     * isTokenPairReady is false, so no balance check or quote runs.
     */
    private ZrxSwapGetTokenList.RecordsBean toToken;
    /**
     * Latest successful quote. onAllowanceLoaded compares its sellAmount with the allowance, and
     * the price row reads its price and sources.
     */
    private ZrxSwapGetSwapTokenToTokenPrice swapPrice;
    /**
     * Passed to the sell-coin picker; excludedSymbols holds the symbol of the chosen buy token so
     * that the picker can leave it out.
     */
    private String[] selectedSymbols;
    private String[] excludedSymbols;
    /**
     * Set to 0 when the sell-coin picker is opened; selectUseAddress only logs it.
     */
    private int tokenSelectType;
    private String amountLimit;
    private AddressModel toAddress;
    private CoinModel toCoin;

    /**
     * Amounts in display units, not base units. They come either from typed text, where a leading
     * "." gets a "0" in front, or from a quote written back by showPriceInfo.
     */
    private String fromAmount;
    private String toAmount;
    private long fromChangedTime;

    /**
     * Only a focused field that is not suppressed records its typed amount and takes part in
     * quoting.
     */
    private boolean fromFocused = false;
    private boolean toFocused = false;
    private boolean suppressFromInput = false;
    private boolean suppressToInput = false;

    // 1: a quote for the from amount is pending; 3: the next change of the to field comes from that quote
    private int quoteState = 0;

    /**
     * The formatted buy amount that showPriceInfo last wrote. The buy-field watcher compares
     * against it to recognise that quote echo and tell it apart from typing.
     */
    private String lastToAmount = "";

    /**
     * Posts bottomShowTask after the keyboard hides; onDestroy removes it.
     */
    private Handler bottomShowHandler = new Handler();

    /**
     * Debounce delays, reset in each afterTextChanged: 10 ms when the field was emptied and 1000
     * ms otherwise.
     */
    long fromDebounceMs = 1000;
    long toDebounceMs = 1000;
    long lastFromEditTime = 0;
    long lastToEditTime = 0;

    /**
     * One handler per field, so that cancelling one field's pending quote leaves the other field's
     * pending quote alone.
     */
    Handler fromQuoteHandler = new Handler();
    Handler toQuoteHandler = new Handler();

    /**
     * Holds the receipt-polling subscriptions, so that onDestroy can dispose them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zrxswap;
    }

    /**
     * Resolves the sell coin from the intent extras "key_data" and "key_data2". If either is
     * missing, it falls back to the first ETH coin in the wallet index list and that coin's first
     * address. It then renders the balance, hooks the keyboard listener and fetches the token
     * list.
     */
    @Override
    protected void initData() {
        // Runs before a buy token is known, so estimateGasFee quotes against the default token
        // address from ChainConstants.
        estimateGasFee();
        fromCoin = (CoinModel) getIntent().getSerializableExtra("key_data");
        fromAddress = (AddressModel) getIntent().getSerializableExtra("key_data2");
        // Both extras must be present; if either is null, both fields are replaced together so
        // that the coin and the address belong to the same wallet entry.
        if (fromCoin == null || fromAddress == null) {
            WalletDaoManager.getCoinListForIndex().stream()
                    .filter(ZrxSwapActivity::matchesEthereum)
                    .findFirst()
                    .ifPresent(new Consumer<CoinModel>() {
                        @Override
                        public void accept(CoinModel coinModel) {
                            fromCoin = coinModel;
                            // get(0) requires the ETH coin to have at least one account address;
                            // an empty list throws here.
                            fromAddress = fromCoin.getAccountAddressList().get(0);
                        }
                    });
        }
        if (fromCoin!=null&&fromAddress!=null){
            fromCoin.getLegalPrice();
            BigDecimal walletBalance = new BigDecimal(NumberFormatter.toPlainTokenAmount(fromCoin.getDecimals(), fromAddress.getDigitalBalance()));
        }
        updateFromBalance();
        initPlaceholder();

        // Hides the bottom bar while the keyboard is up. On hide it posts bottomShowTask after 300
        // ms rather than showing the bar at once.
        keyboardListener = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                bottomShowHandler.postDelayed(bottomShowTask, 300);

            }

            @Override
            public void keyBoardShow(int height) {
                rlBottom.setVisibility(View.GONE);
            }
        });
        // init() is called before fetchTokenList. A fetched list is cached through cacheTokenList,
        // and fetch errors are swallowed.
        ChainConstants.getInstance().init();
        ChainConstants.getInstance().fetchTokenList(response -> cacheTokenList(response), throwable -> ignoreTokenListError(throwable));
    }


    private void initPlaceholder() {
    }

    private void validateBalance() {
        checkSufficientBalance();
    }

    private static boolean isEthereumCoin(CoinModel model) {
        return model.getSymbol().equals(Coin.ETHEREUM.getSymbol());
    }

    private static boolean matchesEthereum(CoinModel model) {
        return model.getSymbol().equals(Coin.ETHEREUM.getSymbol());
    }

    /**
     * Saves the records only when the response and its list are non-null and non-empty, so an
     * empty reply leaves any earlier cache in place.
     */
    private static void cacheTokenList(ZrxSwapGetTokenList response) {
        if (response != null) {
            List<ZrxSwapGetTokenList.RecordsBean> records = response.getRecords();
            if (records != null && records.size() > 0) {
                ChainConstants.getInstance().saveTokenList(records);
            }
        }
    }

    private static void ignoreTokenListError(Throwable throwable) {
    }

    /**
     * Resets the sell side to the first ETH coin and its first address. findFirst().get() throws
     * NoSuchElementException when the wallet holds no ETH coin.
     */
    private void selectDefaultCoin() {
        CoinModel selectedCoin = WalletDaoManager.getCoinListForIndex().stream()
                .filter(ZrxSwapActivity::isEthereumCoin)
                .findFirst()
                .get();

        fromCoin = selectedCoin;
        fromAddress = selectedCoin.getAccountAddressList().get(0);

        fromCoin.getLegalPrice();
        BigDecimal balance = new BigDecimal(NumberFormatter.toPlainTokenAmount(fromCoin.getDecimals(), fromAddress.getDigitalBalance()));
        updateFromBalance();

        // Clearing toToken and excludedSymbols and showing the "select token" placeholder makes
        // isTokenPairReady false, which stops further quoting until a new buy token is picked.
        toToken = null;
        excludedSymbols = null;
        llSelecttoCoin.setVisibility(View.VISIBLE);
        llSelectTo.setVisibility(View.GONE);
    }

    /**
     * Renders the sell-side balance label. With no coin or address, or with an empty or "0"
     * balance, it shows the max label followed by R.string.zero_zero. Otherwise it shows the
     * formatted balance.
     */
    private void updateFromBalance() {
        if (fromAddress == null) {
            tvFromBalance.setVisibility(View.GONE);
        } else {
            tvFromBalance.setVisibility(View.VISIBLE);
        }
        if (fromCoin == null || fromAddress == null) {
            tvFromBalance.setText(mContext.getResources().getString(R.string.ox_max) + " " + mContext.getResources().getString(R.string.zero_zero));
        } else {
            llSelectFromCoin.setVisibility(View.GONE);
            llSelectFrom.setVisibility(View.VISIBLE);
            btnFromCoin.setText(fromCoin.getSymbol());
            GlideUtils.dispCirclelayImageView(mContext, fromCoin.getImg(), ivFromCoin);
            if (TextUtils.isEmpty(fromAddress.getDigitalBalance()) || TextUtils.equals(fromAddress.getDigitalBalance(), "0")) {
                tvFromBalance.setText(mContext.getResources().getString(R.string.ox_max) + " " + mContext.getResources().getString(R.string.zero_zero));
            } else {
                // Converts base units to a decimal string with the coin's decimals, for example
                // "1500000000000000000" with 18 decimals gives "1.5", before formatAmount shortens
                // it.
                String walletBalance = AmountConverter.toDecimal(fromAddress.getDigitalBalance(), fromCoin.getDecimals()).toPlainString();
                Log.e("TAG", "swap address  selectFromCoin:  " + walletBalance);
                String fromBanlance = AmountConverter.formatAmount(walletBalance);
                Log.e("TAG", "selectFromCoin: " + fromBanlance);
                tvFromBalance.setText(mContext.getResources().getString(R.string.ox_max) + " " + fromBanlance);
            }

        }
    }

    /**
     * Keeps the swap button visible but unclickable and unselected with the faded color. It also
     * hides the approve panel, so only one of the two panels shows.
     */
    private void disableSwapButton() {
        rlBtnSwap.setVisibility(View.VISIBLE);
        rlApprove.setVisibility(View.GONE);
        btnSwap.setClickable(false);
        btnSwap.setSelected(false);
        btnSwap.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
    }

    /**
     * Resets the button text because checkSufficientBalance and showSwapError may have replaced it
     * with an error message.
     */
    private void enableSwapButton() {
        btnSwap.setText(mContext.getResources().getString(R.string.ox_order_title));
        rlBtnSwap.setVisibility(View.VISIBLE);
        rlApprove.setVisibility(View.GONE);
        btnSwap.setClickable(true);
        btnSwap.setSelected(true);
        btnSwap.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
    }

    /**
     * False without a coin pair, or when toAmount is empty, "0", "." or numerically zero such as
     * "0.00". The string checks run first, so "." never reaches the BigDecimal constructor.
     */
    private boolean isToAmountValid() {
        if (!isTokenPairReady()) return false;
        if (TextUtils.isEmpty(toAmount) || TextUtils.equals(toAmount, "0") || TextUtils.equals(toAmount, ".") || new BigDecimal(toAmount).compareTo(BigDecimal.ZERO) == 0) {
            return false;
        }
        return true;
    }

    /**
     * Approval step one is active: the approve button is clickable and the step-two swap button is
     * disabled. The step-two circle uses the light shape.
     */
    private void showApproveRequired() {
        rlBtnSwap.setVisibility(View.GONE);
        rlApprove.setVisibility(View.VISIBLE);
        pbApprove.setVisibility(View.GONE);
        llApproveBtn.setAlpha(1);
        llApproveBtn.setSelected(true);
        llApproveBtn.setClickable(true);
        tvApproveSwap.setClickable(false);
        tvApproveSwap.setSelected(false);
        mTvApprove.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        tvApproveSwap.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        tvApproveStatu1.setVisibility(View.VISIBLE);
        ivApproveStatusOk.setVisibility(View.GONE);
        lineApproveStatus.setSelected(false);
        tvApproveStatu2.setBackgroundDrawable(mContext.getDrawable(R.drawable.shape_circular_20_dce0e3));
        tvApproveStep1.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        tvApproveStep2.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        img_success.setVisibility(View.GONE);
        llApproveSwap.setSelected(false);
        llApproveSwap.setClickable(false);
    }

    /**
     * Shown as soon as the approve transaction is started: progress is visible, and the approve
     * button is half transparent and unclickable. Nothing can be pressed until a callback or the
     * receipt changes the state.
     */
    private void showApproving() {
        rlBtnSwap.setVisibility(View.GONE);
        rlApprove.setVisibility(View.VISIBLE);
        pbApprove.setVisibility(View.VISIBLE);
        llApproveBtn.setAlpha(0.5f);
        llApproveBtn.setSelected(true);
        llApproveBtn.setClickable(false);
        tvApproveSwap.setSelected(false);
        tvApproveSwap.setClickable(false);
        mTvApprove.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        tvApproveSwap.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        tvApproveStatu1.setVisibility(View.VISIBLE);
        ivApproveStatusOk.setVisibility(View.GONE);
        lineApproveStatus.setSelected(false);
        tvApproveStatu2.setBackground(mContext.getDrawable(R.drawable.shape_circular_20_dce0e3));
        tvApproveStep1.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        tvApproveStep2.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        img_success.setVisibility(View.GONE);
        llApproveSwap.setSelected(false);
        llApproveSwap.setClickable(false);
    }

    /**
     * Step one is done (tick mark shown, connecting line selected) and the step-two swap button
     * becomes clickable. Both step-two controls lead to the confirm screen.
     */
    private void showApproved() {
        rlBtnSwap.setVisibility(View.GONE);
        rlApprove.setVisibility(View.VISIBLE);
        pbApprove.setVisibility(View.GONE);
        llApproveBtn.setAlpha(1);
        llApproveBtn.setSelected(false);
        llApproveBtn.setClickable(false);
        tvApproveSwap.setSelected(true);
        tvApproveSwap.setClickable(true);
        mTvApprove.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        tvApproveSwap.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        tvApproveStatu1.setVisibility(View.GONE);
        ivApproveStatusOk.setVisibility(View.VISIBLE);
        lineApproveStatus.setSelected(true);
        tvApproveStatu2.setBackground(mContext.getDrawable(R.drawable.shape_circular_20_080a32));
        tvApproveStep1.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        tvApproveStep2.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        img_success.setVisibility(View.VISIBLE);
        llApproveSwap.setSelected(true);
        llApproveSwap.setClickable(true);
    }

    /**
     * Reached only from onReceiptConfirmed when the receipt status is "0x1".
     */
    private void onApproveSuccess(String hash) {
        Log.e("TAG", "approveSuccess: 授权成功");
        showApproved();
    }

    /**
     * Checks only when hasFromAmount holds; otherwise it returns true, so that callers carry on.
     * For ETH the fee is reserved: balance 1.0, fee 0.005 and amount 0.996 give 0.995 < 0.996, so
     * the button is disabled with the insufficient text.
     */
    private boolean checkSufficientBalance() {
        if (hasFromAmount()) {
            String walletBalance = NumberFormatter.toPlainTokenAmount(fromCoin.getDecimals(), fromAddress.getDigitalBalance());
            BigDecimal amountIn = new BigDecimal(fromAmount);
            BigDecimal balance = new BigDecimal(walletBalance);
            // ETH also pays the gas, so keep the estimated fee aside
            if (!TextUtils.isEmpty(estimatedGasFee) && fromCoin.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
                balance = balance.subtract(new BigDecimal(estimatedGasFee));
            }

            if (balance.compareTo(amountIn) == -1) {
                disableSwapButton();
                btnSwap.setText(String.format(mContext.getResources().getString(R.string.swap_insufficient_balance), fromCoin.getSymbol()));
                return false;
            }
        }
        return true;
    }

    /**
     * Empties the field being quoted into, which is the buy field for type "0" and the sell field
     * for type "1". It first lifts that field's suppress flag, and it clears amountIn and restores
     * the button title. The setText("") call fires that field's watcher.
     */
    private void clearAmountInput() {
        EditText etToCoinNum;
        if (swapInfo.getSwapTye().equals("0")) {
            suppressToInput = false;
            etToCoinNum = this.etToCoinNum;
        } else {
            suppressFromInput = false;
            etToCoinNum = this.etFromCoinNum;
        }
        etToCoinNum.setText("");
        swapInfo.setAmountIn("");
        btnSwap.setText(mContext.getResources().getString(R.string.ox_order_title));
    }


    /**
     * Requests a quote that sells 0.01 ETH into the chosen buy token, or into the default token
     * while none is chosen. onGasEstimated derives the fee from it. swapInfo must already exist,
     * because its swap type is read here.
     */
    private void estimateGasFee() {
        TextUtils.isEmpty(estimatedGasFee);
        String chainAddress;
        ChainConstants branding = ChainConstants.getInstance();
        chainAddress = branding.getDefaultTokenAddress();
        String tokenAddress = chainAddress;
        String testAmount = "0.01";

        if (toToken != null) {
            tokenAddress = toToken.getAddress();
        }

        // 0.01 in base units with the ETH decimals, for example 0.01 × 10^18 = 10000000000000000,
        // sent as an integer string.
        String amount = AmountConverter.toBaseUnit(testAmount, Coin.ETHEREUM.getDecimals()).toBigInteger().toString();
        ChainConstants.getInstance().requestSwapPrice(swapInfo.getSwapTye(),"ETH", tokenAddress, amount, response -> onGasEstimated(response), throwable -> ignoreGasError(throwable));
    }

    /**
     * Both the sell address and the buy token must be set before any balance check, allowance
     * check or quote.
     */
    private boolean isTokenPairReady() {
        return fromAddress != null && toToken != null;
    }

    /**
     * Same rules as isToAmountValid, applied to fromAmount.
     */
    private boolean hasFromAmount() {
        if (!isTokenPairReady()) return false;
        if (TextUtils.isEmpty(fromAmount) || TextUtils.equals(fromAmount, "0") || TextUtils.equals(fromAmount, ".") || new BigDecimal(fromAmount).compareTo(BigDecimal.ZERO) == 0) {
            return false;
        }
        return true;
    }

    /**
     * Balance comes first: when it is short, the spinners are hidden and nothing else happens. An
     * ERC20 sell coin queries the allowance of this.fromAddress toward sourceAddress on fromCoin's
     * contract. ETH needs no approval, so the swap button is enabled directly.
     */
    private void checkAllowance(String fromAddress, String sourceAddress) {
        if (!checkSufficientBalance()) {
            progressBarFrom.setVisibility(View.GONE);
            progressBarTo.setVisibility(View.GONE);
            return;
        }
        if (!fromCoin.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            EthereumTransationData allowanceData = new EthereumTransationData();
            allowanceData.setFromAddress(this.fromAddress.getAddress());
            allowanceData.setToAddress(sourceAddress);

            EthereumService.getInstance(Coin.ETHEREUM).allowance(allowanceData, fromCoin.getContract(), response -> onAllowanceLoaded(response), throwable -> onAllowanceError(throwable));
        } else {
            enableSwapButton();
            progressBarFrom.setVisibility(View.GONE);
            progressBarTo.setVisibility(View.GONE);
        }
    }

    /**
     * Quote driven by the sell field. If the field is unfocused, empty, parses to zero or has no
     * coin, it clears the buy field, hides the price rows and disables the swap.
     */
    private void quoteFromAmount(String amount, CoinModel fromToken, CoinModel toToken) {
        if (!fromFocused || TextUtils.isEmpty(amount) || fromToken == null || Double.parseDouble(amount) == 0) {
            suppressToInput = false;
            etToCoinNum.setText("");
            swapInfo.setAmountIn("");
            llPirce.setVisibility(View.GONE);
            ll_price_to_Balance.setVisibility(View.GONE);
            disableSwapButton();
            return;
        }

        swapInfo.setAmountIn(amount);
        String fromAddress;
        // An ERC20 coin is identified by its contract address, while ETH is passed as the literal
        // "ETH"; the buy side below follows the same rule.
        if (!fromCoin.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            fromAddress =fromCoin.getContract();
        } else {
            fromAddress = "ETH";
        }


        String toAddress;
        if (this.toToken != null) {
            toAddress = this.toToken.getAddress();
            if (this.toToken.getSymbol().equals("ETH")) {
                toAddress = "ETH";
            }
            // Marks a sell-side quote as pending; onToFocusChanged reads this flag to move
            // quoteState to 3.
            quoteState = 1;
            // Sell amount in base units of the sell coin, for example "2" with 6 decimals gives
            // "2000000".
            String sellAmount = AmountConverter.toBaseUnit(amount, fromToken.getDecimals()).toBigInteger().toString();

            ChainConstants.getInstance().requestSwapPrice(swapInfo.getSwapTye(), fromAddress, toAddress, sellAmount, response -> onFromQuoteLoaded(response), throwable -> onFromQuoteError(throwable));
            // The spinner shows on the buy field, which is the field that will receive the quoted
            // amount.
            progressBarFrom.setVisibility(View.GONE);
            progressBarTo.setVisibility(View.VISIBLE);
            disableSwapButton();
        }
        // Empties the buy field while the quote is in flight; showPriceInfo refills it.
        clearAmountInput();
    }

    /**
     * Mirror of quoteFromAmount for the buy field. Here the amount is a buy amount, scaled by
     * toToken's decimals instead of the sell coin's decimals.
     */
    private void quoteToAmount(String amount, CoinModel fromToken, CoinModel toToken) {
        if (!toFocused || TextUtils.isEmpty(amount) || fromToken == null || Double.parseDouble(amount) == 0) {
            suppressFromInput = false;
            etFromCoinNum.setText("");
            swapInfo.setAmountIn("");
            llPirce.setVisibility(View.GONE);
            ll_price_to_Balance.setVisibility(View.GONE);
            disableSwapButton();
            return;
        }

        swapInfo.setAmountIn(amount);
        String fromAddress;
        if (!fromCoin.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            fromAddress = fromCoin.getContract();
        } else {
            fromAddress = "ETH";
        }

        String toAddress;
        if (this.toToken != null) {
            toAddress = this.toToken.getAddress();
            if (this.toToken.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
                toAddress = "ETH";
            }

            // For example, a typed "3" for a token with 18 decimals becomes "3000000000000000000".
            String buyAmount = AmountConverter.toBaseUnit(amount, this.toToken.getDecimals()).toBigInteger().toString();
            ChainConstants.getInstance().requestSwapPrice(swapInfo.getSwapTye(), fromAddress, toAddress, buyAmount, response -> onToQuoteLoaded(response), throwable -> onToQuoteError(throwable));
            // The spinner shows on the sell field, which receives the quoted sell amount.
            progressBarFrom.setVisibility(View.VISIBLE);
            progressBarTo.setVisibility(View.GONE);
            disableSwapButton();
        }
        clearAmountInput();
    }

    // Debounced quote requests: run only when no newer edit arrived in the meantime
    private Runnable fromQuoteTask =new Runnable() {
        @Override
        public void run() {
            // Fires only if at least the delay minus 500 ms has passed since the last edit; with
            // the 1000 ms delay that is 500 ms. It quotes only while the sell field drives (type
            // "0").
            long currentTime = System.currentTimeMillis();
            if (currentTime > lastFromEditTime + fromDebounceMs - 500) {
                if (swapInfo.getSwapTye().equals("0")) {
                    quoteFromAmount(fromAmount, fromCoin, toCoin);

                }
            }
        }
    };

    private Runnable toQuoteTask =new Runnable() {
        @Override
        public void run() {
            // Same gate for the buy field, acting only in type "1".
            long currentTime = System.currentTimeMillis();
            if (currentTime > lastToEditTime + toDebounceMs - 500) {
                if (swapInfo.getSwapTye().equals("1")) {
                    quoteToAmount(toAmount, fromCoin, toCoin);
                }
            }
        }
    };

    private Disposable observeReceipt(String hash) {
        // Polling runs on the io scheduler and the result is handled on the main thread. The
        // returned Disposable is kept in disposables so that onDestroy can dispose it.
        return Observable.fromCallable(() -> pollReceiptUntilSuccess(hash)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((state) -> onReceiptConfirmed(hash, state), (throwable) -> onReceiptError(throwable));
    }

    private void hideKeyboard(IBinder token) {
        // A null token, when nothing has a window, skips the InputMethodManager call.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down outside the focused EditText the keyboard is hidden. The event still
        // goes to super, so the touched view handles it normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onGasEstimated(ZrxSwapGetSwapTokenToTokenPrice response) {
        // Only response code 0 is used. The response becomes swapPrice only when no quote is
        // stored yet, so a real user quote is not replaced by this estimate.
        if (response.getCode() == 0) {
            if (swapPrice == null) {
                swapPrice = response;
            }
            // Fee = gas × gasPrice in base units. For example 150000 × 20000000000 =
            // 3000000000000000, which becomes 0.003 after scaling by the ETH decimals.
            String gasFeePlain = new BigDecimal(response.getGas()).multiply(new BigDecimal(response.getGasPrice())).toPlainString();
            estimatedGasFee = NumberFormatter.toPlainTokenAmount(Coin.ETHEREUM.getDecimals(), gasFeePlain);
            Logs.w("estimatedGas----->"+estimatedGasFee);
            // Enables Max, which initView left unclickable until a fee is known.
            rlBtnMax.setBackgroundResource(R.drawable.shape_rectangle_radius11_dce0e3);
            rlBtnMax.setClickable(true);
            tv_btn_max.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));

        }
    }

    private static void ignoreGasError(Throwable throwable) {
    }

    private void onAllowanceLoaded(String allowance) {
        Log.e("TAG", "授权额度: " + fromCoin.getSymbol() + ":" + allowance);
        fromCoin.getSymbol();
        // Both values are base-unit integers: an allowance below the quote's sellAmount needs the
        // approval step, and an equal or larger one enables the swap. The spinners are hidden on
        // both paths.
        if (new BigDecimal(allowance).compareTo(new BigDecimal(swapPrice.getSellAmount())) < 0) {
            rlApprove.setVisibility(View.VISIBLE);
            rlBtnSwap.setVisibility(View.GONE);
            showApproveRequired();
        } else {
            rlApprove.setVisibility(View.GONE);
            rlBtnSwap.setVisibility(View.VISIBLE);
            enableSwapButton();
        }
        progressBarFrom.setVisibility(View.GONE);
        progressBarTo.setVisibility(View.GONE);
    }

    private void onAllowanceError(Throwable throwable) {
        // Shows the network toast and hides both spinners, leaving the button state as it was.
        ToastUtil.toastMessage(mContext.getResources().getString(R.string.network_error));

        progressBarFrom.setVisibility(View.GONE);
        progressBarTo.setVisibility(View.GONE);
        throwable.printStackTrace();
    }

    private void onFromQuoteLoaded(ZrxSwapGetSwapTokenToTokenPrice response) {
        // A non-zero code counts as a failed quote and goes to showSwapError with 40004. A
        // successful quote is stored, written into the fields, and then passed to checkAllowance.
        if (response.getCode() == 0) {
            swapPrice=response;
            allowanceTarget = response.getAllowanceTarget();
            showPriceInfo(response);
            checkAllowance(fromCoin.getContract(), allowanceTarget);
        }else {
            showSwapError(40004);
        }
    }

    private void onFromQuoteError(Throwable throwable) {
        // An HttpException maps to 40004, whose text is the liquidity message. A timeout, another
        // IOException or any other error maps to 404, which shows the general network message.
        if (throwable instanceof HttpException) {
            showSwapError(40004);
        } else if (throwable instanceof SocketTimeoutException) {
            showSwapError(404);
        } else if (throwable instanceof IOException) {
            showSwapError(404);
        } else {
            showSwapError(404);
        }
    }

    private void onToQuoteLoaded(ZrxSwapGetSwapTokenToTokenPrice response) {
        // Same handling as onFromQuoteLoaded; showPriceInfo picks the direction from the current
        // swap type.
        if (response.getCode() == 0) {
            swapPrice=response;
            allowanceTarget = response.getAllowanceTarget();
            showPriceInfo(response);
            checkAllowance(fromCoin.getContract(), allowanceTarget);
        }else {
            showSwapError(40004);
        }
    }

    private void onToQuoteError(Throwable throwable) {
        // Same error mapping as onFromQuoteError.
        if (throwable instanceof HttpException) {
            showSwapError(40004);
        } else if (throwable instanceof SocketTimeoutException) {
            showSwapError(404);
        } else if (throwable instanceof IOException) {
            showSwapError(404);
        } else {
            showSwapError(404);
        }
    }

    // Polls every two seconds until the receipt is available
    private static String pollReceiptUntilSuccess(String hash) throws InterruptedException {
        // Returns the receipt status as soon as a receipt with a non-null status exists. Lookup
        // exceptions are logged and retried, and there is no attempt limit. An interrupt during
        // the sleep returns "".
        while (true) {
            try {
                TransactionReceipt transactionReceipt = EthereumService.getInstance(Coin.ETHEREUM).getTransactionReceipt(hash);
                Log.e("TAG", "getTransactionReceipt state: " + transactionReceipt);
                if (transactionReceipt != null) {
                    if (transactionReceipt.getStatus() != null) {
                        return transactionReceipt.getStatus();
                    }
                }
            } catch (Exception e) {
                Log.e("TAG", hash + " getTransactionReceipt: 查询失败  继续下次查询 " + e);
            }
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                return "";
            }
        }
    }

    private void onReceiptConfirmed(String hash, String state) {
        // A receipt status of "0x1" means the transaction succeeded. Any other value, including ""
        // from an interrupted poll, puts the screen back to approval required.
        if ("0x1".equals(state)) {
            onApproveSuccess(hash);
        } else {
            showApproveRequired();
        }
    }

    private static void onReceiptError(Throwable throwable) {
        Log.e("TAG", "getTransactionReceipt: " + throwable);
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.ox_swap_title));
        tvFromBalance.setType(AppCompatChangeTextView.TYPE.SWAP_BALANCE);
        tvToBalance.setType(AppCompatChangeTextView.TYPE.SWAP_BALANCE);
        btnSwap.setClickable(false);
        swapInfo = new SwapConfirmModel();
        rlBtnMax.setBackgroundResource(R.drawable.shape_rectangle_radius11_04000000);
        rlBtnMax.setClickable(false);
        tv_btn_max.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));

        etFromCoinNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pending task is removed before the early returns, so every change to this
                // field, typed or programmatic, restarts the debounce.
                fromQuoteHandler.removeCallbacks(fromQuoteTask);
                // Runs against the previous fromAmount, because the new text is stored only a few
                // lines below.
                validateBalance();
                // Ignores the change unless the field is focused and not suppressed. For example,
                // a quote written here while the buy field drives is not treated as typing.
                if (!fromFocused || suppressFromInput) return;
                // ".5" becomes "0.5", so that BigDecimal and the zero checks always see a leading
                // digit.
                if (!TextUtils.isEmpty(s) && ".".equals(s.toString().substring(0, 1))){
                    s="0"+s;
                }
                fromAmount = s.toString();
                fromChangedTime = System.currentTimeMillis();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged still posts the task even after an early return above;
                // fromQuoteTask then filters by swap type.
                lastFromEditTime = System.currentTimeMillis();
                fromDebounceMs =TextUtils.isEmpty(s)? 10 : 1000;
                fromQuoteHandler.postDelayed(fromQuoteTask, fromDebounceMs);
            }
        });

        etToCoinNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // State 3 means the next change should be the quote echo. Text equal to
                // lastToAmount is that echo and is skipped. Anything else is typing, so the buy
                // field takes over as driver with type "1" and the pending sell-side quote is
                // cancelled.
                if (quoteState==3){
                    if (!TextUtils.isEmpty(s)&&s.toString().equals(lastToAmount)){
                        return;
                    }else {
                        toFocused = true;
                        swapInfo.setSwapTye("1");
                        fromQuoteHandler.removeCallbacks(fromQuoteTask);
                    }
                }
                validateBalance();
                // The to-side task is cancelled only after the guards, so an ignored change leaves
                // an already posted task in place.
                if (!toFocused || suppressToInput) return;
                if (!TextUtils.isEmpty(s) && ".".equals(s.toString().substring(0, 1))){
                    s="0"+s;
                }
                toAmount = s.toString();
                toQuoteHandler.removeCallbacks(toQuoteTask);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Consumes the quote echo: quoteState returns to 0 and no buy-side quote is
                // scheduled.
                if (quoteState==3&&s.toString().equals(lastToAmount)){
                    quoteState=0;
                    return;
                }
                // Non-echo changes stamp the edit time and post the debounced buy-side quote.
                lastToEditTime = System.currentTimeMillis();
                toDebounceMs =TextUtils.isEmpty(s)? 10 : 1000;
                toQuoteHandler.postDelayed(toQuoteTask, toDebounceMs);

            }
        });
        etFromCoinNum.setOnFocusChangeListener((v, hasFocus) -> onFromFocusChanged(v, hasFocus));
        etToCoinNum.setOnFocusChangeListener((v, hasFocus) -> onToFocusChanged(v, hasFocus));

    }

    /**
     * Gaining focus makes the sell field the driver (type "0") and drops any pending buy-side
     * quote.
     */
    private void onFromFocusChanged(View v, boolean hasFocus) {
        fromFocused = hasFocus;
        if (hasFocus) {
            swapInfo.setSwapTye("0");
            toQuoteHandler.removeCallbacks(toQuoteTask);
        }
    }

    private void onToFocusChanged(View v, boolean hasFocus) {
        // While a sell-side quote is pending (state 1), this focus event is consumed: state moves
        // to 3 and toFocused keeps its value.
        if (quoteState==1){
            quoteState=3;
            return;
        }

        toFocused = hasFocus;
        // Gaining focus makes the buy field the driver (type "1") and drops any pending sell-side
        // quote.
        if (hasFocus) {
            swapInfo.setSwapTye("1");
            fromQuoteHandler.removeCallbacks(fromQuoteTask);
        }
    }

    /**
     * Compares the touch point with the view's bounds in window coordinates, with strict
     * inequalities. A view at left 40, top 300 and size 600×120 counts as inside only for 40<x<640
     * and 300<y<420, so an edge touch counts as outside.
     */
    protected boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the confirm screen (request 1010) empties both amount fields. The other
        // branches test only resultCode, whatever the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1010:
                    etFromCoinNum.setText("");
                    etToCoinNum.setText("");
                    Log.e("TAG", "onActivityResult: REQUEST_CODE_SWAP__STATUS");

                    break;
                default:
            }

        } else if (resultCode == 989) {
            if (TextUtils.equals(swapInfo.getSwapTye(), "0")) {
                etFromCoinNum.setText("");
            } else {
                etToCoinNum.setText("");
            }
            swapInfo.setAmountIn("");
            selectDefaultCoin();
        } else if (resultCode == 722) {
            // Result 722 carries the sell-coin picker's response with a coin and an address, which
            // replace the current sell side.
            ZrxSelectTokenPageRespModel resp = (ZrxSelectTokenPageRespModel) data.getSerializableExtra("ZrxSelectTokenPageResp");
            selectUseAddress(resp.getCoinModel(), resp.getAddressModel());
        } else if ((resultCode == 1021)) {
            // Result 1021 carries the chosen buy token. It is assigned even when null, but the UI
            // only updates for a non-null token.
            ZrxSwapGetTokenList.RecordsBean swapToTokenSelect = (ZrxSwapGetTokenList.RecordsBean) data.getSerializableExtra("ZrxSwapGetTokenList.RecordsBean");
            toToken = swapToTokenSelect;
            if (swapToTokenSelect != null) {
                llSelecttoCoin.setVisibility(View.GONE);
                llSelectTo.setVisibility(View.VISIBLE);
                String toSymbol = toToken.getAddress();
                btnToCoin.setText(toToken.getSymbol());
                toToken.getSymbol().equals("ETH");
                tvToBalance.setVisibility(View.VISIBLE);
                GlideUtils.dispCirclelayImageView(mContext, toToken.getImg(), ivToCoin);
                // The new buy token is excluded from the sell-coin picker, and the gas estimate is
                // redone against it.
                excludedSymbols = new String[]{toToken.getSymbol()};
                estimateGasFee();
                // Re-quotes after the pair changes. Without a sell amount, it quotes the buy field
                // only in type "1". With a sell amount, type "0" quotes the sell field, and
                // otherwise a valid buy amount is quoted.
                if (isTokenPairReady()) {
                    validateBalance();
                    if (!hasFromAmount()) {
                        if (isToAmountValid() && TextUtils.equals(swapInfo.getSwapTye(), "1")) {
                            quoteToAmount(etToCoinNum.getEditableText().toString(), fromCoin, toCoin);
                        }
                    } else if (TextUtils.equals(swapInfo.getSwapTye(), "0")) {
                        quoteFromAmount(etFromCoinNum.getEditableText().toString(), fromCoin, toCoin);
                    } else if (isToAmountValid()) {
                        quoteToAmount(etToCoinNum.getEditableText().toString(), fromCoin, toCoin);
                    }

                }

            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the toolbar's left-button handler from BaseActivity instead of
        // the default finish.
        toolBarLeftListener();
    }

    @OnClick({R.id.rl_max, R.id.ll_approve_btn, R.id.tv_swap_to_coin, R.id.ll_swap_select_from_coin, R.id.ll_swap_select_to_coin, R.id.btn_swap, R.id.ll_approve_swap, R.id.ll_Advanced_Settings
            , R.id.ll_price, R.id.tv_swap_from_coin})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_max:
                // Max gives the sell field focus and sets type "0" before writing the text, so the
                // watcher treats the amount as sell-side input. Nothing is written when the
                // balance is missing or "0".
                etFromCoinNum.requestFocus();
                etToCoinNum.clearFocus();
                swapInfo.setSwapTye("0");
                if (fromAddress == null || TextUtils.isEmpty(fromAddress.getDigitalBalance()) || TextUtils.equals(fromAddress.getDigitalBalance(), "0")) {
                    return;
                }
                String fullFloat = AmountConverter.formatAmount(AmountConverter.toDecimal(fromAddress.getDigitalBalance(), fromCoin.getDecimals()).toPlainString());
                String fromBalance;
                // For ETH the fee is reserved. A balance of 1.0 with fee 0.003 writes 0.997. A
                // balance below the fee shows the insufficient toast and writes an empty field.
                if (!TextUtils.isEmpty(estimatedGasFee) && fromCoin.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
                    if (new BigDecimal(fullFloat).compareTo(new BigDecimal(estimatedGasFee))<0) {
                        String error = String.format(mContext.getResources().getString(R.string.swap_insufficient_balance), fromCoin.getSymbol());
                        ToastUtil.toastMessage(error);
                        fromBalance = "";
                    }else {
                        fromBalance = AmountConverter.formatAmount(new BigDecimal(fullFloat).subtract(new BigDecimal(estimatedGasFee)).toPlainString());
                    }

                } else {
                    fromBalance = fullFloat;
                }

                etFromCoinNum.setText(AmountConverter.formatAmount(fromBalance));
                etFromCoinNum.setSelection(etFromCoinNum.getText().length());
                break;
            case R.id.ll_approve_btn:
                // approve the maximum uint256 amount
                String data = ERC20Contract.approveToAbi(allowanceTarget, new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639935"));
                // The preview shows 0 ETH sent, with the sell coin as the buy symbol. The
                // transaction goes from the user's address to the token contract and carries the
                // approve call as its data.
                TransactionShowData transactionShowData = new TransactionShowData();
                AmountModel amountModel =new AmountModel("0",Coin.ETHEREUM.getSymbol(),Coin.ETHEREUM.getDecimals());
                amountModel.setBuySymbol(fromCoin.getSymbol());
                amountModel.setBuyDecimals(fromCoin.getDecimals());
                transactionShowData.setAmount(amountModel);
                transactionShowData.setFromAddress(fromAddress.getAddress());
                transactionShowData.setToAddress(fromCoin.getContract());

                EthereumTransationData ethereumData = new EthereumTransationData();
                ethereumData.setFromAddress(fromAddress.getAddress());
                ethereumData.setToAddress(fromCoin.getContract());
                ethereumData.setData(data);
                // checkPendingTransaction starts the flow. Back, error and payment-message
                // callbacks return the UI to approval required. Success shows the approve dialog
                // and begins receipt polling.
                TransactionManager.create(this, fxBlurLayout).setCoin(Coin.ETHEREUM).setTransferAction(NTransferAction.ZRX_APPROVE).setTransactionShowData(transactionShowData)
                        .setEthereumData(ethereumData)
                        .setTransactionUi(new TransactionManager.TransactionUi(this) {
                            @Override
                            public void onBack() {
                                super.onBack();
                                showApproveRequired();
                            }

                            @Override
                            public void showError(String message) {
                                super.showError(message);
                                showApproveRequired();
                            }

                            @Override
                            public void showSuccess(PayTransactionModel data, TransationResult result) {
                                PayZrxSuccessApproveDialogFragment.newInstance(data, result, new PayZrxSuccessApproveDialogFragment.ApproveCallback() {
                                    @Override
                                    public void onBack() {
                                        // The explorer URL is ChainConstants.explorerUrl followed
                                        // by the transaction hash; onView below opens the same URL
                                        // in WebViewActivity.
                                        String browserUrl = ChainConstants.explorerUrl + result.getHash();
                                        String textLeft = mContext.getResources().getString(com.ralvovel.functionx.R.string.button_approve) + " " + fromCoin.getSymbol();
                                        String textRight = mContext.getResources().getString(com.ralvovel.functionx.R.string.swap_approve_notice_subtitle);
                                        toastWindow = new SwapToastWindow(ZrxSwapActivity.this, mToolbar, browserUrl, textLeft, textRight);
                                    }

                                    @Override
                                    public void onView() {
                                        String url = ChainConstants.explorerUrl + result.getHash();
                                        Intent intent = new Intent(ZrxSwapActivity.this, WebViewActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("key_url", url);
                                        startActivity(intent);
                                    }
                                }).show(getSupportFragmentManager(), "ZrxSuccessApproveDialog");
                                // Polling starts only for a non-empty hash. Its result switches
                                // the screen to approved or back to approval required.
                                if (!TextUtils.isEmpty(result.getHash())) {
                                    disposables.add(observeReceipt(result.getHash()));
                                }
                            }

                            @Override
                            public void onPaymentMessage(String message) {
                                super.showError(message);
                                showApproveRequired();
                            }
                        })
                        .checkPendingTransaction();
                // Switched to the approving state right after the flow starts, before any callback
                // runs.
                showApproving();
                break;
            case R.id.ll_approve_swap:
            case R.id.btn_swap:
                // Both the swap button and the step-two button open the confirm screen with
                // request 1010. toToken and fromCoin must be set, because their images and symbols
                // are read here.
                intent = new Intent(mContext, ZrxSwapConfirmActivity.class);
                swapInfo.setFromCoinUrl(fromCoin.getImg());
                swapInfo.setFromNum(etFromCoinNum.getEditableText().toString());
                swapInfo.setFromSymbol(fromCoin.getSymbol());
                swapInfo.setToCoinUrl(toToken.getImg());
                swapInfo.setToNum(etToCoinNum.getEditableText().toString());
                swapInfo.setToSymbol(toToken.getSymbol());
                swapInfo.setFromAddressModel(fromAddress);
                swapInfo.setFromToken(fromCoin);
                swapInfo.setToToken(toCoin);
                swapInfo.setAmountOutMinOrInMax(amountLimit);
                swapInfo.setToAddress(toAddress);
                intent.putExtra("swapConfirmModel", swapInfo);
                intent.putExtra("ZrxSwapGetTokenList.RecordsBean",toToken);

                startActivityForResult(intent, 1010);

                break;
            case R.id.tv_swap_from_coin:
            case R.id.ll_swap_select_from_coin:
                // The sell-coin picker gets the current sell coin's show symbol plus
                // excludedSymbols to exclude; its answer comes back as result 722.
                intent = new Intent(this, ZrcSelectTokenDialogActivity.class);
                String excludeToken ="";
                if (fromCoin!=null){
                    excludeToken = fromCoin.getShowSymbol();
                }
                ZrxSelectTokenPageInfoModel zrcSelectTokenPage = new ZrxSelectTokenPageInfoModel(
                        new TransactionModel(),
                        Coin.ETHEREUM,
                        null,
                        selectedSymbols,
                        excludedSymbols,
                        excludeToken
                );
                intent.putExtra("ZrxSelectTokenPageInfo", zrcSelectTokenPage);
                startActivityForResult(intent, 2002);
                tokenSelectType=0;
                break;
            case R.id.tv_swap_to_coin:
            case R.id.ll_swap_select_to_coin:
                // The buy-token picker receives, under the extra "fromCoin", the symbols of the
                // current sell coin and buy token to exclude; its answer comes back as result
                // 1021.
                intent = new Intent(this, ZrxSwapSelectTokensActivity.class);

                ArrayList<String> excludeArray= new ArrayList<>();
                if (fromCoin!=null){
                    excludeArray.add(fromCoin.getSymbol());
                }
                if (toToken!=null){
                    excludeArray.add(toToken.getSymbol());
                }
                intent.putStringArrayListExtra("fromCoin", excludeArray);
                startActivityForResult(intent, 103);


                break;
            case R.id.ll_Advanced_Settings:
                startActivity(new Intent(this, ZrxSwapAdvancedSettingsActivity.class));
                break;
            case R.id.ll_price:
                // The rate dialog opens only with a buy token and a non-empty source list. The
                // reference symbol is the buy token in type "0" and the sell coin in type "1",
                // matching the price line in showPriceInfo.
                if (toToken != null && swapPrice.getSources() != null && swapPrice.getSources().size() > 0) {
                    String source = toToken.getSymbol();
                    if ("1".equals(swapInfo.getSwapTye())) {
                        source = fromCoin.getSymbol();
                    }
                    ZrxSwapRateDialog.newInstance(swapPrice.getPrice(), source, swapPrice.getSources()).show(getSupportFragmentManager(), "zrxSwapRateDialog");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Hides both spinners, clears the field being quoted into, and hides the price rows. The toast
     * shows the liquidity message for 40004 and the network message for any other code.
     */
    public void showSwapError(int code) {
        progressBarFrom.setVisibility(View.GONE);
        progressBarTo.setVisibility(View.GONE);
        String errorMessage = mContext.getResources().getString(R.string.network_error);
        if (code == 40004) {
            btnSwap.setText(mContext.getResources().getString(R.string.swap_insufficient_liquidity));
            errorMessage = mContext.getResources().getString(R.string.swap_insufficient_liquidity);
        }

        clearAmountInput();
        ToastUtil.toastMessage(errorMessage);
        disableSwapButton();

        llPirce.setVisibility(View.GONE);
        ll_price_to_Balance.setVisibility(View.GONE);
    }

    /**
     * Writes a successful quote into the screen. In type "0", the price line is "1 FROM=price TO"
     * and the buy field gets buyAmount. In type "1", the line is inverted and the sell field gets
     * sellAmount.
     */
    public void showPriceInfo(ZrxSwapGetSwapTokenToTokenPrice response) {
        llPirce.setVisibility(View.VISIBLE);
        ll_price_to_Balance.setVisibility(View.VISIBLE);
        if ("0".equals(swapInfo.getSwapTye())) {
            String price = "1" + " " + fromCoin.getSymbol() + "=" + AmountConverter.formatAmount(response.getPrice()) + " " + toToken.getSymbol();
            mTvPricePerValue.setText(price);
            // buyAmount is in base units of the buy token, for example "2500000" with 6 decimals
            // gives "2.5" before formatting.
            String toAmount = AmountConverter.toDecimal(response.getBuyAmount(), toToken.getDecimals()).toPlainString();
            toAmount = AmountConverter.formatAmount(toAmount);
            tvTo.setText(mContext.getResources().getString(R.string.you_receive));
            tvFrom.setText(mContext.getResources().getString(R.string.ox_not_fee_title2));
            // lastToAmount is set before setText, so the buy-field watcher can recognise this
            // write as the quote echo.
            lastToAmount = toAmount;
            etToCoinNum.setText(toAmount);
            ZrxSwapActivity.this.toAmount = toAmount;
            fromAmount = AmountConverter.formatAmount(AmountConverter.toDecimal(response.getSellAmount(), fromCoin.getDecimals()).toPlainString());
        } else {
            String price = "1" + " " + toToken.getSymbol() + "=" + AmountConverter.formatAmount(response.getPrice()) + " " + fromCoin.getSymbol();
            mTvPricePerValue.setText(price);
            tvFrom.setText(mContext.getResources().getString(R.string.ox_not_fee_title2));
            tvTo.setText(mContext.getResources().getString(R.string.you_receive));
            // The sell field is written while it is unfocused, so its watcher ignores the change
            // and no new sell-side quote starts.
            String fromAmount = AmountConverter.toDecimal(response.getSellAmount(), fromCoin.getDecimals()).toPlainString();
            fromAmount = AmountConverter.formatAmount(fromAmount);
            etFromCoinNum.setText(fromAmount);
            ZrxSwapActivity.this.fromAmount = fromAmount;
            toAmount = AmountConverter.formatAmount(AmountConverter.toDecimal(response.getBuyAmount(), toToken.getDecimals()).toPlainString());

        }

        // The fee is recomputed from every successful quote, replacing the earlier estimate from
        // estimateGasFee.
        BigDecimal estimatedGas = new BigDecimal(response.getGas()).multiply(new BigDecimal(response.getGasPrice()));
        estimatedGasFee = NumberFormatter.toPlainTokenAmount(Coin.ETHEREUM.getDecimals(), estimatedGas.toPlainString());
        Logs.w("estimatedGas----->"+estimatedGasFee);


        // The fiat line shows the rate of one buy token and is updated only when a rate exists for
        // that symbol.
        RateModel rate = User.getRate(toToken.getSymbol());
        if (rate != null) {
            String usdValue = new BigDecimal("1").multiply(new BigDecimal(rate.getRate())).toPlainString();
            tv_to_value.setText("$" + FiatFormatter.format(usdValue));
        }
        // Enables Max, as onGasEstimated does, because a fee is now known.
        rlBtnMax.setBackgroundResource(R.drawable.shape_rectangle_radius11_dce0e3);
        rlBtnMax.setClickable(true);
        tv_btn_max.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));

    }

    private Runnable bottomShowTask =new Runnable() {
        @Override
        public void run() {
            // Re-shows the bottom bar that keyBoardShow hid.
            rlBottom.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches the keyboard listener, cancels quote requests, disposes receipt polling and
        // removes all posted runnables before releasing ChainConstants, so that no callback
        // reaches the destroyed views.
        super.onDestroy();
        if (keyboardListener != null) {
            SoftKeyboardListener.detach(this, keyboardListener);
        }
        ChainConstants.getInstance().cancelRequests();
        disposables.dispose();
        if (bottomShowHandler != null) {
            bottomShowHandler.removeCallbacks(bottomShowTask);
        }
        if (fromQuoteHandler!=null){
            fromQuoteHandler.removeCallbacks(fromQuoteTask);

        }
        if (toQuoteHandler!=null){
            toQuoteHandler.removeCallbacks(toQuoteTask);
        }
        ChainConstants.getInstance().release();

    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Applies the sell coin and address chosen in the picker, refreshes the balance, then
     * re-quotes with the same rules as a buy-token change in onActivityResult.
     */
    public void selectUseAddress(CoinModel coin, AddressModel address) {
        Log.e("TAG", "selectUseAddress: " + tokenSelectType);
            fromCoin = coin;
            fromAddress = address;
            updateFromBalance();
            if (isTokenPairReady()) {
                validateBalance();
                if (!hasFromAmount()) {
                    if (isToAmountValid() && TextUtils.equals(swapInfo.getSwapTye(), "1")) {
                        quoteToAmount(etToCoinNum.getEditableText().toString(), fromCoin, toCoin);
                    }
                } else if (TextUtils.equals(swapInfo.getSwapTye(), "0")) {
                    quoteFromAmount(etFromCoinNum.getEditableText().toString(), fromCoin, toCoin);
                } else if (isToAmountValid()) {
                    quoteToAmount(etToCoinNum.getEditableText().toString(), fromCoin, toCoin);
                }

            }
    }
}
