/*
 * Binds a sectioned list of deposits. Header rows give an address and a count of assets. Item rows
 * give a coin's deposited balance, its value at the fiat rate and its liquidity rate. The last
 * item of each section, and of the whole list, is drawn as the bottom of a rounded card with its
 * divider hidden; this is decided by checking whether the next entry is a header. Because holders
 * are reused, each bind first restores the row's inflated background and margins before applying
 * that ending style.
 */
package com.ralvovel.functionx.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.AllAddressDepositModel;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;

import java.math.BigDecimal;
import java.util.List;

public class MyDepositAdapter extends BaseSectionQuickAdapter<AllAddressDepositModel, BaseViewHolder> {

    public MyDepositAdapter(List<AllAddressDepositModel> data) {
        super(R.layout.layout_deposit_info_header, R.layout.item_all_address_deposits, data);
        // Registers the withdraw button so its taps reach the adapter's child click listener with
        // the row position.
        addChildClickViewIds(R.id.btn_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAddressDepositModel item) {
        helper.setVisible(R.id.v_lien, true);
        ImageView ivCoinLogo = (ImageView) helper.getView(R.id.iv_coin);
        GlideUtils.dispCirclelayImageView(getContext(), item.getCoinModel().getImg(), ivCoinLogo);
        AppCompatChangeTextView tvTotalDigital = (AppCompatChangeTextView) helper.getView(R.id.tv_alldigital_balance);
        AppCompatChangeTextView tvTotalLegal = (AppCompatChangeTextView) helper.getView(R.id.tv_alllegal_balance);
        AppCompatTextView tvApy = (AppCompatTextView) helper.getView(R.id.tv_apy);
        // With no balance both amounts show the placeholder string; the fiat value also needs a
        // non-empty rate.
        if (TextUtils.isEmpty(item.getaTokenBalance())) {
            tvTotalDigital.setText(R.string.name_null_state_4);
            tvTotalLegal.setText(R.string.name_null_state_4);
        } else {
            tvTotalDigital.setText(NumberFormatter.formatCompactAmount(item.getCoinModel().getDecimals(), item.getaTokenBalance()) + " " + item.getUnit());
            if (!TextUtils.isEmpty(item.getRate())) {
                // The fiat value is the plain token amount times the rate, for example a balance
                // of 1.5 at rate 2 gives 3.0. It is then shortened and prefixed with the rate
                // symbol.
                String balance = NumberFormatter.toPlainTokenAmount(item.getCoinModel().getDecimals(), item.getaTokenBalance());
                String legalBalance = new BigDecimal(balance).multiply(new BigDecimal(item.getRate())).toPlainString();
                tvTotalLegal.setText(RateSymbolStore.getInstance().getRateSymbol() + NumberFormatter.formatShortAmount(legalBalance));
            } else {
                tvTotalLegal.setText(R.string.name_null_state_4);
            }
        }
        if (TextUtils.isEmpty(item.getLiquidityRate())) {
            tvApy.setText(R.string.name_null_state_4);
        } else {
            tvApy.setText(item.getLiquidityRate());
        }

        int itemPosition = getItemPosition(item);
        int itemCount = getItemCount();
        // Restores the inflated background and margins, which a reused holder may have changed.
        ConstraintLayout layoutRow = (ConstraintLayout) helper.getView(R.id.layout_all_deposit);
        View lineView = helper.getView(R.id.v_lien);
        // Defaults are captured once per row view, on its first bind, and kept in a view tag keyed
        // by the row's own id: the background, the row's bottom margin and the divider's top
        // margin.
        Object[] defaults = (Object[]) layoutRow.getTag(R.id.layout_all_deposit);
        if (defaults == null) {
            defaults = new Object[]{layoutRow.getBackground(),
                    ((ViewGroup.MarginLayoutParams) layoutRow.getLayoutParams()).bottomMargin,
                    ((ViewGroup.MarginLayoutParams) lineView.getLayoutParams()).topMargin};
            layoutRow.setTag(R.id.layout_all_deposit, defaults);
        }
        layoutRow.setBackground((Drawable) defaults[0]);
        ViewGroup.MarginLayoutParams rowParams = (ViewGroup.MarginLayoutParams) layoutRow.getLayoutParams();
        rowParams.bottomMargin = (Integer) defaults[1];
        layoutRow.setLayoutParams(rowParams);
        ViewGroup.MarginLayoutParams lineParams = (ViewGroup.MarginLayoutParams) lineView.getLayoutParams();
        lineParams.topMargin = (Integer) defaults[2];
        lineView.setLayoutParams(lineParams);
        // When another entry follows and it is not a header, this row is mid-section and keeps the
        // restored defaults through the early return.
        if (itemCount > itemPosition + 1) {
            AllAddressDepositModel tempModel = getItem(itemPosition + 1);
            if (!tempModel.isHeader()) {
                return;
            }
            // The next entry is a header, so this row closes its section: rounded bottom, no
            // divider and a 24dp gap before the next header.
            helper.setBackgroundResource(R.id.layout_all_deposit, R.drawable.layout_bottom_fillet_24_f0f3f5);
            helper.setVisible(R.id.v_lien, false);
            ConstraintLayout layoutCon = (ConstraintLayout) helper.getView(R.id.layout_all_deposit);
            // 设置底部 margin
            ViewGroup.MarginLayoutParams layoutConParams = (RecyclerView.LayoutParams) layoutCon.getLayoutParams();
            layoutConParams.bottomMargin = DensityUtils.dp2px(getContext(), 24);
            layoutCon.setLayoutParams(layoutConParams);
        } else {
            // Last entry of the whole list: the same rounded ending and hidden divider, with the
            // bottom margin left at its default.
            helper.setBackgroundResource(R.id.layout_all_deposit, R.drawable.layout_bottom_fillet_24_f0f3f5);
            helper.setVisible(R.id.v_lien, false);
        }
        // Reached only by section-ending rows. The divider's top margin becomes 24dp, and the
        // restore step above resets it on the next bind.
        View view = helper.getView(R.id.v_lien);
        ConstraintLayout.LayoutParams vlp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        vlp.topMargin = DensityUtils.dp2px(getContext(), 24);
        view.setLayoutParams(vlp);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, AllAddressDepositModel item) {
        // Fills the count from getNum into the localized title format.
        helper.setText(R.id.tv_header_title, String.format(getContext().getString(R.string.my_deposits_assets), item.getNum()));
        helper.setText(R.id.tv_header_address, item.getAddress());
    }
}
