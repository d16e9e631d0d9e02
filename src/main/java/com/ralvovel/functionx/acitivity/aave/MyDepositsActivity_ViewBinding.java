/*
 * Assigns MyDepositsActivity's view fields and click handlers from the given source view. Each
 * lookup uses ButterKnife's Utils helpers, which throw an exception naming the field or method
 * when the id is missing, so the layout must contain every id. The transaction history text and
 * the deposit button both call onViewClicked, which then branches on the view id.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class MyDepositsActivity_ViewBinding implements Unbinder {
    public MyDepositsActivity_ViewBinding(MyDepositsActivity target, View source) {
        target.tv_aggregated_balance = Utils.findRequiredViewAsType(source, R.id.tv_aggregated_balance_title, "field 'tv_aggregated_balance'", AppCompatTextView.class);
        target.tvAggregatedBalance = Utils.findRequiredViewAsType(source, R.id.tv_aggregated_balance, "field 'tvAggregatedBalance'", AppCompatTextView.class);
        target.vCentreLien = Utils.findRequiredView(source, R.id.v_centre_lien, "field 'vCentreLien'");
        // This view is both a bound field and a click source, so it is found once, cast, and then
        // given its listener.
        View view = Utils.findRequiredView(source, R.id.tv_transaction_history, "field 'tvTransactionHistory' and method 'onViewClicked'");
        target.tvTransactionHistory = Utils.castView(view, R.id.tv_transaction_history, "field 'tvTransactionHistory'", TextView.class);
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so
        // rapid taps do not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutAllBalanceInfo = Utils.findRequiredViewAsType(source, R.id.layout_all_balance_info, "field 'layoutAllBalanceInfo'", ConstraintLayout.class);
        target.rvAllDeposits = Utils.findRequiredViewAsType(source, R.id.rv_all_deposits, "field 'rvAllDeposits'", RecyclerView.class);
        // The deposit button has no field and is looked up only to attach its listener.
        Utils.findRequiredView(source, R.id.btn_deposit, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
