/*
 * A top-of-screen popup that shows a title and a message, with one button that opens a web view
 * for a given url and one that closes it; otherwise it closes itself five seconds after appearing.
 * The constructor builds the content through initContent and then calls show with the anchor, so
 * the views exist before the window is configured. Each call to show toggles the popup: if it is
 * already showing, show cancels the timer and hides it; if not, show displays it and restarts the
 * countdown.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;

public class SwapToastWindow extends PopupWindow {

    private View contentView;
    private AppCompatTextView titleView;
    private AppCompatTextView messageView;
    private AppCompatTextView webButton;
    private AppCompatTextView closeButton;

    /**
     * Counts down 5000 ms in 10 ms ticks; the ticks do nothing, and only onFinish acts, by
     * dismissing the popup.
     */
    CountDownTimer dismissTimer = new CountDownTimer(5000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public SwapToastWindow(Context context, View anchorView, String url, String title, String message) {
        super(context);
        // initContent must come first: show installs contentView as the window content and tests
        // it, so calling show first would use a null view.
        initContent(context, url, title, message);
        show(anchorView);
    }

    private void initContent(Context context, String url, String title, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the popup's size comes from the setWidth and setHeight
        // calls in show rather than from the layout root.
        contentView = inflater.inflate(R.layout.layout_toast_window, null);
        titleView = contentView.findViewById(R.id.tv_swap_toast_title);
        messageView = contentView.findViewById(R.id.tv_swap_toast_message);
        webButton = contentView.findViewById(R.id.tv_btn_start_web);
        closeButton = contentView.findViewById(R.id.tv_btn_window_close);

        titleView.setText(title);
        messageView.setText(message);

        webButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given context is not an
                // Activity; without it the platform throws from a non-activity context.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The url travels to WebViewActivity under the extra key "key_url".
                intent.putExtra("key_url", url);
                context.startActivity(intent);
                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    public void show(View anchorView) {

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        // A fully transparent drawable, so only the inflated layout is visible around its edges.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.PopupAnimation);

        // For example, a first call shows the popup and starts the 5 s timer. A second call while
        // it is still visible cancels the timer and hides it instead of showing it again.
        if (contentView != null && isShowing()) {
            dismissTimer.cancel();
            dismiss();
        } else {
            showAtLocation(anchorView,
                    Gravity.TOP, 0, 0);
            dismissTimer.start();
        }
    }
}
