/*
 * Shows a titled tips text, with an optional help row that opens a link and a subtitle that fades
 * in as the text scrolls. The title, tips, icon, help link and confirm listener are plain fields
 * read in initData and clickView, so they must be set before the view is built.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

import app.helper.BrowserUtils;

public class PublicTipsDialogFragment
  extends BaseBlurDialogFragment
{
  @BindView(com.ralvovel.functionx.R.id.tv_sub_title)
  AppCompatTextView tvSubTitle;
  @BindView(com.ralvovel.functionx.R.id.iv_help)
  ImageView ivHelp;
  @BindView(com.ralvovel.functionx.R.id.rl_help)
  RelativeLayout rlHelp;
  @BindView(com.ralvovel.functionx.R.id.tv_title)
  AppCompatTextView tvTitle;
  String title;
  @BindView(com.ralvovel.functionxTest.R.id.nsv_scroll)
  NestedScrollView nsvScroll;
  PublicTipsDialogFragment.OnConfirmListener callback;
  @BindView(com.ralvovel.functionx.R.id.tv_tips)
  AppCompatTextView tvTips;
  String tips;
  int iconRes;
  String helpUrl;

  public PublicTipsDialogFragment()
  {
    title = "";
    // 0 means no icon, and initData then does not make the help row visible.
    iconRes = 0;
    tips = "";
  }

  public int getLayoutViewId()
  {
    return R.layout.fragment_public_tips;
  }

  public void initData()
  {
    tvTitle.setText(title);
    tvSubTitle.setText(title);
    tvTips.setText(tips);
    if (iconRes != 0)
    {
      ivHelp.setImageResource(iconRes);
      rlHelp.setVisibility(View.VISIBLE);
    }
    nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> updateSubTitleAlpha(
            view, scrollX, scrollY, oldScrollX, oldScrollY));
  }

  /**
   * Alpha rises linearly with the scroll until one subtitle height is reached; a height of 40 with
   * scrollY 10 gives 0.25, and 40 or more gives 1. A subtitle of zero height jumps straight to 1
   * on any scroll.
   */
  private void updateSubTitleAlpha(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
  {
    int titleHeight = tvSubTitle.getHeight();
    if (scrollY <= 0) {
      tvSubTitle.setAlpha(0.0F);
    } else if ((scrollY > 0) && (scrollY < titleHeight)) {
      tvSubTitle.setAlpha(1.0F * scrollY / titleHeight);
    } else {
      tvSubTitle.setAlpha(1.0F);
    }
  }

  public void initView(View view) {}

  /**
   * Confirm notifies the listener and help opens helpUrl, and both then close the dialog; the
   * close row only closes it, and any other view is ignored.
   */
  @OnClick
  public void clickView(View v)
  {
    int id = v.getId();
    if (id == R.id.btn_ok) {
      if (callback != null) {
        callback.onConfirm();
      }
    } else if (id == R.id.rl_help) {
      BrowserUtils.open(getContext(), helpUrl);
    } else if (id != R.id.rl_close) {
      return;
    }
    dismiss();
  }

  public abstract interface OnConfirmListener
  {
    public abstract void onConfirm();
  }
}
