/*
 * Binds LockScreenActivity's annotated fields to the views in its layout and routes clicks on the
 * coin icon, the description and the reset text to onViewClicked. Every lookup is required, so a
 * layout missing one of these ids fails while binding rather than later with a null field.
 */
package com.ralvovel.functionx.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class LockScreenActivity_ViewBinding implements Unbinder {
    public LockScreenActivity_ViewBinding(final LockScreenActivity target, View source) {
        target.ivLaunchIcon = Utils.findRequiredViewAsType(source, R.id.iv_launch_icon, "field 'ivLaunchIcon'", ImageView.class);
        View view;
        // One lookup serves both the field and its click listener. DebouncingOnClickListener drops
        // a second click that arrives before the first has been handled, which helps keep a quick
        // double tap from calling onViewClicked twice.
        view = Utils.findRequiredView(source, R.id.iv_coin, "field 'ivCoin' and method 'onViewClicked'");
        target.ivCoin = Utils.castView(view, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe' and method 'onViewClicked'");
        target.tvDescribe = Utils.castView(view, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The group is bound as a field but gets no listener, since its id is not in the @OnClick
        // list.
        target.groupCilck = Utils.findRequiredViewAsType(source, R.id.group_cilck, "field 'groupCilck'", Group.class);
        view = Utils.findRequiredView(source, R.id.tv_reset_wallet, "field 'tvResetWallet' and method 'onViewClicked'");
        target.tvResetWallet = Utils.castView(view, R.id.tv_reset_wallet, "field 'tvResetWallet'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
