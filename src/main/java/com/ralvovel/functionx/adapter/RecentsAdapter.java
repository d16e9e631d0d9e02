/*
 * Shows recently used addresses as rows grouped into one rounded card. Each row shows a name or
 * address, a chain badge, the relative time of last use and an optional cached remark. Corner
 * radii and padding depend on where the row sits, so the first and last rows close off the card.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.helper.TimeFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import java.util.List;

public class RecentsAdapter extends BaseQuickAdapter<RecentAddress, BaseViewHolder> {

    public RecentsAdapter(List<RecentAddress> list) {
        super(R.layout.item_recents, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentAddress item) {
        ShadowLayout shadowLayout = helper.getView(R.id.view_shadow);

        AppCompatTextView tv_address = helper.getView(R.id.tv_address);
        // A non-empty name is shown as "@name"; otherwise the raw address is shown.
        tv_address.setText(TextUtils.isEmpty(item.getName()) ? item.getAddress() : ("@" + item.getName()));

        FunctionxCoinChainView view_chain = helper.getView(R.id.view_chain);
        view_chain.setChainType(item.getAddress(), item.getToChainType());

        AppCompatTextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(TimeFormatter.formatTimeAgo(getContext(), true, item.getLastUseTime()));

        AppCompatTextView tv_remark = helper.getView(R.id.tv_remark);
        // The remark comes from the in-memory cache keyed by address, so binding does not hit the
        // database; a null or empty remark hides the view.
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(item.getAddress());
        if (remark != null && !TextUtils.isEmpty(remark.getRemark())) {
            tv_remark.setText(remark.getRemark());
            tv_remark.setVisibility(View.VISIBLE);
        } else {
            tv_remark.setVisibility(View.GONE);
        }

        // Adapter position 1 is treated as the first item and position equal to the data size as
        // the last, which assumes one row before the data. With three items at positions 1 to 3,
        // position 1 is first and position 3 is last.
        boolean isFirstChild = (helper.getAdapterPosition() - 1) == 0;
        boolean isLastChild = helper.getAdapterPosition() == getData().size();

        int cornerRadius = DensityUtils.dp2px(getContext(), 16);
        int topBottomPadding = DensityUtils.dp2px(getContext(), 8);
        // A lone item is both first and last, so it gets all four 16dp corners and 8dp padding
        // above and below.
        if (isFirstChild && isLastChild) {
            shadowLayout.setmCornerRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
            shadowLayout.setPadding(0, topBottomPadding, 0, topBottomPadding);
        } else if (isFirstChild) {
            shadowLayout.setmCornerRadius(cornerRadius, cornerRadius, 0, 0);
            shadowLayout.setPadding(0, topBottomPadding, 0, 0);
        }else{
            // Middle and last rows only get 8dp bottom padding; only the last one rounds its
            // bottom corners.
            if (isLastChild) {
                shadowLayout.setmCornerRadius(0, 0, cornerRadius, cornerRadius);
            } else {
                shadowLayout.setmCornerRadius(0, 0, 0, 0);
            }
            shadowLayout.setPadding(0, 0, 0, topBottomPadding);
        }

    }
}
