/*
 * Shows the validators for one coin on two pager pages, the first limited to active validators and
 * the second listing them all, with a tab strip above the pager. The coin, a redelegate flag and
 * an optional previously chosen validator come from the launching intent in initView, which also
 * builds both pages; initData then observes the view model's loading flag and validator list. Each
 * new list goes whole to the all page and, filtered by status, to the active page, while the soft
 * keyboard collapses or expands the app bar.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.view.MyClipPagerTitleView;
import com.ralvovel.functionx.viewmodel.ValidatorViewModel;
import com.ralvovel.functionx.viewmodel.ValidatorViewModelFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import com.ralvovel.functionx.adapter.FragmentListAdapter;

public class ValidatorsActivity extends BaseActivity {


    /**
     * Page order in the pager: index 0 is the active page and index 1 the all page, matching the
     * order of titles in setupIndicator.
     */
    private List<Fragment> fragments;
    private AllValidatorsFragment allValidatorsFragment;

    private Coin coin;
    private boolean isAgainDelegate;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp_receive)
    ViewPager vpReceive;
    @BindView(com.ralvovel.functionxTest.R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_sub_title)
    AppCompatTextView tvSubTitle;


    /**
     * Same fragment class as the all page; only the list handed to it in updateValidators differs.
     */
    private AllValidatorsFragment activeValidatorsFragment;

    /**
     * Status value that isActiveValidator treats as active.
     */
    private static final int STATUS_ACTIVE = 1;

    private ValidatorViewModel viewModel;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    private ValidatorListModel selectedValidator;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_validators;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initData() {
        viewModel = ViewModelProviders.of(this, new ValidatorViewModelFactory()).get(ValidatorViewModel.class);
        viewModel.getLoading().observe(this, this::setLoading);
        // Passes the coin read from the intent in initView, so that method has to have run before
        // this one or a null coin is requested.
        viewModel.getValidatorList(coin).observe(this, this::updateValidators);

        // The returned layout listener is kept so onDestroy can detach it; showing the keyboard
        // collapses the app bar with animation and hiding it expands it again.
        keyboardListener = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                appBarLayout.setExpanded(false, true);
            }

            @Override
            public void keyBoardHide(int height) {
                appBarLayout.setExpanded(true, true);
            }
        });
    }

    @Override
    protected void initView() {
        coin = (Coin) getIntent().getSerializableExtra("key_data");
        isAgainDelegate = getIntent().getBooleanExtra("isAgainDelegate", false);
        // May be null when no validator was chosen before; isActiveValidator checks for that.
        selectedValidator = (ValidatorListModel) getIntent().getSerializableExtra("validatorListModel");
        ivBack.setOnClickListener(this::onBackClick);
        fragments = new ArrayList<>();
        // Both pages get the same coin and selected validator; which list each one shows is
        // decided later in updateValidators.
        allValidatorsFragment = new AllValidatorsFragment(coin, selectedValidator);
        activeValidatorsFragment = new AllValidatorsFragment(coin, selectedValidator);
        fragments.add(activeValidatorsFragment);
        fragments.add(allValidatorsFragment);

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vpReceive.setAdapter(adapter);
        vpReceive.setCurrentItem(0);
        setupIndicator();
        // Only the redelegate case changes the subtitle; otherwise the layout's own text stays.
        if (isAgainDelegate) {
            tvSubTitle.setText(R.string.delegate_validators_sub_title_redelegate);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initData never ran, in which case there is nothing to detach.
        if (keyboardListener != null) {
            SoftKeyboardListener.detach(this, keyboardListener);
        }
    }

    private void setupIndicator() {
        final List<String> titles = Arrays.asList(getString(R.string.delegate_active), getString(R.string.delegate_all));
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width instead of sizing each to its
        // text.
        navigator.setAdjustMode(true);
        int leftPadding = (int) UIUtil.dip2px(mContext, 4);
        navigator.setLeftPadding(leftPadding);
        navigator.setRightPadding(leftPadding);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                MyClipPagerTitleView clipPagerTitleView = new MyClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(i));
                clipPagerTitleView.setTextColor(ValidatorsActivity.this.getColor(R.color.color_080A32));
                clipPagerTitleView.setClipColor(ValidatorsActivity.this.getColor(R.color.color_080A32));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to that page; ViewPagerHelper.bind below
                        // keeps the strip following swipes.
                        vpReceive.setCurrentItem(i);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a white rounded bar drawn behind the titles: with 56 dp height
                // and 4 dp padding the line is 56 - 2 × 4 = 48 dp tall, the 24 dp corner radius
                // makes its ends fully round, and the 4 dp Y offset leaves the same gap at the
                // edge.
                float height = UIUtil.dip2px(context, 56);
                float padding = UIUtil.dip2px(context, 4);
                float lineHeight = height - (padding * 2);
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(padding);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, vpReceive);
    }

    /**
     * Returns a new list holding the same model objects, so flags set while filtering are also
     * visible through the full list.
     */
    private List<ValidatorListModel> filterActiveValidators(List<ValidatorListModel> validators) {
        return validators.stream().filter(validator -> isActiveValidator(validator)).collect(Collectors.toList());
    }

    // Also marks the currently selected validator as not clickable
    private boolean isActiveValidator(ValidatorListModel model) {
        // Matching is by validator address and runs for every validator passed through the filter,
        // so the selected one is flagged even when it is not active and is then left out.
        if (selectedValidator != null && selectedValidator.getValidatorAddress().equals(model.getValidatorAddress())) {
            model.setNotClick(true);
        }
        return model.getStatus() == STATUS_ACTIVE;
    }

    private void setLoading(Boolean loading) {
        // Shows the base activity's dialog while the view model reports loading and closes it once
        // loading turns false.
        if (loading) {
            showDialog();
        } else {
            cancelDialog();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void updateValidators(List<ValidatorListModel> list) {
        // The full list goes out first and unfiltered; the filtering that follows then sets the
        // not-click flag on objects this fragment already holds.
        allValidatorsFragment.setValidators(list);

        List<ValidatorListModel> activeValidators = filterActiveValidators(list);
        activeValidatorsFragment.setValidators(activeValidators);
    }
}
