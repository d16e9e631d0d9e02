/*
 * Binds a token row under an address in the picker. The image loads through GlideUtils when the
 * model has one, or is cleared. The balance line is the compact amount for the token's decimals,
 * or a placeholder string when no balance is known, followed by a space and the symbol.
 */
package provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.SelecetAddressModel;

import app.helper.NumberFormatter;

/**
 * Rows under an address in the address picker (type 1): one token the address holds, with its
 * image, balance and symbol.
 */
public class SelectAddressNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_public_selecet_address_2;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        SelecetAddressModel model = (SelecetAddressModel) item;
        ImageView ivCoin = helper.getView(R.id.iv_coin);
        if (!TextUtils.isEmpty(model.getImg())) {
            GlideUtils.dispCirclelayImageView(getContext(), model.getImg(), ivCoin);
        } else {
            // Clearing keeps a recycled row from showing the previous token's image, or one still
            // loading for it.
            Glide.with(getContext()).clear(ivCoin);
        }
        // With decimals 0, "1234.56789" shows as "1,234.5678", as NumberFormatterTest pins.
        String balance = TextUtils.isEmpty(model.getBalance()) ? getContext().getString(R.string.name_null_state_4)
                : NumberFormatter.formatCompactAmount(model.getDecimals(), model.getBalance());
        helper.setText(R.id.tv_balance, balance + " " + model.getSymbol());
    }
}
