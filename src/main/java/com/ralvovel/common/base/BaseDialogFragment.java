/*
 * Abstract dialog fragment base. onCreate applies the base_dialog_fragment style, and onCreateView
 * inflates getLayoutViewId and binds ButterKnife. onViewCreated sizes the window to full width and
 * wrap height, sends back-key presses to onBackClickListener, and then calls initView followed by
 * initData. show is debounced per class and, like dismiss, commits while allowing state loss.
 */
package com.ralvovel.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.opensource.R;

import app.blur.BlurBaseDialogFragment;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends BlurBaseDialogFragment {
    public abstract int getLayoutViewId();

    public abstract void initView(View view);

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_dialog_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutViewId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDialogStyle();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-down of back is consumed, so onBackClickListener runs once per
                // press and the default cancel is skipped.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onBackClickListener();
                    return true;
                }
                return false;
            }
        });
        initView(view);
        initData();
    }

    public void onBackClickListener() {
        dismiss();
    }

    /**
     * Called before initView; subclasses can override it to size the window differently.
     */
    public void setDialogStyle() {
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        // Allowing state loss avoids an IllegalStateException when dismiss is called after the
        // host saved its state.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Ignore repeated calls in quick succession
        if (ButtonUtils.isFastDoubleClick(getClass().getName().hashCode(), 500)) {
            return;
        }
        // Mark the dialog as shown through reflection, then add it to the manager directly
        try {
            // These are the flags super.show would set, so dismissal still works when the fragment
            // is added through a custom transaction. The key for the debounce check above is the
            // class name's hash, so two instances of one class shown within 500 ms also count as a
            // double call.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (Exception e) {
            // If the private fields cannot be reached, this falls back to the standard show.
            super.show(manager, tag);
            return;
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike super.show, this commit does not throw when the activity has already saved its
        // state.
        ft.commitAllowingStateLoss();
    }
}
