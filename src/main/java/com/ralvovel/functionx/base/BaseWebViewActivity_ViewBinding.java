/*
 * ButterKnife binding that finds the required TextView tv_web_title in the source view and stores
 * it in the target's tvWebTitle. unbind does nothing, so the field stays set.
 */
package com.ralvovel.functionx.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
    public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
        target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
