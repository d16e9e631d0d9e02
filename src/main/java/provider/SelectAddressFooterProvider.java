package provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.model.SelectAddressFooterModel;

import java.util.List;

/**
 * Footer row (type 2) under an address entry whose further tokens are folded away: it shows how
 * many tokens the address holds, and a click unfolds or folds the entry that owns it.
 */
public class SelectAddressFooterProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_public_selecet_address_footer;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        SelectAddressFooterModel model = (SelectAddressFooterModel) item;
        helper.setText(R.id.tv_total, getContext().getString(R.string.select_address_total, model.getTotal()));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        List<BaseNode> items = getAdapter().getData();
        for (int i = position - 1; i >= 0; i--) {
            BaseNode node = items.get(i);
            if (node instanceof SelecetAddressModel && ((SelecetAddressModel) node).getFooterNode() == data) {
                getAdapter().expandOrCollapse(i);
                return;
            }
        }
    }
}
