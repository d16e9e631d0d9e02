/*
 * Fills an inflated coin badge with a coin name, an optional token-standard label and, for chains
 * that are not main chains, the chain name. Every public setChainType overload supplies defaults
 * and ends in the six-argument version. That version looks up a ServiceChainType from the node
 * type, applies the WHITE or NONE color scheme, and then picks the coin text from
 * chainType.getCoin(). isNeedFxChain is set only by the (int, String, boolean) overload and stays
 * set for later calls on the same view. It changes the default coin text, overrides the text
 * colors and adds a dot drawable to the chain name.
 */
package com.ralvovel.functionx.view.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class FunctionxCoinChainView extends RelativeLayout {
    private Context context;


    private AppCompatTextView tvCoinName;
    private AppCompatTextView tvDescribe;
    private AppCompatTextView tvChainName;
    private LinearLayout layoutCoinChainImage;
    private LinearLayout layoutChainName;
    private ShadowLayout shapeLayout;
    /**
     * False until the (int, String, boolean) overload sets it; the other overloads read it without
     * resetting it.
     */
    private boolean isNeedFxChain = false;


    public FunctionxCoinChainView(Context context) {
        super(context);
        new Handler();
        initView(context);
    }



    public FunctionxCoinChainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Handler();
        initView(context);
    }

    public FunctionxCoinChainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Handler();
        initView(context);
    }
    /**
     * Inflating with a null root drops the layout's own root parameters, so the view is added with
     * explicit WRAP_CONTENT parameters. The context field is stored here because setChainType
     * needs it for colors and drawables.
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
        HorizontalScrollView horizontalScrollView = findViewById(R.id.hsv_coin);
        this.context = context;
        DensityUtils.dip2px(context, 240);
        DensityUtils.dip2px(context, 50);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * WHITE gives the coin name opaque white text and the label white text at alpha 0x50. NONE
     * colors the coin name with the coin's own color.
     */
    public enum TPYE {
        NONE, WHITE;
    }

    /**
     * Sets the chain layout's orientation, then passes tokenType on with a null contract address,
     * so a TRON coin always shows its plain name.
     */
    public void setChainType(int orientation, int nodeType, String tokenType) {
        layoutCoinChainImage.setOrientation(orientation);
        setChainType(TPYE.NONE, nodeType, tokenType);
    }

    /**
     * The second argument lands in the six-argument method's tokenType parameter, where it is
     * compared with the coin symbol.
     */
    public void setChainType(int nodeType, String coinName, String contractAddress) {
        setChainType(TPYE.NONE, nodeType, coinName, contractAddress);
    }

    public void setChainType(int nodeType, String coinName, boolean isNeedFxChain) {
        this.isNeedFxChain = isNeedFxChain;
        setChainType(TPYE.NONE, nodeType, coinName);
    }

    /**
     * In vertical orientation the chain items are aligned to the end, and tvChainName gets new
     * LinearLayout parameters with a 2 dp top margin. These parameters are not restored if a later
     * call uses horizontal orientation.
     */
    public void setChainType(TPYE tpye, int orientation, int nodeType, String tokenType, String contractAddress) {
        layoutCoinChainImage.setOrientation(orientation);
        if(orientation == LinearLayout.VERTICAL){
            layoutCoinChainImage.setGravity( Gravity.END);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParam.setMargins(0, DensityUtils.dip2px(context,2),0,0);
            tvChainName.setLayoutParams(layoutParam);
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
     * Converts a Coin to a node type through the FunctionxNodeConfig singleton, then uses the
     * three-argument NONE/WHITE path.
     */
    public void setChainType(TPYE tpye, Coin nodeType, String coinName) {
        setChainType(tpye, FunctionxNodeConfig.getInstance().getNodeChainType(nodeType), coinName);
    }

    /**
     * Always uses the WHITE scheme with empty token and contract strings. The Ethereum, BSC,
     * Polygon and TRON cases therefore show the plain coin description with no standard label.
     */
    public void setChainType(String coinName, int nodeType) {
        ServiceChainType.getChainType(nodeType).getCoin();
        setChainType(true, true, TPYE.WHITE, nodeType, "", "");
    }

    /**
     * showName toggles the whole chain-name row, and showNodeName together with a non-main chain
     * decides whether tvChainName is shown. chainType.getCoin() is read again after the color
     * switch to choose the text.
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
            case NONE: {
                shapeLayout.setBackGroundColor(ContextCompat.getColor(context, R.color.color_04000000));
                tvCoinName.setTextColor(chainType.getCoin().getColor());
                tvDescribe.setTextColor(ContextCompat.getColor(context, R.color.color_8D8E9E));
                if (showNodeName) {
                    // In this branch the chain name is first made visible and then hidden again
                    // when the chain is a main chain.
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
                // TextUtils.isEmpty returns true for null, so a missing tokenType counts as the
                // native coin. For example, ETHEREUM with tokenType equal to coin.getSymbol()
                // shows only the description, while any other non-empty value shows "ERC20"
                // followed by " (description) ".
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
                    // TRON tokens are labeled TRC10 when StringUtils.isNumeric accepts the
                    // contract address, and TRC20 otherwise. An empty or null address shows the
                    // coin itself.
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
                // " - Function X" is appended only when the flag is set and the coin's parent coin
                // is FX_COIN. In every other case this branch shows the plain description.
                if (isNeedFxChain && coin.getParentCoin() == Coin.FX_COIN) {
                    tvCoinName.setText(coin.getDescribe().concat(" - ").concat("Function X"));
                } else {
                    tvCoinName.setText(coin.getDescribe());
                }
                tvDescribe.setVisibility(GONE);
        }
        // This runs after the color switch, so while the flag is set these opaque colors (alpha
        // FF) replace whatever colors WHITE or NONE chose.
        if (isNeedFxChain) {
            tvCoinName.setTextColor(0xFF080A32);
            tvDescribe.setTextColor(0xFF080A32);
            Drawable drawableLeft = ContextCompat.getDrawable(context, R.drawable.shape_circle_dot_eeeeee);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size; without them, the dot would have empty bounds.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvChainName.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            // Clears the dot so that a view reused without the flag does not keep it.
            tvChainName.setCompoundDrawables(null, null, null, null);
        }
    }
}
