/*
 * Binds one address row of a node-tree list and turns a row click into a selection callback.
 * convert fills the row from a SelecetAddressModel: a chain badge for the coin given at
 * construction, the balance, the address, an optional remark, a one-based number and a divider.
 * onClick gathers the clicked node and some of its descendants into a flat list and passes it to
 * the OnAddressSelectListener supplied in the constructor. Every node this provider receives must
 * be a SelecetAddressModel, since both methods cast without checking.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import app.helper.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class AddressNodeProvider extends BaseNodeProvider {
    private Coin coin;
    OnAddressSelectListener listener;

    /**
     * The listener is called on every row click, so it must not be null; coin picks the chain type
     * shown on every row's badge.
     */
    public AddressNodeProvider(Coin coin, OnAddressSelectListener listener) {
        this.listener = listener;
        this.coin = coin;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_public_selecet_address_1;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        SelecetAddressModel model = (SelecetAddressModel) item;
        AutofitTextView tvBalance = helper.getView(R.id.tv_balance);
        FunctionxCoinChainView coinChainView = helper.getView(R.id.view_coin_chain);
        AppCompatTextView tvAddress = helper.getView(R.id.tv_address);
        AppCompatTextView tvRemark = helper.getView(R.id.tv_remark);
        AppCompatTextView tvNum = helper.getView(R.id.tv_num);
        View viewLine = helper.getView(R.id.view_line);

        coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(coin), model.getSymbol());
        // An empty or null balance shows the null-state string followed by the symbol instead of a
        // number.
        if (TextUtils.isEmpty(model.getBalance())) {
            tvBalance.setText(getContext().getString(R.string.name_null_state_4) + " " + model.getSymbol());
        } else {
            Log.e("TAG", "convert: " + model.getDecimals());
            Log.e("TAG", "convert: " + model.getBalance());
            Log.e("TAG", "convert: " + NumberFormatter.formatCompactAmount(model.getDecimals(), model.getBalance()));
            tvBalance.setText(NumberFormatter.formatCompactAmount(model.getDecimals(), model.getBalance()) + " " + model.getSymbol());
        }
        tvAddress.setText(model.getAddress());
        // The remark view is hidden when empty and made visible otherwise, so a reused row never
        // keeps an earlier row's visibility.
        if (TextUtils.isEmpty(model.getRemark())) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(model.getRemark());
        }
        // The index is zero-based; index 0 is shown as "1".
        tvNum.setText(String.valueOf(model.getIndex() + 1));
        // No divider on the row at adapter position 0; every other row shows one.
        if (helper.getAdapterPosition() == 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        SelecetAddressModel model = (SelecetAddressModel) data;
        // The clicked model always comes first, so the listener gets at least one entry even for a
        // node without children.
        List<SelecetAddressModel> selecetAddressModels = new ArrayList<>();
        selecetAddressModels.add(model);
        List<BaseNode> childNodeList = model.getChildNode();

        // Collect the clicked node, its children and, with four children, the fourth child's children
        if (childNodeList != null) {
            for (BaseNode baseNode : childNodeList) {
                SelecetAddressModel childModel = (SelecetAddressModel) baseNode;
                selecetAddressModels.add(childModel);
            }
            // Only with exactly four children is one more level flattened, and the fourth child's
            // children follow. Example: four children, the fourth holding two, gives 1 + 4 + 2 = 7
            // entries; with three or five children the list has only 1 + n entries.
            if (childNodeList.size() == 4) {
                BaseNode child2Node = childNodeList.get(3);
                List<BaseNode> child = child2Node.getChildNode();
                if (child != null) {
                    for (BaseNode baseNode : child) {
                        SelecetAddressModel childModel = (SelecetAddressModel) baseNode;
                        selecetAddressModels.add(childModel);
                    }
                }
            }
        }

        listener.onAddressSelected(selecetAddressModels);

    }

    public interface OnAddressSelectListener {
        void onAddressSelected(List<SelecetAddressModel> data);
    }
}
