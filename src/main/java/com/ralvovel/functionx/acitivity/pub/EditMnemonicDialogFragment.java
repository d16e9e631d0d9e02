/*
 * Shows a one-field dialog prefilled with a mnemonic, opens the keyboard on it, and returns the
 * edited text through MnemonicEditListener when the field reports a submitted word. initData makes
 * this fragment the field's key listener, so the field's callbacks produce the result. A click on
 * the blurred backdrop closes the dialog without reporting anything.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseDialogFragment;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AddLabelEditText;

public class EditMnemonicDialogFragment extends BaseDialogFragment implements AddLabelEditText.OnKeyEventListener {

    @BindView(R.id.edit_label)
    AddLabelEditText editLabel;
    @BindView(R.id.rl_blur_layout)
    RelativeLayout rlBlurLayout;
    private String mnemonic;
    private MnemonicEditListener listener;

    /**
     * Both arguments must be non-null: initData calls length() on mnemonic, and onWordSubmitted
     * calls the listener without a check.
     */
    public EditMnemonicDialogFragment(String mnemonic, MnemonicEditListener listener) {
        this.mnemonic = mnemonic;
        this.listener = listener;
    }

    @Override
    public void onEmptyDelete() {

    }

    @Override
    public void onWordSubmitted(String s) {
        // The listener is notified before the keyboard is hidden and the dialog dismissed, so the
        // edited value reaches the caller even though the dialog closes right after.
        listener.onMnemonicEdited(s);
        KeyboardUtils.closeKeybord(editLabel, mContext);
        dismiss();
    }

    @Override
    public void onInputReset() {

    }

    @Override
    public int getLayoutViewId() {
        return R.layout.fragment_edit_mnemonic;
    }

    @Override
    public void initData() {
        editLabel.setOnKeyEventListener(this);
        editLabel.requestFocus();
        editLabel.setText(mnemonic);
        // Places the cursor after the last character, for example at index 5 for a five-letter
        // text, so typing appends.
        editLabel.setSelection(mnemonic.length());
        KeyboardUtils.openKeybord(editLabel, mContext);
    }

    @Override
    public void initView(View view) {

    }

    @OnClick
    public void onViewClicked() {
        dismiss();
    }

    public interface MnemonicEditListener {
        void onMnemonicEdited(String mnemonic);
    }
}
