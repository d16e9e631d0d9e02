/*
 * Wires an XPOSAuthorizingConfiguration2Fragment to its layout. It assigns the staff-name field
 * and the confirm button, and sends confirm clicks to the fragment's onClick, which checks the
 * view id before acting.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class XPOSAuthorizingConfiguration2Fragment_ViewBinding implements Unbinder {
    public XPOSAuthorizingConfiguration2Fragment_ViewBinding(final XPOSAuthorizingConfiguration2Fragment target, View view) {
        // Throws if the id is missing or the view has another type; the quoted field name appears
        // in that error.
        target.edit_staff_name = Utils.findRequiredViewAsType(view, R.id.edit_staff_name, "field 'edit_staff_name'", EditText.class);
        View clickView = Utils.findRequiredView(view, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = Utils.castView(clickView, com.ralvovel.functionxTest.R.id.btn_confirm, "field 'btn_confirm'", AppCompatButton.class);
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a double tap does not confirm twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
