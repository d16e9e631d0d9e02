/*
 * Shows one chain's icon and name on a rounded card whose background, text colors, status text,
 * check icon, marquee animation and loading indicator are restyled by setTransferState. The
 * constructors inflate the layout, bind the child views and show Coin.ETHEREUM with the
 * PAY_SUCCESS palette. Callers then pick a chain with setChain and a palette with setStyleRoute.
 * setStyleRoute only stores the palette, so it must come before setTransferState for the new
 * palette to show. hideLoading stops only the animation and the loading indicator.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;

public class CrossChainStateView extends RelativeLayout {

    /**
     * Kept from initView so setChain can pass it to GlideUtils; the state colors use getContext()
     * instead.
     */
    private Context context;

    @BindView(R.id.img_chain)
    ImageView imgChain; //链图标

    @BindView(R.id.tv_chain_name)
    FunctionXMarqueeTextView tvhainName; //链名称

    @BindView(R.id.layout_out_bg)
    LinearLayout layoutOutBg; //底色所在布局

    @BindView(R.id.inst_marquee)
    InstructionsView instMarquee; //跑马灯

    @BindView(R.id.view_cross_chain_loading)
    LoadingView loadingView; //进度条加载动画

    @BindView(R.id.tv_cross_chain_state)
    AppCompatTextView tvCrossChainState; //交易状态：等待确认，等待中，成功

    @BindView(R.id.img_cross_chain_check)
    ImageView imgCrossChainCheck; //勾选图标

    /**
     * Palette read by the WAIT and SUCCESS branches and for the PENDING background; the FAILD
     * branch ignores it.
     */
    private StyleRoute styleRoute;
    public enum StyleRoute {
        PAY_SUCCESS, //支付成功后的样式
        NOTICE_LIST //消息列表历史记录样式
    }
    public enum TransferState {
        WAIT, //等待操作
        PENDING, //等待确认
        SUCCESS, //已成功
        FAILD //已失败
    }

    public CrossChainStateView(Context context) {
        super(context);
        initView(context);
    }

    public CrossChainStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CrossChainStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //关闭动画
    public void hideLoading(){
        // Stops the marquee and removes the loading view without touching the status text, colors
        // or check icon, so the card keeps its current state label.
        if(null!=instMarquee){
            instMarquee.stopAnimation();
        }
        if(null!=loadingView){loadingView.setVisibility(GONE);}
    }

    /**
     * Inflating with a null parent drops the root's XML layout params, so explicit MATCH_PARENT
     * width and WRAP_CONTENT height are set. The view is added before ButterKnife.bind(this)
     * because binding searches this view's children by id; binding first would find no required
     * view and throw.
     */
    private void  initView(Context c){
        context = c;
        View view = LayoutInflater.from(context).inflate(R.layout.view_cross_chain_state, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view,layoutParams);
        ButterKnife.bind(this);
        // Defaults shown until callers choose a chain and a palette.
        setChain(Coin.ETHEREUM);
        styleRoute = StyleRoute.PAY_SUCCESS;
    }

    //设置链名称
    public void setChain(Coin coin){
        // coin must be non-null; its chain image goes through GlideUtils into imgChain and its
        // description becomes the name text.
        GlideUtils.dispRoundedImageView(context, 8, coin.getChainImg(), imgChain);
        tvhainName.setText(coin.getDescribe());
    }

    //设置展示页面
    public void setStyleRoute(StyleRoute styleRoute){
        // Only stored: the current look is not redrawn, so call setTransferState again after
        // changing the route.
        this.styleRoute = styleRoute;
    }

    //设置交易状态
    public void setTransferState(TransferState type){
        // type must be non-null, because switching on a null enum throws NullPointerException.
        // Every branch sets the background, both text colors, the status text and the visibility
        // of the marquee, loading view and check icon, so the result never depends on the previous
        // state.
        switch (type){
            case WAIT: //等待确认样式
                // PAY_SUCCESS and NOTICE_LIST each get their own background drawable and text
                // colors for the waiting look.
                if(styleRoute == StyleRoute.PAY_SUCCESS){
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_08ffffff);
                    tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                    tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_20FFFFFF));
                } else {
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_07080a32);
                    tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                    tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_20080A32));
                }

                // INVISIBLE keeps the marquee's space in the layout while GONE removes the loading
                // view's space; the animation is stopped as well as hidden.
                instMarquee.setVisibility(INVISIBLE);
                instMarquee.stopAnimation();
                loadingView.setVisibility(GONE);

                tvCrossChainState.setText(R.string.waiting);
                imgCrossChainCheck.setVisibility(GONE);
                break;
            case PENDING: //等待中样式
                // Both text colors are the same for either palette; only the background drawable
                // depends on the route.
                tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                if(styleRoute == StyleRoute.PAY_SUCCESS){
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_0552dc_4);
                } else {
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_0552dc);
                }
                // Only this state shows and starts the marquee and loading view; every other state
                // stops and hides them.
                instMarquee.setVisibility(VISIBLE);
                instMarquee.startAnimation();
                loadingView.setVisibility(VISIBLE);

                tvCrossChainState.setText(R.string.token_history_pending);
                imgCrossChainCheck.setVisibility(GONE);
                break;
            case SUCCESS: //已成功样式
                if(styleRoute == StyleRoute.PAY_SUCCESS){
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_08ffffff);
                    tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                    tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                    // The check drawable also follows the palette; it is made visible after the
                    // shared steps below.
                    imgCrossChainCheck.setImageResource(R.drawable.check);
                } else {
                    layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_07080a32);
                    tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                    tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                    imgCrossChainCheck.setImageResource(R.drawable.check_b);
                }
                instMarquee.setVisibility(INVISIBLE);
                instMarquee.stopAnimation();
                loadingView.setVisibility(GONE);

                imgCrossChainCheck.setVisibility(VISIBLE);
                tvCrossChainState.setText(R.string.token_history_success);
                break;
            // Failure uses one background and white text for both routes; styleRoute is not read.
            case FAILD: //已失败样式
                instMarquee.setVisibility(INVISIBLE);
                instMarquee.stopAnimation();
                layoutOutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_fa6237);
                loadingView.setVisibility(GONE);

                tvCrossChainState.setText(R.string.token_history_failed);
                imgCrossChainCheck.setVisibility(GONE);
                tvhainName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                tvCrossChainState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));

                break;
        }
    }

}
