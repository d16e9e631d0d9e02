/*
 * A coin badge that fills the inflated view_coin_chain layout and can also run a horizontal slide
 * animation. Each constructor creates a Handler. Once scrollRunnable runs, startScrollAnimation
 * slides the chain layout by scrollWidth pixels and back, then posts scrollRunnable again after
 * 6000 ms. Every public setChainType overload supplies defaults and ends in the six-argument
 * version. That version resolves a ServiceChainType from the node type, applies the WHITE or NONE
 * colors and sets the coin text. isNeedFxChain, set only by the (int, String, boolean) overload,
 * affects only the default-case coin text.
 */
package com.ralvovel.functionx.view.style;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.StringUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;

public class OldFunctionxCoinChainView extends RelativeLayout {
    private Context context;


    private AppCompatTextView tvCoinName;
    private AppCompatTextView tvDescribe;
    private AppCompatTextView tvChainName;
    private LinearLayout layoutCoinChainImage;
    private LinearLayout layoutChainName;
    private ShadowLayout shapeLayout;
    /**
     * Package-private and 0 unless set from outside; while it is 0, both animators run from 0 to 0
     * and nothing moves.
     */
    int scrollWidth;
    /**
     * Created on the constructing thread and used both to post and to cancel scrollRunnable.
     */
    private Handler handler;
    /**
     * Read by startScrollAnimation only as a null check that ends the loop.
     */
    private HorizontalScrollView scrollView;
    private boolean isNeedFxChain = false;


    public OldFunctionxCoinChainView(Context context) {
        super(context);
        handler = new Handler();
        initView(context);
    }



    public OldFunctionxCoinChainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        initView(context);
    }

    public OldFunctionxCoinChainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
        initView(context);
    }
    /**
     * Inflating with a null root drops the layout's root parameters, so the view is added with
     * explicit WRAP_CONTENT parameters. The context field must be set before setChainType reads
     * colors.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_coin_chain, null);
        addView(view, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        shapeLayout = findViewById(R.id.shape_layout);
        tvCoinName = findViewById(R.id.tv_title_2);
        tvDescribe = findViewById(R.id.tv_title_3);
        tvChainName = findViewById(R.id.tv_node_name);
        layoutCoinChainImage = findViewById(R.id.layout_coin_chain);
        layoutChainName = findViewById(R.id.layout_chain_name);
        scrollView = findViewById(R.id.hsv_coin);
        this.context = context;
        DensityUtils.dip2px(context, 240);
        DensityUtils.dip2px(context, 50);

    }

    /**
     * Each run starts one animation cycle, which in turn posts this runnable again.
     */
    private Runnable scrollRunnable = () -> {
        scrollLoop();
    };

    private void scrollLoop() {
        startScrollAnimation();
    }

    // Slides the chain layout back and forth and reschedules itself every 6 seconds
    private void startScrollAnimation() {
        // When either view is missing, any pending run is removed and no new one is posted, which
        // stops the loop.
        if (scrollView == null || layoutCoinChainImage == null) {
            handler.removeCallbacks(scrollRunnable);
            return;
        }
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(layoutCoinChainImage, "translationX", -scrollWidth, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(layoutCoinChainImage, "translationX", 0, -scrollWidth);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration( 3000);
        // after(animator2) makes animator2 run first and animator1 second. With scrollWidth 120,
        // the layout moves from 0 to -120 and then from -120 back to 0. setDuration on the set
        // applies 3000 ms to each child, so a cycle lasts 6000 ms, matching the delay before the
        // next post.
        animatorSet.play(animator1).after(animator2);
        animatorSet.start();
        // Every call adds another post, so the loop continues until removeCallbacks runs.
        handler.postDelayed(scrollRunnable, 6000);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * WHITE sets both text views to fixed white colors. NONE colors the coin name with the coin's
     * own color.
     */
    public enum TPYE {
        NONE, WHITE;
    }

    /**
     * Orientation is applied to the chain layout first, and tokenType is then passed on with a
     * null contract address.
     */
    public void setChainType(int orientation, int nodeType, String tokenType) {
        layoutCoinChainImage.setOrientation(orientation);
        setChainType(TPYE.NONE, nodeType, tokenType);
    }

    /**
     * The coinName argument becomes tokenType in the six-argument method and is compared with the
     * coin symbol.
     */
    public void setChainType(int nodeType, String coinName, String contractAddress) {
        setChainType(TPYE.NONE, nodeType, coinName, contractAddress);
    }

    public void setChainType(int nodeType, String coinName, boolean isNeedFxChain) {
        this.isNeedFxChain = isNeedFxChain;
        setChainType(TPYE.NONE, nodeType, coinName);
    }

    /**
     * Vertical orientation aligns the chain items to the end; the other layout parameters are left
     * as they are.
     */
    public void setChainType(TPYE tpye, int orientation, int nodeType, String tokenType, String contractAddress) {
        layoutCoinChainImage.setOrientation(orientation);
        if(orientation == LinearLayout.VERTICAL){
            layoutCoinChainImage.setGravity( Gravity.END);
        }
        setChainType(tpye, nodeType, tokenType, contractAddress);
    }

    public void setChainType(TPYE tpye, int nodeType, String coinName) {
        setChainType(true, true, tpye, nodeType, coinName, null);
    }

    public void setChainType(TPYE tpye, int nodeType, String coinName, String contractAddress) {
        setChainType(true, true, tpye, nodeType, coinName, contractAddress);
    }

    /**
     * The Coin is converted to a node type through the FunctionxNodeConfig singleton.
     */
    public void setChainType(TPYE tpye, Coin nodeType, String coinName) {
        setChainType(tpye, FunctionxNodeConfig.getInstance().getNodeChainType(nodeType), coinName);
    }

    /**
     * Always uses WHITE with empty token and contract strings, so the coin text falls back to the
     * plain description in the Ethereum, BSC, Polygon and TRON cases.
     */
    public void setChainType(String coinName, int nodeType) {
        ServiceChainType.getChainType(nodeType).getCoin();
        setChainType(true, true, TPYE.WHITE, nodeType, "", "");
    }

    /**
     * showName toggles the chain-name row, and showNodeName plus a non-main chain shows
     * tvChainName. The coin text is chosen from chainType.getCoin() after the color switch.
     */
    public void setChainType(boolean showName, boolean showNodeName, TPYE tpye, int nodeType, String tokenType, String contractAddress) {
        if (!showName) {
            layoutChainName.setVisibility(View.GONE);
        } else {
            layoutChainName.setVisibility(View.VISIBLE);
        }
        ServiceChainType chainType = ServiceChainType.getChainType(nodeType);
        switch (tpye) {
            case WHITE: {
                shapeLayout.setBackGroundColor(ContextCompat.getColor(context, R.color.color_16ffffff));
                tvCoinName.setTextColor(0xFFFFFFFF);
                tvDescribe.setTextColor(0x50FFFFFF);
                if (showNodeName) {
                    if (!chainType.isMain()) {
                        tvChainName.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                        tvChainName.setText(chainType.getName());
                        tvChainName.setVisibility(VISIBLE);
                    } else {
                        tvChainName.setVisibility(GONE);
                    }
                } else {
                    tvChainName.setVisibility(GONE);
                }
                break;
            }
            // This branch sets the coin-name color but not the label color, so tvDescribe keeps
            // whatever color the layout or an earlier WHITE call gave it.
            case NONE: {
                shapeLayout.setBackGroundColor(ContextCompat.getColor(context, R.color.color_04000000));
                tvCoinName.setTextColor(chainType.getCoin().getColor());
                if (showNodeName) {
                    tvChainName.setVisibility(VISIBLE);
                    if (!chainType.isMain()) {
                        tvChainName.setText(chainType.getName());
                        tvChainName.setTextColor(ContextCompat.getColor(context, R.color.color_080A32));
                        tvChainName.setVisibility(VISIBLE);
                    } else {
                        tvChainName.setVisibility(GONE);
                    }
                } else {
                    tvChainName.setVisibility(GONE);
                }
            }


        }
        Coin coin = chainType.getCoin();
        switch (coin) {
            case ETHEREUM:
            case BINANCE_SMART_CHAIN:
            case POLYGON: {
                // A null or empty tokenType, or one equal to coin.getSymbol(), shows the native
                // coin description with the label hidden. Any other value shows "BEP20" on
                // BINANCE_SMART_CHAIN or "ERC20" otherwise, with " (description) " as the label.
                if (TextUtils.isEmpty(tokenType) || tokenType.equals(coin.getSymbol())) {
                    tvCoinName.setText(coin.getDescribe());
                    tvDescribe.setVisibility(GONE);
                } else {
                    tvDescribe.setVisibility(VISIBLE);
                    if (coin == Coin.BINANCE_SMART_CHAIN) {
                        tvCoinName.setText("BEP20");
                    } else {
                        tvCoinName.setText("ERC20");
                    }
                    tvDescribe.setText(" (" + coin.getDescribe() + ") ");
                }
                break;
            }
            case TRON: {
                if (TextUtils.isEmpty(contractAddress)) {
                    tvCoinName.setText(coin.getDescribe());
                    tvDescribe.setVisibility(GONE);
                } else {
                    tvDescribe.setVisibility(VISIBLE);
                    // TRC10 is chosen when StringUtils.isNumeric accepts the contract address, and
                    // TRC20 otherwise.
                    if (StringUtils.isNumeric(contractAddress)) {
                        tvCoinName.setText("TRC10");
                    } else {
                        tvCoinName.setText("TRC20");
                    }
                    tvDescribe.setText(" (" + coin.getDescribe() + ") ");
                }
                break;
            }
            default:
                // With the flag set and a parent coin of FX_COIN, the text becomes the description
                // followed by " - Function X". Otherwise only the description is shown.
                if (isNeedFxChain && coin.getParentCoin() == Coin.FX_COIN) {
                    tvCoinName.setText(coin.getDescribe().concat(" - ").concat("Function X"));
                } else {
                    tvCoinName.setText(coin.getDescribe());
                }
                tvDescribe.setVisibility(GONE);
        }
    }
}
