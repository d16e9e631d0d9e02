/*
 * Shows a sectioned list of coins and their addresses for selection. Header rows describe either a
 * coin or the recents group. Item rows show one address's balance, the address, an optional remark
 * and a check mark. Item rows look at the next entry in getData to tell whether they end a
 * section, which decides whether they get rounded bottom corners. Both kinds of row fade to 0.2
 * opacity when the model is not clickable.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import app.helper.NumberFormatter;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class PublicSelectCoinAndAddressAdapter extends BaseSectionQuickAdapter<CoinTypeSectionModel, BaseViewHolder> {

    public PublicSelectCoinAndAddressAdapter(List<CoinTypeSectionModel> list) {
        super(R.layout.item_common_address_1, R.layout.item_common_address_2, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinTypeSectionModel item) {
        CoinModel coinModel = item.getCoinModel();
        AddressModel addressModel = item.getAddressModel();
        AutofitTextView currencyBalanceView = (AutofitTextView) holder.getView(R.id.tv_currency_balance);
        AppCompatTextView addressView = (AppCompatTextView) holder.getView(R.id.tv_address);
        AppCompatTextView remarkView = (AppCompatTextView) holder.getView(R.id.tv_remark);
        ShadowLayout shadowLayout = (ShadowLayout) holder.getView(R.id.sl_bottom);
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.layout_coin);
        // An empty balance shows a placeholder string and the symbol. Otherwise the balance is
        // formatted with the coin's decimals and followed by the symbol.
        currencyBalanceView.setText(TextUtils.isEmpty(addressModel.getDigitalBalance()) ? getContext().getString(R.string.name_null_state_4) + " " + coinModel.getShowSymbol()
                : NumberFormatter.formatCompactAmount(coinModel.getDecimals(), addressModel.getDigitalBalance()) + " " + coinModel.getShowSymbol());
        // The remark is read from the wallet cache by address; when none is cached, the remark
        // view is hidden.
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(addressModel.getAddress());
        addressView.setText(addressModel.getAddress());
        if (remark == null) {
            remarkView.setVisibility(View.GONE);
        } else {
            remarkView.setText(remark.getRemark());
            remarkView.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the check mark's space in the row whether or not it is
        // selected.
        if (item.isSelect()) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.INVISIBLE);
        }

        // A row ends its section when the next entry has no address model, or when it is the last
        // entry. Because && binds before ||, the size check guards only the first case. With data
        // header, address, address, header, where the headers have no address model, the row at
        // position 2 is an end and the row at position 1 is not.
        int position = getItemPosition(item);
        boolean isEnd = false;
        if (getData().size() > position + 1 && getData().get(position + 1).getAddressModel() == null || getData().size() == position + 1) {
            isEnd = true;
        }
        if (position > 0) {
            CoinModel lastCoinModel = getData().get(position - 1).getCoinModel();

        }

        // End rows get 16dp rounded bottom corners and 8dp bottom padding. Other rows get square
        // corners and no bottom padding, so a section's rows join into one card.
        if (isEnd) {
            shadowLayout.setmCornerRadius(0, 0, DensityUtils.dip2px(getContext(), 16), DensityUtils.dip2px(getContext(), 16));
            linearLayout.setPadding(0, DensityUtils.dip2px(getContext(), 8), 0, DensityUtils.dip2px(getContext(), 8));
        } else {
            shadowLayout.setmCornerRadius(0, 0, 0, 0);
            linearLayout.setPadding(0, DensityUtils.dip2px(getContext(), 8), 0, 0);
        }
        // A non-clickable item fades only its balance, address and remark, to 0.2.
        float alpha = item.isClick() ? 1f : 0.2f;
        currencyBalanceView.setAlpha(alpha);
        addressView.setAlpha(alpha);
        remarkView.setAlpha(alpha);

    }

    @Override
    protected void convertHeader(BaseViewHolder holder, CoinTypeSectionModel item) {
        CoinModel coinModel = item.getCoinModel();
        ImageView imageView = (ImageView) holder.getView(R.id.img_coin);
        ImageView imageViewBg = (ImageView) holder.getView(R.id.iv_bg);
        FunctionxCoinChainView functionxCoinChainView = (FunctionxCoinChainView) holder.getView(R.id.view_coin_chain);
        AppCompatTextView digitalName = (AppCompatTextView) holder.getView(R.id.tv_digital_name);
        ShadowLayout shadowLayout = (ShadowLayout) holder.getView(R.id.layout_shadow);
        // A recents header uses a fixed icon and label and hides the chain view and the icon
        // background. A coin header loads the coin image as a circle and shows its chain type.
        if (item.isUseType()) {
            imageView.setImageResource(R.drawable.recents);
            imageViewBg.setVisibility(View.INVISIBLE);
            digitalName.setText(R.string.recents);
            functionxCoinChainView.setVisibility(View.GONE);
        } else {
            imageViewBg.setVisibility(View.VISIBLE);
            GlideUtils.dispCirclelayImageView(getContext(), coinModel.getImg(), imageView);
            digitalName.setText(coinModel.getTitle());
            functionxCoinChainView.setVisibility(View.VISIBLE);
            functionxCoinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, coinModel.getChainType(), coinModel.getSymbol());
        }
        // The new params copy the current size. The header at adapter position 0 gets an 8dp top
        // margin and later headers get 24dp, which separates the sections.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(shadowLayout.getLayoutParams());
        if (holder.getAdapterPosition() == 0) {
            layoutParams.setMargins(0, DensityUtils.dip2px(getContext(), 8), 0, 0);
        } else {
            layoutParams.setMargins(0, DensityUtils.dip2px(getContext(), 24), 0, 0);
        }
        shadowLayout.setLayoutParams(layoutParams);
        // A non-clickable header fades its whole card to 0.2.
        float alpha = item.isClick() ? 1f : 0.2f;
        shadowLayout.setAlpha(alpha);

    }
}
