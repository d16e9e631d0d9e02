/*
 * Shows a dialog fragment over a full-screen ImageView with a fixed background colour, which it
 * adds to the host activity's window content. onAttach stores the context as both Context and
 * Activity, which translucentEngine needs. onCreate adds the view, and onResume adds one again
 * when none exists or the instance is retained, waiting for the decor view to be shown. onDismiss
 * detaches the view, and onStart supplies a default window animation when none is set.
 */
package app.blur;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.ralvovel.opensource.R;

public abstract class BlurBaseDialogFragment extends DialogFragment {
    public Context mContext;
    public Activity mActivity;
    private ImageView mBgTranslucentView;
    private FrameLayout.LayoutParams mBgTranslucentLayoutParams;

    /**
     * Returns true here; subclasses may override it.
     */
    public boolean isBlurEngine() {
        return true;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws ClassCastException if the host context is not an Activity, and
        // translucentEngine relies on mActivity being set.
        mActivity = (Activity) context;

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        translucentEngine();
    }


    @Override
    public void onDestroyView() {
        //avoid nullpointer exception of fragment
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        removeBlurredView();
    }

    @Override
    public void onResume() {
        super.onResume();
        translucentResume();
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Only a value of 0, meaning no animation is set, is replaced, so an animation already
            // set on the window is kept.
            if (window.getAttributes().windowAnimations == 0) {
                window.getAttributes().windowAnimations = R.style.BlurDialogFragment_Default_Animation;
            }
        }
        super.onStart();
    }

    /**
     * Removes the translucent background view from its parent
     */
    private void removeBlurredView() {
        // The view may be null if it was never created, and its parent may be null if it was
        // already removed.
        if (mBgTranslucentView != null) {
            ViewGroup parent = (ViewGroup) mBgTranslucentView.getParent();
            if (parent != null)
                parent.removeView(mBgTranslucentView);
        }
    }

    /**
     * Adds the background again, waiting for the decor view to be shown if needed
     */
    private void translucentResume() {
        if (mBgTranslucentView == null || getRetainInstance()) {
            // If the decor view is already on screen the background is added now; otherwise adding
            // waits for the next pre-draw pass.
            if (mActivity.getWindow().getDecorView().isShown()) {
                translucentEngine();
            } else {
                mActivity.getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (null != mActivity) {
                            // The listener removes itself first so the background is added once,
                            // and returning true lets that draw pass go ahead.
                            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                            translucentEngine();
                        }
                        return true;
                    }
                });
            }
        }
    }

    public void translucentEngine() {
        // -1 is MATCH_PARENT in both directions, so the view fills the whole content area.
        mBgTranslucentLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        mBgTranslucentView = new ImageView(getActivity());
        mBgTranslucentView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mBgTranslucentView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FCF4F4F4));
        // addContentView places the view on top of the existing content, and each call creates a
        // new view and stores it in the field that removeBlurredView later reads.
        mActivity.getWindow().addContentView(this.mBgTranslucentView, this.mBgTranslucentLayoutParams);
    }

}
