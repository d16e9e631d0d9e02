/*
 * Tree adapter for picking an address. It registers three providers: a full-span one that reports
 * the chosen address to the given listener, a second node provider and a footer provider. Each
 * node is routed to a provider by the type number the node itself carries.
 */
package com.ralvovel.functionx.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.model.SelectAddressFooterModel;

import java.util.List;

import provider.SelectAddressFooterProvider;
import provider.SelectAddressNodeProvider;

public class PublicSelectAddressAdapter extends BaseNodeAdapter {
    public PublicSelectAddressAdapter(Coin Coin, AddressNodeProvider.OnAddressSelectListener listener) {
        addFullSpanNodeProvider(new AddressNodeProvider(Coin, listener));
        addNodeProvider(new SelectAddressNodeProvider());
        addFooterNodeProvider(new SelectAddressFooterProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof SelecetAddressModel) {
            return ((SelecetAddressModel) baseNode).getType();
        } else if (baseNode instanceof SelectAddressFooterModel) {
            return ((SelectAddressFooterModel) baseNode).getType();
        } else {
            return -1;
        }
    }

}
