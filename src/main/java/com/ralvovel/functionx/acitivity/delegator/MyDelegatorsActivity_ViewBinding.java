/*
 * Looks up the required views of MyDelegatorsActivity's layout in the given root and assigns each
 * to the activity's matching field, attaching no listeners. Each lookup throws with the field's
 * name when the id is missing or the view has another type, so the layout must contain every one
 * of them.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class MyDelegatorsActivity_ViewBinding implements Unbinder {

  public MyDelegatorsActivity_ViewBinding(MyDelegatorsActivity target, View view) {
    // The recycler is bound under the rv_transation_history id, which must match the @BindView id
    // on the activity field.
    target.rvDelegatorsHistory = Utils.findRequiredViewAsType(view, R.id.rv_transation_history, "field 'rvDelegatorsHistory'", RecyclerView.class);
    target.tvTotalDelegate = Utils.findRequiredViewAsType(view, R.id.tv_total_delegate, "field 'tvTotalDelegate'", AppCompatTextView.class);
    target.tvAvailableDeleage = Utils.findRequiredViewAsType(view, R.id.tv_available_deleage, "field 'tvAvailableDeleage'", AppCompatTextView.class);
    target.tvTotalFxcReward = Utils.findRequiredViewAsType(view, R.id.tv_total_fxc_reward, "field 'tvTotalFxcReward'", AppCompatTextView.class);
    target.tvTotalFxusdReward = Utils.findRequiredViewAsType(view, R.id.tv_total_fxusd_reward, "field 'tvTotalFxusdReward'", AppCompatTextView.class);
    target.tvTodayReward = Utils.findRequiredViewAsType(view, R.id.tv_today_reward, "field 'tvTodayReward'", AppCompatTextView.class);
    target.tvRewardSymbol = Utils.findRequiredViewAsType(view, R.id.tv_reward_symbol, "field 'tvRewardSymbol'", AppCompatTextView.class);
    target.tvFxusdSymbol = Utils.findRequiredViewAsType(view, R.id.tv_fxusd_symbol, "field 'tvFxusdSymbol'", AppCompatTextView.class);
    target.tvDailyReward = Utils.findRequiredViewAsType(view, R.id.tv_daily_reward, "field 'tvDailyReward'", AppCompatTextView.class);
  }

  @Override
  @UiThread
  public void unbind() {
  }
}
