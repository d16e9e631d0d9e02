/*
 * Shows the state after a WalletConnect session is established. The peer's icon, name and URL come
 * from DappWebSocketService, alongside the app's own icon, a chain indicator and a list of
 * addresses with balances. setSessionData supplies the coin, address and address list, and it
 * computes the chain type. initData creates the adapter and observes the main-coin LiveData from
 * WalletServiceViewModel. On each change, balances are recomputed on a background thread and the
 * list is handed back to the adapter on the main thread. The disconnect button calls onDisconnect
 * on the listener.
 */
package com.ralvovel.functionx.acitivity.connect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import websocket.ConfigurationCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mykey.id.walletconnect.Session;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.BlurTransformation;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.view.MaxRecyclerView;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.WalletConnectBalanceAdapter;
import com.ralvovel.functionx.model.MainCoinModel;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class WalletConnectSuccessFragment extends BaseFragment {

    @BindView(R.id.img_icon_2)
    ImageView imgIcon2;
    @BindView(R.id.iv_connect_bg)
    ImageView ivConnectBg;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_url)
    AppCompatTextView tvUrl;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.rv_balance)
    MaxRecyclerView rvBalance;
    @BindView(R.id.view_coin_chain)
    FunctionxCoinChainView coinChainView;

    /**
     * Set through setListener and used by clickView without a null check.
     */
    private ConfigurationCallback listener;
    private String address;
    /**
     * The same list object is held by the adapter and read and changed inside the background
     * callable in loadBalances. It is not copied anywhere in this class.
     */
    List<SelecetAddressModel> addressList;
    private WalletConnectBalanceAdapter balanceAdapter;
    /**
     * Compared against each coin model's coinVaules in loadBalances, so it must be set before the
     * first LiveData change arrives.
     */
    private Coin coin;
    /**
     * Stays at 0 unless setSessionData runs before initView passes it to the chain view.
     */
    private int chainType;

    @OnClick
    public void clickView(View v) {
        int id = v.getId();
        if (id == R.id.btn_disconnect) {
            listener.onDisconnect();
        }
    }

    public void setListener(ConfigurationCallback listener) {
        this.listener = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frgament_wallet_connect_success;
    }

    @Override
    protected void initData() {
        rvBalance.setLayoutManager(new LinearLayoutManager(mContext));
        balanceAdapter = new WalletConnectBalanceAdapter(addressList);
        rvBalance.setAdapter(balanceAdapter);
        // The map delivered by the LiveData is not read. Each change only triggers a reload from
        // WalletDaoManager.getCoinListForIndex(). With this fragment as the LifecycleOwner,
        // updates reach it only while it is active.
        WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class).getMainCoinModelsLiveData().observe(this, new Observer<Map<Coin, List<MainCoinModel>>>() {
            @Override
            public void onChanged(Map<Coin, List<MainCoinModel>> coinListMap) {
                loadBalances(WalletDaoManager.getCoinListForIndex());
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Session.PeerMeta peerMeta = DappWebSocketService.getInstance().getPeerMeta();
        // Uses the same fallback as the auth screen: the first icon, or an empty string when the
        // list is null or empty.
        String icon = peerMeta.getIcons() == null || peerMeta.getIcons().isEmpty() ? "" : peerMeta.getIcons().get(0);
        GlideUtils.dispCirclelayImageView(mContext, icon, imgIcon);
        // The second icon is a fixed image bundled in the app's assets.
        GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/icon_app.png", imgIcon2);
        Glide.with(this).load(icon).apply(RequestOptions.bitmapTransform(new BlurTransformation(mContext, 25, 3))).into(ivConnectBg);

        tvTitle.setText(peerMeta.getName());
        tvUrl.setText(peerMeta.getUrl());
        tvAddress.setText(address);

        // Uses the chain type derived from the coin in setSessionData. Both string arguments are
        // empty.
        coinChainView.setChainType(chainType,"","");
    }

    public void setSessionData(Coin coin, String address, List<SelecetAddressModel> addressModels, AddressModel model) {
        this.address = address;
        this.coin = coin;
        // The fresh ArrayList is replaced two lines later, so addressList ends up as the caller's
        // own list. A null argument leaves it null.
        this.addressList = new ArrayList<>();
        this.chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);

        this.addressList = addressModels;
        // Before initData the adapter does not exist yet. initData will then build it from this
        // list, so only later calls refresh it here.
        if (balanceAdapter != null) {
            balanceAdapter.setNewInstance(addressList);
            balanceAdapter.notifyDataSetChanged();
        }
    }

    private void loadBalances(List<CoinModel> coinModelList) {
        // Matches every selected entry against every account address of every coin model. An entry
        // takes the address's balance when the address and the symbol are equal and the coin
        // model's coinVaules equals the current coin's id. Example: an entry with address A and
        // symbol FX, a coin model with symbol FX whose coinVaules is that id, and address A with a
        // balance of 10, gives the entry a balance of 10. Entries with no match keep their earlier
        // balance.
        Observable.fromCallable(new Callable<List<SelecetAddressModel>>() {
            @Override
            public List<SelecetAddressModel> call() {
                for (CoinModel coinModel : coinModelList) {
                    List<AddressModel> accountAddressList = coinModel.getAccountAddressList();
                    for (AddressModel addressModel : accountAddressList) {
                        for (SelecetAddressModel s : addressList) {
                            if (s.getAddress().equals(addressModel.getAddress()) && s.getSymbol().equals(coinModel.getSymbol()) && coinModel.getCoinVaules().equals(coin.getId())) {
                                s.setBalance(addressModel.getDigitalBalance());
                            }
                        }
                    }
                }
                // Returns the same list it changed in place, so the adapter is reset to the list
                // it already holds.
                return addressList;
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SelecetAddressModel>>() {
            @Override
            public void accept(List<SelecetAddressModel> addressModels) {
                balanceAdapter.setNewInstance(addressModels);
                balanceAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            // Errors are discarded. Entries updated before the failure keep their new balances,
            // but the adapter is not refreshed.
            @Override
            public void accept(Throwable throwable) {
            }
        });
    }
}
