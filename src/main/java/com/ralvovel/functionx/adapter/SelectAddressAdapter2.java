/*
 * Renders selectable addresses as numbered cards with an optional cached remark. Addresses already
 * added are dimmed and marked with a badge. It also implements the load-more module so the host
 * can page in more addresses.
 */
package com.ralvovel.functionx.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class SelectAddressAdapter2 extends BaseQuickAdapter<AddressModel, BaseViewHolder> implements LoadMoreModule {

    public SelectAddressAdapter2(List<AddressModel> list) {
        super(R.layout.item_select_address, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressModel addressModel) {
        AppCompatTextView tvRemark = holder.getView(R.id.tv_remark);
        ShadowLayout slAdded = holder.getView(R.id.sl_added);
        AppCompatTextView tvAddress = holder.getView(R.id.tv_address);
        AppCompatTextView tvNum = holder.getView(R.id.tv_num);
        AutofitTextView tvDigitalBalance = holder.getView(R.id.tv_digital_balance);
        CardView cvMain = holder.getView(R.id.cv_bg);

        // A remark is looked up in the cache by address; when one exists it is shown above the
        // address, and the address text drops to half-opaque white (0x80FFFFFF) so the remark
        // stands out.
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(addressModel.getAddress());
        int alphaColor = 0xFFFFFFFF;
        if (remark == null) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(remark.getRemark());
            alphaColor = 0x80FFFFFF;
        }
        tvAddress.setTextColor(alphaColor);
        tvAddress.setText(addressModel.getAddress());

        // The balance view is always hidden here; its alpha is still set below so both branches
        // leave every view in a known state.
        tvDigitalBalance.setVisibility(View.GONE);

        // Numbers rows from 1 using the holder's adapter position, e.g. position 0 shows "1".
        tvNum.setText(holder.getAdapterPosition() + 1 + "");

        // Both branches set every alpha and the background, because recycled holders would
        // otherwise keep the dimmed look of an added address.
        if(addressModel.isAdded()){
            slAdded.setVisibility(View.VISIBLE);
            cvMain.setCardBackgroundColor(0xFF31324A);
            cvMain.setAlpha(0.5f);
            tvRemark.setAlpha(0.2f);
            tvAddress.setAlpha(0.2f);
            tvDigitalBalance.setAlpha(0.2f);
            tvNum.setAlpha(0.2f);
        }else {
            cvMain.setCardBackgroundColor(0x14FFFFFF);
            cvMain.setAlpha(1f);
            tvRemark.setAlpha(1f);
            tvAddress.setAlpha(1f);
            tvDigitalBalance.setAlpha(1f);
            tvNum.setAlpha(1f);
            slAdded.setVisibility(View.GONE);
        }

    }
}
