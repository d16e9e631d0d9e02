/*
 * Binds XPOSConnectActivity's title and step-indicator text views, and routes clicks on the back
 * icon to onViewClicked, which finishes the activity.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class XPOSConnectActivity_ViewBinding implements Unbinder {
    public XPOSConnectActivity_ViewBinding(final XPOSConnectActivity target, View view) {
        // Throws if either id is missing from the layout or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tv_configuration_step = Utils.findRequiredViewAsType(view, R.id.tv_configuration_step, "field 'tv_configuration_step'", AppCompatTextView.class);

        View backView;
        backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        // Ignores a click that arrives before the previous one has been handled, so one burst of
        // taps calls onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
