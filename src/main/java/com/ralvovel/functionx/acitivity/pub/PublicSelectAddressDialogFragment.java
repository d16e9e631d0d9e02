/*
 * Lets the user pick one of the wallet's addresses for a given coin in a blurred
 * collapsing-toolbar dialog. initView sets up the list, adapter, footer spacer and empty view.
 * initData then obtains SelectAddressViewModel, observes its loading flag and address nodes, and
 * asks it to load addresses for the coin. The adapter reports a choice through onAddressSelected,
 * which closes the dialog, builds a CoinModel for the coin and looks up the stored address record
 * before handing both to AddressSelectListener. Closing by the button or by back press reports
 * selectBack instead.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.AddressNodeProvider;
import com.ralvovel.functionx.adapter.PublicSelectAddressAdapter;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.viewmodel.SelectAddressViewModel;
import com.ralvovel.functionx.viewmodel.SelectAddressViewModelFactory;

import java.util.List;

public class PublicSelectAddressDialogFragment extends BaseBlurDialogFragment implements AddressNodeProvider.OnAddressSelectListener {


    @BindView(R.id.pb_address)
    ProgressBar pbAddress;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(com.yt.tronadk.R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    private SelectAddressViewModel addressViewModel;
    private PublicSelectAddressAdapter addressAdapter;

    /**
     * initView and initData both use this coin; the no-argument constructor leaves it unset.
     */
    private Coin coin;
    private SelectAddressViewModelFactory viewModelFactory;
    private AddressSelectListener listener;

    public PublicSelectAddressDialogFragment() {

    }

    public PublicSelectAddressDialogFragment(Coin coin, AddressSelectListener listener) {
        this.coin = coin;
        this.listener = listener;
    }

    private void onCloseClicked(View v) {
        if (listener != null) {
            listener.selectBack();
        }
        dismiss();

    }

    public static PublicSelectAddressDialogFragment newInstance(Coin coin, AddressSelectListener listener) {
        PublicSelectAddressDialogFragment dialogFragment = new PublicSelectAddressDialogFragment(coin, listener);
        return dialogFragment;
    }

    private void showLoading(Boolean isLoading) {
        // Shows the bar while the view model reports loading and removes it from the layout
        // otherwise.
        pbAddress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void updateAddresses(List<BaseNode> addressNodes) {
        // Replaces the adapter's whole data set with the latest nodes rather than appending to it.
        addressAdapter.setNewInstance(addressNodes);
    }

    @Override
    public View getAnimView() {
        return coordinatorLayout;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_common_address;
    }

    @Override
    public void initData() {
        viewModelFactory = new SelectAddressViewModelFactory();
        addressViewModel = ViewModelProviders.of(this, viewModelFactory).get(SelectAddressViewModel.class);
        // Both observers are bound to this fragment's lifecycle, so updates stop once the fragment
        // is destroyed.
        addressViewModel.getLoading().observe(this, loading -> showLoading(loading));
        addressViewModel.getNodes().observe(this, nodes -> updateAddresses(nodes));
        addressViewModel.loadAddresses(coin);

    }

    @Override
    public void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvAddress.setLayoutManager(layoutManager);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        ivClose.setOnClickListener(v -> onCloseClicked(v));
        addressAdapter = new PublicSelectAddressAdapter(coin, this);
        rvAddress.setAdapter(addressAdapter);
        //添加尾布局
        View footerView = new View(mContext);
        // A blank view 100 px wide and 20 dp tall (about 60 px on a screen with density 3.0) pads
        // the end of the list.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(100, DensityUtils.dip2px(mContext, 20)));
        addressAdapter.addFooterView(footerView);
        // The progress bar starts visible until the loading observer hides it.
        pbAddress.setVisibility(View.VISIBLE);
        addressAdapter.setEmptyView(R.layout.view_no_address_head);
    }

    @Override
    public boolean isBlurEngine() {
        return false;
    }

    @Override
    public void onAddressSelected(List<SelecetAddressModel> selecetAddressModels) {
        // The dialog is dismissed before the result is built, so the caller's callback runs after
        // closing has been requested.
        dismiss();
        CoinModel coinModel = new CoinModel();
        coinModel.setSymbol(coin.getSymbol());
        coinModel.setDecimals(coin.getDecimals());
        coinModel.setCoinVaules(coin.getId());
        // The node config derives the chain type from the coin, and the same value keys the lookup
        // below.
        coinModel.setChainType(FunctionxNodeConfig.getInstance().getNodeChainType(coin));
        // Only the first selected entry's address is used for the lookup, so the list must hold at
        // least one entry. If no stored record matches, the listener is not called at all.
        List<AddressModel> addressLists = WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(selecetAddressModels.get(0).getAddress(), coinModel.getChainType());
        if (addressLists.size() > 0) {
            listener.onAddressConfirmed(coinModel, addressLists.get(0), selecetAddressModels);
        }
    }

    @Override
    public void onBackClickListener() {
        super.onBackClickListener();
        if (listener != null) {
            listener.selectBack();
        }
    }

    public interface AddressSelectListener {
        void onAddressConfirmed(CoinModel coinModel, AddressModel addressModel, List<SelecetAddressModel> selecteds);

        void selectBack();
    }
}
