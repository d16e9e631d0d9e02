/*
 * Abstract fragment base. onAttach caches the context and casts it to the hosting Activity, and
 * onCreateView inflates getLayoutId and binds ButterKnife. onViewCreated then calls initView,
 * builds the loading dialog, and calls initData. The fragment is retained across configuration
 * changes. The dialog is rebuilt for each new view and shown again if it was visible when the
 * previous view was destroyed.
 */
package com.ralvovel.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ralvovel.opensource.R;

public abstract class BaseFragment extends Fragment {

    public Context mContext;

    public Activity mActivity;

    private Dialog dialog;

    /**
     * Records whether the dialog was visible when the view was torn down, so creatDialog can
     * reopen it on the next view; cancelDialog clears it.
     */
    private boolean dialogShowing;

    protected abstract void initView(View view, Bundle savedInstanceState);

    //创建View的时候调用，我们必须在界面时初始化数据
    protected abstract void initData();

    //获得fragment的layout
    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // The cast requires the host context to be an Activity.
        this.mActivity = (Activity) mContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        // Built after initView but before initData, so initData may call showDialog.
        creatDialog();
        initData();
    }

    private void creatDialog() {
        dialog = new Dialog(getContext(), R.style.DefaultProgressBar_white);
        dialog.setContentView(R.layout.dialog_loading_1);
        String waitting = getResources().getString(R.string.loading);
        TextView textView = dialog.findViewById(R.id.progressbar_text);
        textView.setText(waitting);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (dialogShowing) {
            dialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, and so dialogShowing, while the activity is recreated; only the view
        // and dialog are rebuilt.
        setRetainInstance(true);
    }

    public void showDialog() {
        dialog.show();
    }

    public void cancelDialog() {
        dialogShowing = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Order matters: read the state first, because cancelDialog resets the flag. Example: if
        // the dialog is visible on rotation, showing is true, cancelDialog dismisses it and sets
        // false, the flag is restored to true, and the next creatDialog shows the new dialog.
        boolean showing = dialog != null && dialog.isShowing();
        cancelDialog();
        dialogShowing = showing;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On final destruction the dialog is closed and the flag cleared.
        cancelDialog();
    }
}
