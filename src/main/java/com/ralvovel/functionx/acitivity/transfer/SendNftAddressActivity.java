/*
 * Collects the recipient for an NFT transfer and hands a transferFrom call on the NFT contract to
 * TransactionManager. initView reads the TransactionModel from the intent extra "key_data" and
 * wires the address field, the name suggestion list and the Recents/Mine pager. initData and
 * initPagers then rely on that model being set. Each edit goes through onTextChanged: text
 * starting with '@' filters the named recents, and any other text is checked as an address for the
 * model's coin. The button either resolves an '@' name through ApiRepository or takes the raw
 * text, and sendNftTransfer submits it. toAddress and toName are shared state: every selection
 * path writes them and the send path reads them.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.Context;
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
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.fragment.MineFragment;
import com.ralvovel.functionx.acitivity.transfer.fragment.RecentsFragment;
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

import io.reactivex.disposables.Disposable;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.web3j.crypto.Keys;

import com.ralvovel.functionx.adapter.FragmentListAdapter;

/**
 * Serves as its own focus listener, text watcher and chain-view button listener for the address
 * field.
 */
public class SendNftAddressActivity extends BaseScanActivity implements View.OnFocusChangeListener, TextWatcher, FunctionxChainSendVIew.OnClickButtonListener {
    @BindView(R.id.edit_address)
    AppCompatEditText editAddress;
    @BindView(R.id.rv_name)
    RecyclerView rvName;
    @BindView(R.id.btn_ok)
    AppCompatTextView btnOk;
    @BindView(R.id.layout_cross_chain)
    LinearLayout layoutCrossChain;
    @BindView(R.id.cross_chain_loading)
    LoadingView pbCrossChainLoad;
    @BindView(R.id.view_chain)
    FunctionxChainSendVIew chainSendVIew;
    @BindView(R.id.layout_fx_blur)
    FxBlurLayout fxBlurLayout;
    @BindView(R.id.view_cross_chain_img)
    CrossChainImgView crossChainImgView;
    @BindView(com.ralvovel.functionxTest.R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_address)
    ViewPager vpAddress;
    @BindView(R.id.mDetailAppBar)
    AppBarLayout appBarLayout;
    @BindView(com.ralvovel.functionxTest.R.id.tv_approve_tips)
    TextView tvApproveTips;
    @BindView(R.id.ll_send_exchange)
    LinearLayout tvSendExchange;
    /**
     * Drives rvName, the suggestion list shown while an '@' name is typed; it is built over the
     * recentAddresses list instance.
     */
    private NameSendAddressAdaper adapter;
    /**
     * Named recent addresses for the NFT's chain type, filled once by loadRecentAddresses and read
     * by filterRecents.
     */
    private List<RecentAddress> recentAddresses;
    private Disposable disposable;
    private CommonNavigator commonNavigator;
    private TransactionModel transactionModel;
    /**
     * Recipient chosen so far; sendNftTransfer copies both into transactionModel. A null or empty
     * toName means the field shows the raw address.
     */
    private String toAddress;
    private String toName;
    /**
     * Picking a suggestion stores its address and name, then refills the field. Because the new
     * text is "@" plus toName, onTextChanged hides the list instead of filtering again.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            RecentAddress recentAddress = (RecentAddress) adapter.getData().get(position);
            toAddress = recentAddress.getAddress();
            toName = recentAddress.getName();
            fillAddressField();
        }
    };


    /**
     * Looks up recents by the NFT's chain type index in WalletDaoManager and appends to
     * recentAddresses, so the '@' suggestions never offer an entry with an empty name.
     */
    private void loadRecentAddresses() {
        int chainType = transactionModel.getNftModel().getChanType();
        List<RecentAddress> useRecentAddress = WalletDaoManager.getInstance().getUseRecentAddressForIndex(chainType);
        List<RecentAddress> list = new ArrayList<>();
        // keep only entries that have a name
        for (RecentAddress recentAddress : useRecentAddress) {
            if (!TextUtils.isEmpty(recentAddress.getName())) {
                recentAddresses.add(recentAddress);
            }
        }
        recentAddresses.addAll(list);
    }

    /**
     * Handles field text that does not start with '@'. The suggestion list is hidden and the
     * address is validated against the model's coin; the button is shown either way but is only
     * clickable when the address is valid. An invalid address leaves toAddress at its previous
     * value.
     */
    private void checkAddress(String address) {
        resetState();
        rvName.setVisibility(View.GONE);
        boolean validAddress = Coin.isValidAddress(transactionModel.getCoin(), address);
        resetState();
        if (validAddress) {
            toAddress = editAddress.getText().toString();
            tvSendExchange.setVisibility(View.GONE);
        }

        setButtonEnabled(validAddress);
    }

    private void queryUsername() {
        showDialog();
        String name = editAddress.getText().toString().substring(1);
        ApiRepository.getInstance().queryRecentAddress(name).subscribe(new ObserverCallback<RecentAddress>() {
            @Override
            public void onSuccess(RecentAddress recentAddress) {
                cancelDialog();
                if (recentAddress != null) {
                    // A resolved name goes on to sending only when the coin's parent is Ethereum.
                    // The address is converted to EIP-55 checksum case, and toName is the field
                    // text without any '@'. Any other parent coin falls through and disables the
                    // button.
                    if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
                        toAddress = Keys.toChecksumAddress(recentAddress.getAddress());
                        String addressName = editAddress.getText().toString();
                        String replace = addressName.replace("@", "");
                        toName = replace;
                        sendNftTransfer();
                        return;
                    }
                } else {
                    ToastUtil.toastMessage(getString(R.string.username_does));
                    setAddressInvalid(true);
                }
                setButtonEnabled(false);
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                cancelDialog();
                setAddressInvalid(true);
                setButtonEnabled(false);

            }
        });
    }

    /**
     * Hides the cross-chain views, the chain view and the button, and restores the "next" label.
     * Only setButtonEnabled makes the button visible again, so callers that want it shown must
     * call that afterward.
     */
    private void resetState() {
        if (disposable != null) {
            disposable.dispose();
        }
        btnOk.setText(R.string.next);
        pbCrossChainLoad.setVisibility(View.GONE);
        layoutCrossChain.setVisibility(View.GONE);
        chainSendVIew.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
    }

    /**
     * Builds the two-tab indicator and binds it to vpAddress with ViewPagerHelper, so the tab and
     * the page follow each other. The title order must match the fragment order in initPagers:
     * index 0 is recents and index 1 is mine.
     */
    private void initIndicator() {
        String[] titles = {getString(R.string.recents), getString(R.string.mine)};
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setScroll(false);
        commonNavigator.setFollowTouch(false);
        // Pads each side by half the screen width; for example, a 1080-pixel-wide screen gets 540
        // px on the left and 540 px on the right.
        int padding = UIUtil.getScreenWidth(this) / 2;
        commonNavigator.setRightPadding(padding);
        commonNavigator.setLeftPadding(padding);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator());
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(mContext, 40.0F));
                linePagerIndicator.setXOffset(DensityUtils.dip2px(mContext, 40.0F));
                linePagerIndicator.setYOffset(DensityUtils.dip2px(mContext, 14.0F));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                linePagerIndicator.setColors(ContextCompat.getColor(mContext, R.color.white));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_50FFFFFF));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                // Tapping a title moves the pager to the page with the same index.
                simplePagerTitleView.setOnClickListener(v -> {
                    selectPage(index, v);
                });
                simplePagerTitleView.setBackgroundColor(0);
                simplePagerTitleView.setPadding(UIUtil.dip2px(mContext, 30), 0, UIUtil.dip2px(mContext, 30), 0);
                return simplePagerTitleView;
            }

            private void selectPage(int index, View v) {
                vpAddress.setCurrentItem(index);
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Both titles get weight 1, so they share the width equally.
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpAddress);
    }

    /**
     * Both fragments receive the NFT's chain type under "key_data3", so their lists match the
     * chain of the token being sent.
     */
    private void initPagers() {
        List<Fragment> data = new ArrayList<>();
        RecentsFragment recentFragment = new RecentsFragment();
        Bundle recentBundle = new Bundle();
        recentBundle.putInt("key_data3", transactionModel.getNftModel().getChanType());
        recentFragment.setArguments(recentBundle);
        data.add(recentFragment);
        // When the recent's target chain has a different parent coin than the current coin, only
        // the raw address is put in the field and onTextChanged validates it. Otherwise the name
        // is kept too, and fillAddressField shows "@name" when one exists.
        recentFragment.setOnRecentSelectListener(recents -> {
            toAddress = recents.getAddress();
            Coin coin = ServiceChainType.getChainType(recents.getToChainType()).getCoin();
            if (transactionModel.getCoin().getParentCoin() != coin.getParentCoin()) {
                editAddress.setText(toAddress);
                editAddress.setSelection(editAddress.getText().length());
                return;
            }
            toName = recents.getName();
            fillAddressField();
        });
        MineFragment mineFragment = new MineFragment();
        data.add(mineFragment);
        Bundle mineBundle = new Bundle();
        mineBundle.putInt("key_data3", transactionModel.getNftModel().getChanType());
        // An own address goes into the field as raw text with the cursor at the end. toName is not
        // cleared here.
        mineFragment.setOnAddressSelectListener((coin, address) -> {
            editAddress.setText(address);
            editAddress.setSelection(editAddress.getText().length());
        });
        mineFragment.setArguments(mineBundle);
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), data);
        vpAddress.setAdapter(fragmentListAdapter);
    }

    /**
     * Hides the suggestion list when the finger lifts. Returning false leaves the event to the
     * RecyclerView's own handling, so taps on items still reach the item click listener.
     */
    private boolean onRvTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            rvName.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Both handlers ignore their Boolean and pop this activity through ActivityManager;
     * sendNftTransfer registers them as transaction UI observers.
     */
    private static void exitOnCancel(Boolean aBoolean) {
        ActivityManager.getInstance().popActivity(SendNftAddressActivity.class);
    }

    private static void exitOnSuccess(Boolean aBoolean) {
        ActivityManager.getInstance().popActivity(SendNftAddressActivity.class);
    }

    @Override
    public void onLeftClick() {

    }

    /**
     * The chain view's right button only hides the keyboard; the left one does nothing.
     */
    @Override
    public void onRightClick() {
        hideKeyboard();
    }

    public void hideKeyboard() {
        // The keyboard is closed only when KeyboardUtils reports it as shown.
        if (KeyboardUtils.KeyBoard(editAddress)) {
            KeyboardUtils.closeKeybord(editAddress, mContext);
        }
    }

    /**
     * Switches between clickable dark styling and unclickable faded styling. Both branches end by
     * making the button visible.
     */
    private void setButtonEnabled(boolean enabled) {
        if (enabled) {
            btnOk.setClickable(true);
            btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            btnOk.setClickable(false);
            btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
            btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_20080A32));
        }
        btnOk.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the field border between the invalid drawable and the same drawable onFocusChange uses
     * while focused.
     */
    private void setAddressInvalid(boolean isInvalid) {
        if (isInvalid) {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_fa6237);
        } else {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
        }
    }

    private void fillAddressField() {
        if (!TextUtils.isEmpty(toName)) {
            editAddress.setText("@" + toName);
        } else {
            editAddress.setText(toAddress);
        }
        editAddress.setSelection(editAddress.getText().length());
    }

    /**
     * Copies the recipient into the model and builds the display data with an amount of "0" in the
     * coin's symbol and decimals. The transaction itself carries value "0" and is addressed to the
     * NFT contract, not to the recipient.
     */
    private void sendNftTransfer() {
        transactionModel.setToAddress(toAddress);
        transactionModel.setToName(toName);
        String fromAddress = transactionModel.getNftModel().getAddress();
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel("0",
                transactionModel.getCoin().getSymbol(),
                transactionModel.getCoin().getDecimals()
        ));
        transactionShowData.setToAddress(transactionModel.getToAddress());
        transactionShowData.setFromAddress(fromAddress);
        transactionShowData.setSaveAddress(transactionModel.getToAddress());
        // A name is shown only when the coin is exactly Coin.ETHEREUM, and fee setting is turned
        // off only for BINANCE_SMART_CHAIN.
        if (transactionModel.getCoin() == Coin.ETHEREUM) {
            transactionShowData.setToName(transactionModel.getToName());
        }
        if (transactionModel.getCoin() == Coin.BINANCE_SMART_CHAIN) {
            transactionShowData.setSettingFee(false);
        }
        transactionShowData.setNftModel(transactionModel.getNftModel());
        EthereumTransationData transationData = new EthereumTransationData();
        transationData.setValue("0");
        // The call data moves the token from the NFT owner's address to the recipient. The token
        // id string is parsed as a decimal BigInteger, which throws NumberFormatException for text
        // that is not numeric.
        transationData.setData(ERC20Contract.transferFromToAbi(fromAddress, transactionModel.getToAddress(), new BigInteger(transactionModel.getNftModel().getTokenId())));
        transationData.setToAddress(transactionModel.getNftModel().getContractAddress());
        transationData.setFromAddress(fromAddress);
        TransactionManager.TransactionUi transactionUi = new TransactionManager.TransactionUi(this) {
            @Override
            public void showSuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                super.showSuccess(payTransactionModel, transationResult);
            }
        };
        // Both observers close this screen.
        transactionUi.observeLoading(this, SendNftAddressActivity::exitOnCancel);
        transactionUi.observeBlocking(this, SendNftAddressActivity::exitOnSuccess);
        // The setters configure the manager, and checkPendingTransaction is the final call of the
        // chain.
        TransactionManager.create(this, fxBlurLayout)
                .setCoin(transactionModel.getCoin())
                .setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setEthereumData(transationData)
                .setTransactionUi(transactionUi)
                .checkPendingTransaction();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * A fast double click on btn_ok is ignored. charAt(0) needs non-empty text; this holds because
     * onTextChanged leaves the button unclickable when the field is empty.
     */
    @OnClick
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                startQrScan();
                break;
            case R.id.btn_ok:
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (editAddress.getText().toString().charAt(0) == '@') {
                        queryUsername();
                    } else {
                        // Raw text is sent directly as the address with no name. Whether it is
                        // valid was already settled by checkAddress through the button's
                        // clickability.
                        if (KeyboardUtils.KeyBoard(editAddress)) {
                            KeyboardUtils.closeKeybord(editAddress, mContext);
                        }
                        toAddress = editAddress.getText().toString();
                        toName = "";
                        sendNftTransfer();
                    }
                }
                break;
            // Clicks on img_cross_chain_info also arrive here and fall into this default case.
            default:
                break;
        }
    }

    /**
     * Matches keyword as a case-sensitive substring of each name, so "al" keeps "alice" and "sal".
     * An empty keyword shows all of recentAddresses, reusing that same list instance. The list is
     * hidden when nothing matches.
     */
    public void filterRecents(String keyword) {
        adapter.setKeyword(keyword);
        List<RecentAddress> selectLists = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            selectLists = recentAddresses;
        } else {
            for (RecentAddress recentAddress1 : recentAddresses) {
                if (recentAddress1.getName().contains(keyword)) {
                    selectLists.add(recentAddress1);
                }
            }
        }
        adapter.setNewInstance(selectLists);
        Log.e("TAG", "filterName: " + selectLists.size());
        if (selectLists.size() == 0) {
            rvName.setVisibility(View.GONE);
        } else {
            rvName.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_send_address;
    }

    @Override
    protected void initData() {
        loadRecentAddresses();
        btnOk.setClickable(false);
        toName = transactionModel.getToName();
        toAddress = transactionModel.getToAddress();
        if (!TextUtils.isEmpty(toName)) {
            editAddress.setText("@" + toName);
        } else if (!TextUtils.isEmpty(toAddress)) {
            editAddress.setText(toAddress);
        }
        chainSendVIew.setVisibility(View.GONE);
        chainSendVIew.setOnClickButtonListener(this);
        // Coins whose parent is not Ethereum get a plain address hint, because queryUsername only
        // sends for names resolved on an Ethereum parent.
        if (transactionModel.getCoin().getParentCoin() != Coin.ETHEREUM) {
            editAddress.setHint(R.string.address);
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.white));
        initToolbar();
        setToolBarCenterTitle(getString(R.string.recipient));
        // Must run before initPagers, which reads the NFT chain type from this model.
        transactionModel = (TransactionModel) getIntent().getSerializableExtra("key_data");
        editAddress.setOnFocusChangeListener(this);
        editAddress.addTextChangedListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvName.setLayoutManager(linearLayoutManager);
        // Created before the adapter, so the adapter and loadRecentAddresses share this same list.
        recentAddresses = new ArrayList<>();
        adapter = new NameSendAddressAdaper(recentAddresses);
        rvName.setAdapter(adapter);
        rvName.setVisibility(View.GONE);
        rvName.setOnTouchListener(this::onRvTouch);
        adapter.setOnItemClickListener(itemClickListener);
        initPagers();
        initIndicator();
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onOffsetChanged(int verticalOffset, AppBarLayout appBarLayout) {
                // The toolbar switches to the rounded background once the app bar is collapsed
                // past half its range. For example, with a range of 400 that happens when the
                // offset is below -200.
                boolean scroll = verticalOffset < -appBarLayout.getTotalScrollRange() / 2;
                if (scroll) {
                    toolbar.setBackgroundResource(R.drawable.shape_rectangle_radius36_ffffff_1);
                } else {
                    toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
    }

    @Override
    protected FxBlurLayout getBlurLayout() {
        return fxBlurLayout;
    }

    /**
     * Puts the given address in the field with the cursor at its end, which lets onTextChanged
     * validate it, and always returns true.
     */
    @Override
    public boolean isOwnAddress(String address) {
        editAddress.setText(address);
        editAddress.setSelection(address.length());
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back goes the same way as the toolbar's left button and finishes the activity.
        toolBarLeftListener();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Uses the focused border while the field has focus and a neutral one otherwise, which
        // replaces any invalid border.
        editAddress.setBackgroundResource(hasFocus ? R.drawable.shape_rectangle_radius28_0552dc : R.drawable.shape_rectangle_radius28_f7f7fa);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String string = s.toString();
        Log.e("TAG", "onTextChanged: " + string);
        if (!TextUtils.isEmpty(s)) {
            setButtonEnabled(true);
            setAddressInvalid(false);
        } else {
            resetState();
            tvSendExchange.setVisibility(View.GONE);
            setButtonEnabled(false);
        }
        if (TextUtils.isEmpty(toName) || !s.toString().equals("@" + toName)) {
            if (!TextUtils.isEmpty(s)) {
                if (s.charAt(0) == '@') {
                    filterRecents(string.substring(1, s.length()));
                    setButtonEnabled(true);
                } else {
                    checkAddress(string);
                }
            } else {
                rvName.setVisibility(View.GONE);
            }
        } else {
            rvName.setVisibility(View.GONE);
        }
    }

    @Override
    public void toolBarLeftListener() {
        finish();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }
}
