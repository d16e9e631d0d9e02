/*
 * Binds each purchasable token to a list row that shows its symbol and a circular logo. The row's
 * shadow card is drawn with a transparent background. Taps on the buy button reach the host
 * through the adapter's child-click listener.
 */
package com.ralvovel.functionx.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.RampTokenModel;

import java.util.List;

public class PurchaseAssertsAdapter extends BaseQuickAdapter<RampTokenModel, BaseViewHolder> {

    public PurchaseAssertsAdapter(List<RampTokenModel> list) {
        super(R.layout.item_purchase_asserts_list, list);
        // Registering btn_buy as a child-click view sends its taps to the adapter's child-click
        // listener instead of the row click, so the host can tell which token was chosen.
        this.addChildClickViewIds(R.id.btn_buy);

    }

    @Override
    protected void convert(BaseViewHolder helper, RampTokenModel item) {
        ShadowLayout shadowLayout = helper.getView(R.id.sl_coin);
        // The shadow card is reset to transparent on every bind, so recycled rows never keep a
        // colour set earlier.
        shadowLayout.setBackGroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        AppCompatTextView tv_currency = helper.getView(R.id.tv_currency);
        AppCompatImageView iv_coin = helper.getView(R.id.iv_coin);

        tv_currency.setText(item.getSymbol());
        // The logo URL is loaded into iv_coin as a circle-cropped image.
        GlideUtils.dispCirclelayImageView(getContext(), item.getLogoUrl(), iv_coin);

    }
}
