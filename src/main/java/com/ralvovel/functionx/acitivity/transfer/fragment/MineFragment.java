/*
 * Lists the wallet's own addresses grouped by chain, so one can be picked as a transfer target.
 * initView reads a coin model, an optional coin and a chain type from the arguments, then sets up
 * the adapter over the shared sections list. loadSections needs those fields and that adapter to
 * exist first. It builds header and address rows on an IO thread and appends them to the list on
 * the main thread. Tapping an address row reports that chain's coin and the address to the
 * registered listener.
 */
package com.ralvovel.functionx.acitivity.transfer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.MineAdapter;
import com.ralvovel.functionx.model.MineSectionModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

public class MineFragment extends BaseFragment {
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    private MineAdapter adapter;
    /**
     * Backing list shared with the adapter; header rows and address rows sit in it together and
     * are told apart by isHeader.
     */
    private List<MineSectionModel> sections;
    private OnAddressSelectListener addressSelectListener;
    private CoinModel coinModel;
    private Coin coin;
    /**
     * Chain type from the arguments, read only when no coin model was passed; the loop in
     * loadSections uses its own local of the same name.
     */
    int chainType;

    @Override
    protected void initData() {
            loadSections();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        sections = new ArrayList<>();
        coinModel = (CoinModel) getArguments().getSerializable("key_data");
        coin = (Coin) getArguments().getSerializable("key_data2");
        // Bundle.getInt returns 0 when the key is absent.
        chainType = getArguments().getInt("key_data3");
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        rvMine.setLayoutManager(llm);
        adapter = new MineAdapter(sections);
        rvMine.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> onAddressItemClick(adapter, view1, position));

        // Blank spacer views pad the list, with a 58dp header on top and a 30dp footer below; they
        // carry no data.
        TextView headerView = new AppCompatTextView(mContext);
        headerView.setHeight(DensityUtils.dip2px(mContext, 58));
        headerView.setWidth(DensityUtils.dip2px(mContext, 58));
        adapter.addHeaderView(headerView);
        TextView footerView = new AppCompatTextView(mContext);
        footerView.setHeight(DensityUtils.dip2px(mContext, 30));
        footerView.setWidth(DensityUtils.dip2px(mContext, 58));
        adapter.addFooterView(footerView);
    }

    /**
     * Header rows are ignored. For an address row, the stored chain type is mapped back to its
     * coin and passed with the address.
     */
    private void onAddressItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!sections.get(position).isHeader() && addressSelectListener != null) {
            addressSelectListener.onAddressSelected(ServiceChainType.getChainType(sections.get(position).getChainType()).getCoin(),
                    sections.get(position).getAddressModel().getAddress());
        }
    }

    /**
     * Decides which coins to list, builds one section per coin off the main thread, and appends
     * the result to sections.
     */
    public void loadSections() {
        Observable.fromCallable(new Callable<List<MineSectionModel>>() {
            public List<MineSectionModel> call() {
                List<Coin> coinArrayList = new ArrayList<>();
                List<MineSectionModel> rows = new ArrayList<>();
                if (coinModel != null) {
                    // With a coin model but no coin, the model's own coin is listed first. Other
                    // chains are then added where they hold a coin with the same contract. With a
                    // coin it is the only one listed, and with no model only the argument chain
                    // type's coin is.
                    if (coin == null) {
                        coinArrayList.add(Coin.getCoin(coinModel.getCoinVaules()));
                        for (LocalCoinModel localCoinModel : WalletDaoManager.getAllLocalCoinModel()) {
                            // A local coin counts as the same token on another chain when it has a
                            // contract, sits on a different chain type and matches the contract
                            // ignoring case. For example, contract 0xAB on chain 1 and 0xab on
                            // chain 2 adds chain 2's coin.
                            if (!TextUtils.isEmpty(localCoinModel.getContract()) &&
                                    coinModel.getChainType() != localCoinModel.getChainType() &&
                                    coinModel.getContract().equalsIgnoreCase(localCoinModel.getContract())) {
                                Coin coin = ServiceChainType.getChainType(localCoinModel.getChainType()).getCoin();
                                // The contains check keeps each coin once, even when several
                                // records map to the same chain.
                                if (!coinArrayList.contains(coin))
                                    coinArrayList.add(coin);
                            }
                        }
                        // The same match runs against the wallet's coin list, but the coin comes
                        // from the stored coin value, not the chain type; coins already found are
                        // skipped.
                        for (CoinModel model : WalletDaoManager.getAllCoinList()) {
                            if (!TextUtils.isEmpty(model.getContract()) &&
                                    coinModel.getChainType() != model.getChainType() &&
                                    coinModel.getContract().equalsIgnoreCase(model.getContract())) {
                                Coin coin = Coin.getCoin(model.getCoinVaules());
                                if (!coinArrayList.contains(coin)) {
                                    Log.e("TAG", "call1: " + coin);
                                    coinArrayList.add(coin);
                                }
                            }
                        }
                    } else {
                        coinArrayList.add(coin);
                    }
                } else {

                    coinArrayList.add(ServiceChainType.getChainType(chainType).getCoin());
                }
                // Each coin becomes a header row for the chain type the node config assigns it,
                // followed by that chain's addresses.
                for (Coin coin : coinArrayList) {
                    MineSectionModel section = new MineSectionModel();
                    int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
                    section.setChainType(chainType);
                    section.setHeader(true);
                    List<MineSectionModel> addressStringList = new ArrayList<>();
                    // Addresses are first collected into a set, so an address stored on several
                    // records for this chain gives one row. Row order follows the set, not the
                    // database. The first matching record supplies the row's model and remark.
                    WalletDaoManager.getInstance().getAddressModelForChainType(chainType).stream().
                            map(AddressModel::getAddress).collect(Collectors.toSet()).forEach(new java.util.function.Consumer<String>() {
                        @Override
                        public void accept(String s) {
                            List<AddressModel> models = WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(s, chainType);
                            MineSectionModel addressModel = new MineSectionModel();
                            addressModel.setAddressModel(models.get(0));
                            addressModel.setHeader(false);
                            addressModel.setChainType(chainType);
                            addressModel.setRemark(WalletDaoManager.getInstance().getRemarkFromCache(models.get(0).getAddress()));
                            addressStringList.add(addressModel);
                        }
                    });
                    // A chain with no addresses gets no header. A group of one marks its row
                    // single; otherwise the first row is marked start and the last end. For
                    // example, three addresses give start, unmarked, end.
                    if (addressStringList.size() != 0) {
                        rows.add(section);
                        if (addressStringList.size() == 1) { //这个分组中只有一条数据
                            addressStringList.get(0).setSingle(true);
                        } else {
                            addressStringList.get(0).setStart(true);
                            addressStringList.get(addressStringList.size() - 1).setEnd(true);
                        }
                        rows.addAll(addressStringList);
                    }
                }
                return rows;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MineSectionModel>>() {
                    @Override
                    public void accept(List<MineSectionModel> recentsSections) throws Exception {
                        // The emitted rows are appended to sections on the main thread, and the
                        // field is used directly.
                        sections.addAll(recentsSections);
                        // The adapter is handed the same sections list and then redrawn in full.
                        adapter.setNewInstance(sections);
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, so the list keeps whatever rows it already had.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The listener may stay unset, in which case taps are ignored because onAddressItemClick
     * checks it for null.
     */
    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        addressSelectListener = listener;
    }

    public interface OnAddressSelectListener {
        void onAddressSelected(Coin coin, String address);
    }
}
