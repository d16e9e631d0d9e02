/*
 * Shows a source chain and a destination chain side by side, each with an image loaded from its
 * Coin, a name label and an optional title, with an arrow in the center. Each constructor inflates
 * the layout and binds the annotated fields through ButterKnife. setType then sets titles,
 * backgrounds and content. It must be called after construction with two non-null coins, because
 * it reads the chain image and description of each one.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;

public class CrossChainImgView extends RelativeLayout {

    @BindView(R.id.tv_cross_chain_from_title)
    AppCompatTextView tvCrossChainFromTitle;
    @BindView(R.id.tv_cross_chain_to_title)
    AppCompatTextView tvCrossChainToTitle;
    @BindView(R.id.iv_crosschain_from)
    ImageView ivCrossChainFrom;
    @BindView(R.id.iv_crosschain_from_name)
    FunctionXMarqueeTextView ivCrossChainFromName;
    @BindView(R.id.iv_crosschain_to)
    ImageView ivCrossChainTo;
    @BindView(R.id.iv_crosschain_to_name)
    FunctionXMarqueeTextView ivCrossChainToName;
    @BindView(R.id.layout_cross_chain_bg_left)
    LinearLayout layout_cross_chain_bg_left;
    @BindView(R.id.layout_cross_chain_bg_right)
    LinearLayout layout_cross_chain_bg_right;
    @BindView(R.id.img_center_arrow)
    ImageView imgCenteArrrow;

    /**
     * Kept so that dp conversion and image loading can happen after construction.
     */
    private Context context;

    public CrossChainImgView(Context context) {
        super(context);
        initView(context);
    }

    public CrossChainImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CrossChainImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void loadChainImage(Coin coin, ImageView targetImageView) {
        // Delegates to GlideUtils with the coin's chain image and 8 as the rounding value.
        GlideUtils.dispRoundedImageView(context, 8, coin.getChainImg(), targetImageView);
    }


    private void initView(Context context) {
        this.context = context;
        // Inflated with no parent, so the layout's root attributes are dropped; the explicit
        // MATCH_PARENT width and WRAP_CONTENT height take their place.
        View view = LayoutInflater.from(context).inflate(R.layout.view_cross_chain_img, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
        // Must come after addView so the bound ids are found among this view's children.
        ButterKnife.bind(this);
    }

    public void setType(boolean showTitle, boolean select, Coin chainFromCoin, Coin chainToCoin) {
        if (showTitle) {
            tvCrossChainFromTitle.setVisibility(VISIBLE);
            tvCrossChainToTitle.setVisibility(VISIBLE);
            // Shifts the arrow down by 12dp while the titles are shown; the else branch removes
            // that padding again.
            imgCenteArrrow.setPadding(0, DensityUtils.dip2px(context, 12), 0, 0);
        } else {
            tvCrossChainFromTitle.setVisibility(GONE);
            tvCrossChainToTitle.setVisibility(GONE);
            imgCenteArrrow.setPadding(0, 0, 0, 0);
        }
        // Only a true value sets the background; false keeps whatever background the two layouts
        // already have.
        if (select) {
            layout_cross_chain_bg_left.setBackgroundResource(R.drawable.shape_rectangle_radius16_f0f3f5);
            layout_cross_chain_bg_right.setBackgroundResource(R.drawable.shape_rectangle_radius16_f0f3f5);
        }
        loadChainImage(chainFromCoin, ivCrossChainFrom);
        loadChainImage(chainToCoin, ivCrossChainTo);
        ivCrossChainFromName.setText(chainFromCoin.getDescribe());
        ivCrossChainToName.setText(chainToCoin.getDescribe());
    }
}
