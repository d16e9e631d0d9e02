/*
 * Shows the mnemonic backup notice and lets the user go on only after the whole notice has been
 * seen. initData posts checkScrollToBottom, which measures the scroll view, styles the start
 * button and tips text, and sets scrolledToBottom either at once or from a scroll listener.
 * onViewClicked reads that flag. When it is set, an identity check runs, and on completion
 * ShowMnemonicActivity opens and this screen finishes.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicVerifyIdentityManage;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class BackupMnemonicActivity extends BaseActivity {

    /**
     * Only ever set to true, so once the end has been reached the start button stays usable for
     * the life of the screen.
     */
    private boolean scrolledToBottom;
    @BindView(R.id.btn_start)
    AppCompatButton btnStart;
    @BindView(com.ralvovel.functionxTest.R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    // Enables the start button once the whole notice is visible or has been scrolled to its end.
    private void checkScrollToBottom() {
        int ScrollViewMeasuredHeight = nsvScroll.getMeasuredHeight();
         final int contentHeight = nsvScroll.getChildAt(0).getMeasuredHeight();
        // This is the scroll range. For example, content of 1800 px in a 1200 px viewport gives
        // 600, so the tips show and the button is greyed. Content of 1000 px gives -400, and the
        // button is enabled at once.
        int scorllViewHeight = contentHeight - ScrollViewMeasuredHeight;
        if (scorllViewHeight > 0) {
            tvTips.setVisibility(View.VISIBLE);
            btnStart.setTextColor(ContextCompat.getColor(this, R.color.color_10080A32));
            btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
        } else {
            btnStart.setTextColor(ContextCompat.getColor(this, R.color.white));
            btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            tvTips.setVisibility(View.INVISIBLE);
            scrolledToBottom = true;
        }
        nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires only when scrollY equals the range measured at check time, such as 600 in the
            // example above.
            if (scrollY == scorllViewHeight) {
                btnStart.setTextColor(ContextCompat.getColor(this, R.color.white));
                btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                tvTips.setVisibility(View.INVISIBLE);
                scrolledToBottom = true;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_backup_mneomon;
    }

    @Override
    protected void initData() {
        // Posting delays the check until after layout, when the measured heights of the scroll
        // view and its child are set.
        nsvScroll.post(this::checkScrollToBottom);
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.backup_notice_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_start})
    public void onViewClicked() {
        if (scrolledToBottom) {
            // Without the flag the click does nothing. The verify type, callback and fragment
            // manager are all set before show is called.
            PublicVerifyIdentityManage.create().setVerifyType(5).setVerifyCallback(new VerifyIdentityView.VerifyCallback() {
                @Override
                public void onComplete(int type, String data) {
                    Logs.e(data);
                    startActivity(new Intent(mContext, ShowMnemonicActivity.class));
                    finish();
                }

                @Override
                public void onDismiss() {

                }
            }).setFragmentManager(getSupportFragmentManager()).show();
        }
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }
}
