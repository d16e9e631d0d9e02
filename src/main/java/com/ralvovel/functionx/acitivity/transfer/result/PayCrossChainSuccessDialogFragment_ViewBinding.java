/*
 * Runs the base binding first, which fills every shared field and click listener, then binds the
 * two bridge-fee views that only the cross-chain layout has. A missing id throws, so that layout
 * must contain both.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;

public class PayCrossChainSuccessDialogFragment_ViewBinding extends BasePaySuccessDialogFragment_ViewBinding {

    public PayCrossChainSuccessDialogFragment_ViewBinding(PayCrossChainSuccessDialogFragment target, View source) {
        super(target, source);
        target.layoutBridgeFee = Utils.findRequiredViewAsType(source, R.id.layout_bridge_fee, "field 'layoutBridgeFee'", RelativeLayout.class);
        target.tvDigitalBridgeFee = Utils.findRequiredViewAsType(source, R.id.tv_digital_bridge_fee, "field 'tvDigitalBridgeFee'", FuncitonXAlignTextView.class);
    }
}
