/*
 * Lets the user choose which Bitcoin address format the wallet uses. On start it hides the scroll
 * view, puts the arrow on the stored type, and derives four sample addresses from the wallet
 * mnemonic on an IO thread, showing them once they are ready. Tapping a row calls
 * changeAddressType. That method stores the new type, moves the arrow, and makes sure the Bitcoin
 * coin record holds at least one address. It then refreshes the wallet data on the main thread,
 * closes SettingActivity and finishes this screen. The fourth row stays hidden behind the
 * layoutEmpty placeholder until the placeholder is tapped.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.staking.ResourceSync;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.constants.BitCoinType;
import com.ralvovel.common.constants.BitcoinUtil;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;

import app.wallet.core.WalletKeyUtils;

import wallet.WalletManager;

import io.functionx.acc.AccKey;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.script.Script;

public class BitCoinChangeActivity extends BaseActivity {

    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.layout_segwit2)
    RelativeLayout layoutSegwit2;
    @BindView(R.id.tv_genteral)
    AppCompatTextView tvGenteral;
    @BindView(R.id.tv_segwit_copatible)
    AppCompatTextView tvSegwitCopatible;
    @BindView(R.id.tv_swgwit)
    AppCompatTextView tvSwgwit;
    @BindView(R.id.tv_swgwit2)
    AppCompatTextView tvSwgwit2;
    @BindView(R.id.tv_segwit3)
    AppCompatTextView tvSegwit3;
    @BindView(R.id.tv_title_segwit_2)
    AppCompatTextView tvTitleSegwit2;
    @BindView(R.id.img_arrow_general)
    ImageView imageGemeral;

    @BindView(R.id.img_arrow_segwit_compatible)
    ImageView imageSegwitCompatible;

    @BindView(R.id.img_arrow_segwit)
    ImageView img_arrowSegwit;
    @BindView(R.id.img_arrow_segwit2)
    ImageView img_arrowSegwit2;
    @BindView(R.id.sv_all)
    ScrollView svAll;

    /**
     * The two states are exclusive: either the fourth row with its title and text is shown and the
     * placeholder is gone, or the other way round.
     */
    private void setSegwitSectionVisible(boolean visible) {
        if (visible) {
            tvSegwit3.setVisibility(View.VISIBLE);
            tvTitleSegwit2.setVisibility(View.VISIBLE);
            layoutSegwit2.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
        } else {
            tvSegwit3.setVisibility(View.GONE);
            tvTitleSegwit2.setVisibility(View.GONE);
            layoutSegwit2.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Derivation runs on the IO scheduler with a progress dialog, and the dialog is dismissed on
     * both success and failure.
     */
    private void loadAddressTypes() {
        showDialog();
        Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                List<String> addressList = new ArrayList();
                NetworkParameters netWorkType = FunctionxNodeConfig.getInstance().getNetworkParameters();
                List<String> mnemonicList = WalletManager.getInstance().getMnemonicList();
                // The private key arrives as a hex string and is parsed in base 16 into the EC
                // key.
                String path0 = AccKey.getPrivateKeyFromMnemonicCode(mnemonicList, "44H/0H/0H/0/0");
                ECKey key = ECKey.fromPrivate(new BigInteger(path0, 16));
                // Index 0 is the legacy pay-to-public-key-hash address from the 44H path.
                addressList.add(Address.fromKey(netWorkType, key, Script.ScriptType.P2PKH).toString());

                path0 = AccKey.getPrivateKeyFromMnemonicCode(mnemonicList, "49H/0H/0H/0/0");
                ECKey key2 = ECKey.fromPrivate(new BigInteger(path0, 16));
                Script outputScript = BitcoinUtil.segWitOutputScript(key2);
                // Index 1 takes the hash from the script BitcoinUtil builds for the 49H key and
                // encodes it as a legacy script-hash address.
                LegacyAddress segAddress = LegacyAddress.fromScriptHash(netWorkType, outputScript.getPubKeyHash());
                addressList.add(segAddress.toString());

                path0 = AccKey.getPrivateKeyFromMnemonicCode(mnemonicList, "84H/0H/0H/0/0");
                ECKey key3 = ECKey.fromPrivate(new BigInteger(path0, 16));
                // Index 2 is the native segwit encoding of the 84H key.
                Address segAddress3 = Address.fromKey(netWorkType, key3, Script.ScriptType.P2WPKH);
                addressList.add(segAddress3.toString());

                // Index 3 uses the same 44H key as index 0 but encodes it as native segwit, so
                // rows 0 and 3 share a key and differ only in format.
                path0 = AccKey.getPrivateKeyFromMnemonicCode(mnemonicList, "44H/0H/0H/0/0");
                ECKey key4 = ECKey.fromPrivate(new BigInteger(path0, 16));
                Address segAddress4 = Address.fromKey(netWorkType, key4, Script.ScriptType.P2WPKH);
                addressList.add(segAddress4.toString());
                return addressList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> addressList) {
                cancelDialog();
                // The list positions fixed in the callable above decide which text view shows
                // which address.
                tvGenteral.setText(addressList.get(0));
                tvSegwitCopatible.setText(addressList.get(1));
                tvSwgwit.setText(addressList.get(2));
                tvSwgwit2.setText(addressList.get(3));
                svAll.setVisibility(View.VISIBLE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // On failure the scroll view stays GONE, so no address rows appear.
                cancelDialog();
            }
        });

    }

    /**
     * Shows exactly one arrow for the matching type; if the value matches none of the four types,
     * all arrows stay as they were.
     */
    private void updateArrowVisibility(int newCoinType) {
        if (newCoinType == BitCoinType.P2PKH.getType()) {
            imageGemeral.setVisibility(View.VISIBLE);
            imageSegwitCompatible.setVisibility(View.GONE);
            img_arrowSegwit.setVisibility(View.GONE);
            img_arrowSegwit2.setVisibility(View.GONE);
        }
        if (newCoinType == BitCoinType.P2WPKH.getType()) {
            imageGemeral.setVisibility(View.GONE);
            imageSegwitCompatible.setVisibility(View.VISIBLE);
            img_arrowSegwit.setVisibility(View.GONE);
            img_arrowSegwit2.setVisibility(View.GONE);
        }
        if (newCoinType == BitCoinType.P2SH.getType()) {
            imageGemeral.setVisibility(View.GONE);
            imageSegwitCompatible.setVisibility(View.GONE);
            img_arrowSegwit.setVisibility(View.VISIBLE);
            img_arrowSegwit2.setVisibility(View.GONE);
        }
        if (newCoinType == BitCoinType.P2SH_2.getType()) {
            imageGemeral.setVisibility(View.GONE);
            imageSegwitCompatible.setVisibility(View.GONE);
            img_arrowSegwit.setVisibility(View.GONE);
            img_arrowSegwit2.setVisibility(View.VISIBLE);
        }
    }

    @OnClick()
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_empty:
                // The first tap on the placeholder only reveals the fourth row and does not change
                // the type.
                setSegwitSectionVisible(true);
                break;
            case R.id.layout_segwit2:
                changeAddressType(BitCoinType.P2SH_2);
                break;
            case R.id.layout_general:
                changeAddressType(BitCoinType.P2PKH);
                break;
            case R.id.layout_segwit_compatible:
                changeAddressType(BitCoinType.P2WPKH);
                break;
            case R.id.layout_segwit:
                changeAddressType(BitCoinType.P2SH);
                break;
            default:
        }
    }

    /**
     * Does nothing if the stored type already equals the new one. The type is stored and the arrow
     * moved before the background work, so the new type stays stored even if that work fails.
     */
    public void changeAddressType(BitCoinType newCoinType){
        if (BitcoinUtil.getLocalBitcoinCoinType() == newCoinType.getType()) {
            return;
        }
        showDialog();
        BitcoinUtil.changeBitcoinCoinType(newCoinType.getType());
        updateArrowVisibility(newCoinType.getType());
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws InterruptedException {
                // Picks the first coin record whose chain type equals the node chain type
                // configured for Bitcoin.
                Optional<CoinModel> optionalModel = WalletDaoManager.getCoinListForIndex().stream().filter(model -> {
                    return model.getChainType() == FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN);
                }).findFirst();
                if (optionalModel.isPresent()) {
                    CoinModel bitcoinModel = optionalModel.get();
                    List<AddressModel> addressModels = bitcoinModel.getAccountAddressList();
                    // Only an empty address list triggers derivation; in that case one address at
                    // index 0 is built from the mnemonic and inserted. Existing addresses are left
                    // unchanged.
                    if (addressModels == null || addressModels.size() == 0) {
                        Coin coinEntity = Coin.BITCOIN;
                        String path = coinEntity.getDerivationPath(0);
                        String privateKey = WalletKeyUtils.getPrivateKeyFromMnemonic(WalletManager.getInstance().getMnemonicList(), Coin.BITCOIN);
                        AddressModel addressModel = new AddressModel();
                        addressModel.setDerivationPath(path);
                        addressModel.setAddress(WalletKeyUtils.getAddress3(privateKey, Coin.BITCOIN));
                        addressModel.setAccountId(bitcoinModel.getAccountId());
                        addressModel.setCoinSingleId(bitcoinModel.getSingleId());
                        WalletDaoManager.getInstance().insertAddressModel(bitcoinModel.getSingleId(), bitcoinModel.getChainType(), addressModel);
                    }


                }
                // The one-second sleep runs on the IO thread, so the dialog stays up at least that
                // long after the database work.
                Thread.sleep(1000);
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            // On success, Bitcoin data and resources are refreshed before both this screen and
            // SettingActivity are closed.
            WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class).startMainDataUpdate(Coin.BITCOIN);
            ResourceSync.create().refreshResources(true);
            cancelDialog();
            ActivityManager.getInstance().popActivity(SettingActivity.class);
            BitCoinChangeActivity.this.finish();
        }, throwable -> {
            // On failure the same screens close, but no refresh is started.
            cancelDialog();
            ActivityManager.getInstance().popActivity(SettingActivity.class);
            BitCoinChangeActivity.this.finish();
        });

    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_bitcoin_change;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.setting_toggle_btc_address_type);
        // Every ")" in the string becomes "/bip44)"; for example "Name (X)" turns into "Name
        // (X/bip44)".
        tvTitleSegwit2.setText(getString(R.string.toggle_btc_address_type_p2wsh).replace(")", "/bip44)"));
        setSegwitSectionVisible(false);

    }

    @Override
    protected void initData() {
        // Kept hidden until loadAddressTypes has filled all four address texts.
        svAll.setVisibility(View.GONE);
        updateArrowVisibility(BitcoinUtil.getLocalBitcoinCoinType());
        loadAddressTypes();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }
}
