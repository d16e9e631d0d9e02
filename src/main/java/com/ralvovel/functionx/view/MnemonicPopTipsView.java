/*
 * Shows suggested words in a horizontal list as a floating tip above an anchor point, with an
 * arrow ImageView supplied by the caller placed at that point. setMnemonicTipsWord installs the
 * words, and a tapped word reaches the listener through onItemClick. setViewLocation stores the
 * anchor and posts updatePosition, which reads the list's measured width, keeps the tip within the
 * width given to setPixels and moves both the tip and the arrow. setTriangleView has to be called
 * before any position update, and before the popup's visibility changes while it has words,
 * because both paths use the arrow directly.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.MnemonicTipsAdapter;

import java.util.List;

public class MnemonicPopTipsView extends RelativeLayout {

    @BindView(R.id.rv_mnemonic)
    RecyclerView rvMnemonic;
    private MnemonicTipsAdapter adapter;
    private OnSelectItemClickListener onSelectItemClickListener;
    /**
     * Anchor point in the parent's coordinate space, which is the space setX and setY use.
     */
    private int locationX;
    private int locationY;
    private int tipHeight;
    /**
     * Set to 15dp in initView. The arrow sits this far right of the anchor, and the tip usually
     * starts twice this distance to the anchor's left.
     */
    private int arrowMargin;
    private int pixels;
    private ImageView triangleView;

    public MnemonicPopTipsView(Context context) {
        super(context);
        initView();
    }

    public MnemonicPopTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MnemonicPopTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (null != onSelectItemClickListener) {
            onSelectItemClickListener.onSelect(adapter.getData().get(i));
        }
    }

    private void updatePosition() {
        int value = 0;
        int width = rvMnemonic.getWidth();
        int moveWidth = pixels;
        // Wide list (at least half of pixels): an anchor in the left half pins the tip to x 0.
        // Otherwise, with pixels 1080, width 600 and arrowMargin 45, 480 + 90 = 570 < 600, so x is
        // 1080 - 600 - 90 = 390 and the tip ends at 990.
        if (width >= moveWidth / 2) {
            if (locationX < moveWidth / 2) {
                value = 0;
            } else {
                value = Math.abs(moveWidth - width) + arrowMargin * 2 < width ?
                        Math.abs(pixels - width - arrowMargin * 2) :
                        Math.abs(locationX - arrowMargin * 2);
            }
        } else {
            // Narrow list: a left-half anchor gives x = |locationX - 2 * arrowMargin|. In the
            // right half, width 300 at locationX 900 reaches 1200 >= 1080, so x is pulled back to
            // 690, while locationX 600 gives 510.
            if (locationX < moveWidth / 2) {
                value = Math.abs(locationX - arrowMargin * 2);
            } else {
                value = Math.abs(locationX + width) >= pixels ?
                        Math.abs(pixels - width - arrowMargin * 2) :
                        Math.abs(locationX - arrowMargin * 2);
            }
        }
        setX(value);
        setY(Math.abs(locationY - tipHeight));
        triangleView.setX(locationX + arrowMargin);
        triangleView.setY(locationY);
    }

    public void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_mnemonic_tips, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
        tipHeight = DensityUtils.dp2px(getContext(), 50);
        arrowMargin = DensityUtils.dp2px(getContext(), 15);
    }

    /**
     * Posting runs updatePosition later on the UI thread, after layout has had a chance to measure
     * the list, so getWidth is not read too early.
     */
    public void schedulePositionUpdate() {
        post(() -> updatePosition());
    }

    public void setMnemonicTipsWord(List<String> word) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new MnemonicTipsAdapter(word);
        rvMnemonic.setLayoutManager(linearLayoutManager);
        rvMnemonic.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
    }

    public void setOnSelectItemClick(OnSelectItemClickListener onSelectItemClickListener) {
        this.onSelectItemClickListener = onSelectItemClickListener;
    }

    public void setPixels(int pixels, int heightPixels) {
        this.pixels = pixels;
    }

    public void setTriangleView(ImageView triangleView) {
        this.triangleView = triangleView;
    }

    /**
     * The posted runnable reads the fields when it runs, so several calls made before it runs all
     * use the latest point.
     */
    public void setViewLocation(int x, int y, int data) {
        this.locationX = x;
        this.locationY = y;
        schedulePositionUpdate();
    }

    /**
     * Re-showing while already visible returns early so the fade-in is not restarted.
     */
    @Override
    public void setVisibility(int visibility) {
        ViewPropertyAnimatorCompat stateListAnimator;
        if (visibility == View.VISIBLE) {
            if (getVisibility() == View.VISIBLE) {
                return;
            }
            setAlpha(0);
            stateListAnimator = ViewCompat.animate(this).alpha(1F);
        } else {
            stateListAnimator = ViewCompat.animate(this).alpha(0F);
        }
        stateListAnimator.setDuration(200).start();
        super.setVisibility(visibility);
        // The arrow is shown only while there are words, and is hidden along with the popup. GONE
        // empties the word list, so the next show needs a fresh setMnemonicTipsWord.
        if (null != adapter && adapter.getData().size() > 0) {
            triangleView.setVisibility(visibility);
            if (visibility == GONE) {
                adapter.getData().clear();
            }
        } else if (visibility != View.VISIBLE && null != triangleView) {
            triangleView.setVisibility(visibility);
        }
    }

    public interface OnSelectItemClickListener {
        void onSelect(String value);
    }
}
