/*
 * Shows the addresses of one coin in a bottom dialog, loaded a page at a time, and passes a tapped
 * address to a listener. initView creates an empty list and its adapter. initData calls
 * onLoadMore, which starts an AddressLoadTask at the current list size. onLoadSuccess appends each
 * finished page and re-arms the load-more footer, so scrolling to the end calls onLoadMore again.
 * Every started task is kept so onDestroyView can cancel them all.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.SelectAddressAdapter2;
import com.ralvovel.functionx.view.AppLoadingView;
import com.ralvovel.functionx.view.LoadMoreView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import loader.AddressLoadTask;

public class SelectAddressDialog extends BaseBlurDialogFragment implements View.OnClickListener,
    AddressLoadTask.AddressLoadCallback, OnLoadMoreListener, OnItemClickListener {
  private SelectAddressAdapter2 adapter;
  private AppLoadingView loadView;
  private AddressLoadTask loadTask;
  private SwipeRecyclerView recyclerView;
  private List<AddressModel> addressList;
  private Coin coin;
  private OnAddressSelectListener listener;
  private boolean allowAdded;
  /**
   * Every task ever started, so onDestroyView can cancel all of them; loadTask only ever points at
   * the newest one.
   */
  private List<AddressLoadTask> loadTasks;
  private FunctionxCoinChainView coinChainView;
  /**
   * Derived from coin through the node config, in the constructor or in onCreate after a restore,
   * and shown by coinChainView in initView.
   */
  private int chainType;
  /**
   * Returned by getAnimView; it stays null until initView has run.
   */
  private LinearLayout layoutBottom;

  /**
   * Leaves coin, listener and chainType unset; onCreate fills in coin and chainType only when
   * there is saved state.
   */
  public SelectAddressDialog() {
    loadTasks = new ArrayList<>();
  }

  public SelectAddressDialog(Coin coin, boolean allowAdded, OnAddressSelectListener listener) {
    this.coin = coin;
    this.allowAdded = allowAdded;
    this.listener = listener;
    loadTasks = new ArrayList<>();
    chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
  }

  /**
   * Passes allowAdded as false, so rows whose address reports isAdded cannot be picked.
   */
  public static SelectAddressDialog newInstance(Coin coin, OnAddressSelectListener listener) {
    SelectAddressDialog dialog = new SelectAddressDialog(coin, false, listener);
    return dialog;
  }

  public static SelectAddressDialog newInstanceWithAllowAdded(Coin coin, boolean allowAdded,
      OnAddressSelectListener listener) {
    SelectAddressDialog dialog = new SelectAddressDialog(coin, allowAdded, listener);
    return dialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Recreated through the no-argument constructor, the coin and allowAdded come back from the
    // saved state; the listener does not, so a row then picks nothing.
    if (savedInstanceState != null && coin == null) {
      coin = (Coin) savedInstanceState.getSerializable("coin");
      allowAdded = savedInstanceState.getBoolean("allowAdded");
      chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("coin", coin);
    outState.putBoolean("allowAdded", allowAdded);
  }

  @Override
  public View getAnimView() {
    return layoutBottom;
  }

  @Override
  public int getLayoutViewId() {
    return R.layout.dialog_fragment_select_new_address_1;
  }

  @Override
  public void onLoadProgress(int total, List<AddressModel> addressList) {

  }

  @Override
  public void initData() {
    // onLoadMore reads addressList and adapter, which initView creates, so initView must already
    // have run.
    onLoadMore();
  }

  @Override
  public void initView(View view) {
    view.findViewById(R.id.tv_back).setOnClickListener(this);
    loadView = view.findViewById(R.id.load_view);
    loadView.setLoadState(AppLoadingView.STATE.LOADING);
    layoutBottom = (LinearLayout) view.findViewById(R.id.layout_bottom);
    recyclerView = view.findViewById(R.id.rv_address);
    coinChainView = view.findViewById(R.id.view_coin_chain);
    coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, 1, chainType, "", "");
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    // onLoadSuccess appends to this list and then calls notifyDataSetChanged; nothing ever clears
    // it.
    addressList = new ArrayList<>();
    adapter = new SelectAddressAdapter2(addressList);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
    adapter.getLoadMoreModule().setOnLoadMoreListener(this);
  }

  @Override public boolean isBlurEngine() {
    return false;
  }

  @Override
  public void onLoadSuccess(int total, List<AddressModel> addressList) {
    this.addressList.addAll(addressList);
    adapter.notifyDataSetChanged();
    loadView.setLoadState(AppLoadingView.STATE.SUCCESS);
    // Re-arms the load-more module, so it calls onLoadMore again when the user scrolls to the last
    // row.
    adapter.getLoadMoreModule().loadMoreComplete();
  }

  @Override
  public void onClick(View view) {
    dismiss();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Tasks that have already finished are cancelled as well; cancel(true) may also interrupt a
    // task that is still running.
    for (AddressLoadTask loadTask : loadTasks) {
      loadTask.cancel(true);
    }
  }

  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (listener != null) {
      AddressModel addressModel = addressList.get(position);
      // The chain type is written onto the model before it is handed out, even if the tap is then
      // ignored.
      addressModel.setChanType(FunctionxNodeConfig.getInstance().getNodeChainType(coin));
      // Example: with allowAdded false and isAdded true, nothing happens and the dialog stays
      // open; with allowAdded true, any row is accepted.
      if (allowAdded || !addressList.get(position).isAdded()) {
        listener.onAddressSelected(addressModel);
        dismiss();
      }
    }
  }

  // Loads the next page of addresses, stopping at 1000 entries.
  @Override public void onLoadMore() {
    if (addressList.size() == 1000) {
      adapter.getLoadMoreModule().loadMoreEnd();
      return;
    }
    // The current list size is passed as the starting offset, so the next page follows the rows
    // already shown. Each call uses a new cached thread pool.
    loadTask = new AddressLoadTask(coin, this);
    loadTasks.add(loadTask);
    loadTask.executeOnExecutor(Executors.newCachedThreadPool(), addressList.size());
  }

  public interface OnAddressSelectListener {
    void onAddressSelected(AddressModel addressModel);
  }
}
