/*
 * Shows two tappable rows, inflated from a layout into this RelativeLayout, and reports taps to a
 * registered listener as position 0 for the first row and 1 for the second. setStyle fills both
 * rows' titles, descriptions and icons for one of two numeric codes. For code 6040 it also hides
 * the first row and the divider when BiometricStatusHelper reports that nothing is enrolled. The
 * child views are looked up once in initView, which every constructor calls before setStyle can
 * use them.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralvovel.functionx.R;

import app.helper.BiometricStatusHelper;

public class BottomTabSelectView extends RelativeLayout {
    private RelativeLayout createWalletItem;
    private RelativeLayout importWalletItem;
    private ImageView iconOne;
    private ImageView iconTwo;
    private TextView titleOne;
    private TextView titleTwo;
    private TextView describeOne;
    private TextView describeTwo;
    private View bottomLine;
    /**
     * Optional; while it is null, taps are ignored.
     */
    TabClickListener tabCallback;

    public BottomTabSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BottomTabSelectView(Context context) {
        super(context);
        initView();
    }

    public BottomTabSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Dispatches by the clicked row's id; any other id does nothing.
     */
    public void onTabClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_create_wallet) {
            if (tabCallback == null) return;
            tabCallback.onTabSelected(0);
        } else if (id == R.id.rl_import_wallet) {
            if (tabCallback == null) return;
            tabCallback.onTabSelected(1);
        }
    }

    public void initView() {
        // Passing this as the parent with attachToRoot false gives the root RelativeLayout
        // parameters from the layout file, and the root is added once by addView below.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_bottom_tab_select, this, false);
        iconOne = inflate.findViewById(R.id.iv_icon_one);
        iconTwo = inflate.findViewById(R.id.iv_icon_two);
        titleOne = inflate.findViewById(R.id.tv_title_one);
        describeOne = inflate.findViewById(R.id.tv_describe_one);
        titleTwo = inflate.findViewById(R.id.tv_title_two);
        describeTwo = inflate.findViewById(R.id.tv_describe_two);
        createWalletItem = inflate.findViewById(R.id.rl_create_wallet);
        // Both rows share one handler, which tells them apart by id.
        createWalletItem.setOnClickListener(this::onTabClick);
        importWalletItem = inflate.findViewById(R.id.rl_import_wallet);
        importWalletItem.setOnClickListener(this::onTabClick);
        bottomLine = inflate.findViewById(R.id.v_c_line);

        addView(inflate);
    }

    public void setOnCliCkTabCallBack(TabClickListener callBack) {
        this.tabCallback = callBack;
    }

    public void setStyle(int type) {
        // A code other than 6040 or 6041 leaves the rows as the layout defined them.
        if (type == 6040) {
            titleOne.setText(R.string.security_bio_touch_title);
            describeOne.setText(R.string.security_bio_subtitle);
            titleTwo.setText(R.string.security_pwd_title);
            describeTwo.setText(R.string.security_pwd_subtitle);
            iconOne.setBackgroundResource(R.drawable.ic_touch_id_white);
            iconTwo.setBackgroundResource(R.drawable.ic_lock);
            // Hide the biometric option when it cannot be used
            if (BiometricStatusHelper.isNoneEnrolled(getContext())) {
                // The cast requires the second row's parent in the layout to be a LinearLayout;
                // any other parent type would throw ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)importWalletItem.getLayoutParams();
                layoutParams.bottomMargin = 0;
                importWalletItem.setLayoutParams(layoutParams);
                // Nothing makes the row or the divider visible again, so a later setStyle call
                // does not undo this hiding.
                createWalletItem.setVisibility(GONE);
                bottomLine.setVisibility(GONE);
            }

        } else if (type == 6041) {
            titleOne.setText(R.string.welcome_item_create_title);
            describeOne.setText(R.string.welcome_item_create_subtitle);
            titleTwo.setText(R.string.welcome_item_import_title);
            describeTwo.setText(R.string.welcome_item_import_subtitle);
            iconOne.setBackgroundResource(R.drawable.ic_add_white);
            iconTwo.setBackgroundResource(R.drawable.ic_add_white);
        }
    }

    public interface TabClickListener {
        void onTabSelected(int position);
    }

}
