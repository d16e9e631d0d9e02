/*
 * Lists every address of the wallet's coins that carry the requested symbol on the Ethereum chain,
 * each with an ETH balance, and hands the tapped one back. initData starts loadAddresses, which
 * reads the wallet on an IO thread. On the main thread it then stores the rows, adds a coin
 * header, fills the adapter and starts loadEthBalances. That step fills each row's ETH amount on
 * an IO thread and then refreshes the list. Both steps use the adapter made in initView. A tapped
 * row passes its coin, address and ETH amount to the callback before the dialog closes.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.SelectErc20AddressAdapter;
import com.ralvovel.functionx.model.SingleAddressModel;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PublicSelectErc20AddressDialogFragment
  extends BaseBlurDialogFragment
  implements OnItemClickListener
{
  private SelectErc20AddressAdapter adapter;
  /**
   * Rows shown by the adapter; null until loadAddresses delivers, with ETH amounts filled in later
   * by loadEthBalances.
   */
  private List<SingleAddressModel> addresses;
  private PublicSelectErc20AddressDialogFragment.AddressSelectCallback callback;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.rv_address)
  RecyclerView rvAddress;
  /**
   * Matched exactly against each coin's symbol; null, as left by the empty constructor, matches
   * nothing.
   */
  private String symbol;

  public PublicSelectErc20AddressDialogFragment() {}

  public PublicSelectErc20AddressDialogFragment(String symbol, PublicSelectErc20AddressDialogFragment.AddressSelectCallback callback)
  {
    this.symbol = symbol;
    this.callback = callback;
  }

  private void onCloseClick(View view) {
    dismiss();
    if (callback != null) {
      callback.selectBack();
    }
  }

  /**
   * Added once, and only when there is at least one row; the first row's coin describes the whole
   * list, since every row shares the same symbol.
   */
  private void addCoinHeader() {
    if (!adapter.hasHeaderLayout() && addresses.size() > 0) {
      View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_common_address_1, null);
      ImageView coinLogo = headerView.findViewById(R.id.img_coin);
      AppCompatTextView title = headerView.findViewById(R.id.tv_digital_name);
      FunctionxCoinChainView coinChainView = headerView.findViewById(R.id.view_coin_chain);
      adapter.setHeaderView(headerView);
      CoinModel coinModel = addresses.get(0).getCoinModel();
      GlideUtils.dispCirclelayImageView(mContext, coinModel.getImg(), coinLogo);
      title.setText(coinModel.getTitle());
      coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, coinModel.getChainType(), coinModel.getSymbol());
    }
  }

  private void loadAddresses() {
    Observable.fromCallable(new Callable<List<SingleAddressModel>>() {
      public List<SingleAddressModel> call() {
        List<SingleAddressModel> models = new ArrayList<>();
        for (CoinModel coinModel : WalletDaoManager.getCoinListForIndex()) {
          // Both the symbol and the Ethereum chain id must match, so coins with the same symbol on
          // other chains are left out.
          if (coinModel.getSymbol().equals(symbol) && coinModel.getCoinVaules().equals(Coin.ETHEREUM.getId())) {
            for (AddressModel addressModel : coinModel.getAccountAddressList()) {
              SingleAddressModel singleAddressModel = new SingleAddressModel();
              singleAddressModel.setAddressModel(addressModel);
              singleAddressModel.setCoinModel(coinModel);
              models.add(singleAddressModel);
            }
          }
        }
        return models;
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SingleAddressModel>>() {
      public void accept(List<SingleAddressModel> singleAddressModels) {
        Log.e("TAG", "accept: " + singleAddressModels.size());
        addresses = singleAddressModels;
        addCoinHeader();
        adapter.setNewInstance(addresses);
        loadEthBalances();
        // An empty result replaces the generic empty view set in initView with the no-address
        // layout.
        if (singleAddressModels.size() == 0) {
          adapter.setEmptyView(R.layout.view_no_address_head);
        }
      }
    }, new Consumer<Throwable>() {
      // A failure while reading the wallet leaves the list as it was.
      public void accept(Throwable throwable) {
      }
    });
  }

  private void loadEthBalances() {
    Observable.fromCallable(new Callable<List<SingleAddressModel>>() {
      public List<SingleAddressModel> call() {
        List<AddressModel> ethereumAddresses = new ArrayList<>();
        // If several coins carry the Ethereum symbol, the last one's address list is used.
        for (CoinModel coinModel : WalletDaoManager.getCoinListForIndex()) {
          if (coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            ethereumAddresses = coinModel.getAccountAddressList();
          }
        }
        // Rows are updated in place on the IO thread; the adapter holds the same objects, so
        // notifyDataSetChanged is enough to show the amounts.
        for (SingleAddressModel singleAddressModel : addresses) {
          boolean isHaveEth = false;
          for (AddressModel addressModel : ethereumAddresses) {
            if (addressModel.getAddress().equals(singleAddressModel.getAddressModel().getAddress())) {
              singleAddressModel.setEthAmount(addressModel.getDigitalBalance());
              isHaveEth = true;
            }
          }
          // Addresses not stored under the wallet's Ethereum coin are looked up through
          // EthereumService; a failed lookup leaves that row's amount unset.
          if (!isHaveEth) {
            try {
              singleAddressModel.setEthAmount(EthereumService.getInstance(Coin.ETHEREUM).getEthBalance(singleAddressModel.getAddressModel().getAddress()).toString());
            } catch (Exception e) {
            }
          }
        }
        return addresses;
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SingleAddressModel>>() {
      public void accept(List<SingleAddressModel> singleAddressModels) {
        adapter.notifyDataSetChanged();
      }
    }, new Consumer<Throwable>() {
      public void accept(Throwable throwable) {
      }
    });
  }

  public static PublicSelectErc20AddressDialogFragment newInstance(String symbol, PublicSelectErc20AddressDialogFragment.AddressSelectCallback callback) {
    return new PublicSelectErc20AddressDialogFragment(symbol, callback);
  }

  public int getLayoutViewId() {
    return R.layout.dialog_fragment_select_erc_address;
  }

  public void initData() {
    loadAddresses();
  }

  /**
   * Must run before initData, since loadAddresses and its result handler use this adapter.
   */
  public void initView(View v) {
    this.ivClose.setOnClickListener(view -> onCloseClick(view));
    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
    rvAddress.setLayoutManager(layoutManager);
    adapter = new SelectErc20AddressAdapter();
    adapter.setEmptyView(R.layout.public_layout_empty);
    adapter.setOnItemClickListener(this);
    rvAddress.setAdapter(adapter);
  }

  /**
   * The callback receives the row's ETH amount, which may still be unset if the balance pass has
   * not finished.
   */
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    callback.onAddressSelected(addresses.get(position).getCoinModel(), addresses.get(position).getAddressModel(), addresses.get(position).getEthAmount());
    dismiss();
  }

  public interface AddressSelectCallback {
    void onAddressSelected(CoinModel coinModel, AddressModel addressModel, String ethAmount);

    void selectBack();
  }
}
