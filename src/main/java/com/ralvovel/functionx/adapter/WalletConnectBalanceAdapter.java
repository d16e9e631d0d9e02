/*
 * Shows each coin's balance in a text view that animates from the previously shown value to the
 * new one. A map keyed by symbol plus "_digital" holds the last shown balance; it is seeded from
 * the list in the constructor and in setNewInstance, and updated in convert whenever a bound
 * balance differs.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

import java.util.HashMap;
import java.util.List;

public class WalletConnectBalanceAdapter extends BaseQuickAdapter<SelecetAddressModel, BaseViewHolder> {
    // Last shown balance per symbol, used as the start value of the change animation
    private HashMap<String, String> balances = new HashMap<>();

    public WalletConnectBalanceAdapter(List<SelecetAddressModel> data) {
        super(R.layout.item_walletconnect_balance, data);
        initBalances();
    }

    private void initBalances() {
        List<SelecetAddressModel> datas = getData();
        for (SelecetAddressModel model : datas) {
            balances.put(model.getSymbol() + "_digital", model.getBalance());
        }
    }

    /**
     * Missing or empty entries count as "0", so a coin first seen in convert animates up from
     * zero.
     */
    private String getCachedBalance(String symbol) {
        String change = balances.get(symbol + "_digital");
        return (TextUtils.isEmpty(change)) ? "0" : change;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelecetAddressModel item) {
        ImageView coinIcon = helper.getView(R.id.img_coin_icon);
        AppCompatChangeTextView balance = helper.getView(R.id.tv_balance);
        balance.setType(AppCompatChangeTextView.TYPE.PREVIEW_DIGITAL_BALANCE, item.getDecimals(), item.getSymbol());
        GlideUtils.dispCirclelayImageView(getContext(), item.getImg(), coinIcon);
        // An empty balance shows the null-state text and sets the animation start to "0".
        if (TextUtils.isEmpty(item.getBalance())) {
            balance.setText(getContext().getString(R.string.name_null_state_4) + " " + item.getSymbol());
            balance.setLastText("0");
        } else {
            String lastBalance = getCachedBalance(item.getSymbol());
            String balanceStr = item.getBalance();
            // Storing the new value makes the next bind of the same balance start from it, so the
            // change animates once. Example: cached "5", bound "7": animates 5 to 7, then the
            // cache holds "7".
            if (!lastBalance.equals(balanceStr)) {
                balances.put(item.getSymbol() + "_digital", item.getBalance());
            }
            balance.setLastText(lastBalance);
            balance.setChangeText(balanceStr);
        }
    }

    @Override
    public void setNewInstance(List<SelecetAddressModel> list) {
        super.setNewInstance(list);
        // Reseeds the cache from the new list; keys absent from it keep their old values, and
        // equal symbols share one entry, the later row winning.
        initBalances();
    }
}
