/*
 * Builds a chain-picker screen: a ViewPager with one MusterDappFragment page per Coin, linked to a
 * MagicIndicator strip of icon tabs. setupTabs builds parallel lists of titles, icons and pages
 * that must share one index order, then gives the pages to FragmentListAdapter and the tab data to
 * ChainTabAdapter. A page listener passes the pager's scroll callbacks on to the indicator. It
 * also uses selectedIndex to keep a title only on the selected tab. Tab clicks only move the
 * pager, so every selection change goes through that same listener.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.graphics.Color
import android.os.Bundle
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.FixedTabNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.FixedClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.ralvovel.functionx.adapter.FragmentListAdapter

class ChainListFragment : BaseFragment() {
    /**
     * Index of the tab whose title is currently shown; it starts at 0 to match ChainTabAdapter,
     * which gives text only to tab 0.
     */
    var selectedIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_cryptobnk
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
    }

    /**
     * setupTabs calls requireView, so this must only run once the fragment's view exists.
     */
    override fun initData() {
        setupTabs()
    }

    fun setupTabs() {
        // Its size sets the tab count in ChainTabAdapter.
        val titles = ArrayList<String>()

        titles.add(Coin.ETHEREUM.describe)
        titles.add(Coin.BINANCE_SMART_CHAIN.describe)
        titles.add(Coin.FX_COIN.describe)
        titles.add(Coin.FX_RALVOVEL.describe)
        titles.add(Coin.BITCOIN.describe)
        titles.add(Coin.POLYGON.describe)
        titles.add(Coin.TRON.describe)


        // Same entries as titles, read by position in onPageSelected to put text back on the newly
        // selected tab.
        val currentTitleList = ArrayList<String>()

        currentTitleList.add(Coin.ETHEREUM.describe)
        currentTitleList.add(Coin.BINANCE_SMART_CHAIN.describe)
        currentTitleList.add(Coin.FX_COIN.describe)
        currentTitleList.add(Coin.FX_RALVOVEL.describe)
        currentTitleList.add(Coin.BITCOIN.describe)
        currentTitleList.add(Coin.POLYGON.describe)
        currentTitleList.add(Coin.TRON.describe)

        // Index i here must be the chain of tab i in titles and both icon lists; a shorter list
        // would cause an out-of-bounds lookup when that tab or page is used.
        val fragments = ArrayList<Fragment>()
        fragments.add(MusterDappFragment(Coin.ETHEREUM))
        fragments.add(MusterDappFragment(Coin.BINANCE_SMART_CHAIN))
        fragments.add(MusterDappFragment(Coin.FX_COIN))
        fragments.add(MusterDappFragment(Coin.FX_RALVOVEL))
        fragments.add(MusterDappFragment(Coin.BITCOIN))
        fragments.add(MusterDappFragment(Coin.POLYGON))
        fragments.add(MusterDappFragment(Coin.TRON))

        val normalIcons = ArrayList<Int>()
        normalIcons.add(R.drawable.home_ethereum_chain)
        normalIcons.add(R.drawable.home_bsc_chain)
        normalIcons.add(R.drawable.home_fx_chain)
        normalIcons.add(R.drawable.home_ralvovel_chain)
        normalIcons.add(R.drawable.home_btc_chain)
        normalIcons.add(R.drawable.home_polygon_chain)
        normalIcons.add(R.drawable.home_tron_chain)

        // Icons for the selected tab, matched by index to normalIcons.
        val selectedIcons = ArrayList<Int>()
        selectedIcons.add(R.drawable.home_ethereum_chain_w)
        selectedIcons.add(R.drawable.home_bsc_chain_w)
        selectedIcons.add(R.drawable.home_fx_chain_w)
        selectedIcons.add(R.drawable.home_ralvovel_chain_w)
        selectedIcons.add(R.drawable.home_btc_chain_w)
        selectedIcons.add(R.drawable.home_polygon_chain_w)
        selectedIcons.add(R.drawable.home_tron_chain_w)

        val viewPagerAdapter = FragmentListAdapter(childFragmentManager, fragments)
        requireView().findViewById<ViewPager>(R.id.vp_dapp_list).adapter = viewPagerAdapter
        // A limit of 10 is more than the 7 pages, so every page is kept alive once created.
        requireView().findViewById<ViewPager>(R.id.vp_dapp_list).setOffscreenPageLimit(10)
        val indicatorAdapter = ChainTabAdapter(titles, normalIcons, selectedIcons, this)
        val navigator = FixedTabNavigator(mContext)
        // With a 1080px-wide screen and 100dp equal to 300px, the right padding is 780px.
        navigator.setRightPadding(UIUtil.getScreenWidth(mContext) - DensityUtils.dp2px(context, 100f))
        navigator.setAdapter(indicatorAdapter)
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = navigator

        val viewPagerOnPageChangeListener = object : ViewPager.OnPageChangeListener {
            // Moving from page 0 to page 3 gives tab 3 the text of currentTitleList[3], clears tab
            // 0 and sets selectedIndex to 3.
            override fun onPageSelected(position: Int) {
                // Only the selected tab shows its title; the previous one is cleared
                if (navigator.getPagerTitleView(position) != null) {
                    val titleView: IPagerTitleView = navigator.getPagerTitleView(position)!!
                    (titleView as FixedClipPagerTitleView).setText(currentTitleList[position])

                    // The non-null assertion expects the previously selected tab's view to still
                    // exist.
                    val titleView1: IPagerTitleView = navigator.getPagerTitleView(selectedIndex)!!
                    (titleView1 as FixedClipPagerTitleView).setText("")
                    selectedIndex = position
                }
                // This sits outside the null check, so the indicator is told about the selection
                // even when the title views are not updated.
                requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
                requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPx
                )
            }

        }
        requireView().findViewById<ViewPager>(R.id.vp_dapp_list)
            .addOnPageChangeListener(viewPagerOnPageChangeListener)
        // Opens on the first page, matching selectedIndex 0 and the text given to tab 0.
        requireView().findViewById<ViewPager>(R.id.vp_dapp_list).currentItem = 0
    }

    /**
     * Supplies the indicator and one tab view per title; it keeps the fragment so that a tab click
     * can reach its pager.
     */
    class ChainTabAdapter(
        private val titles: List<String>,
        private val normalIcons: List<Int>,
        private val selectedIcons: List<Int>,
        private val fragment: ChainListFragment
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context?): IPagerIndicator? {
            // Uses a single dark fill as the indicator behind the selected tab.
            val indicator = WrapPagerIndicator(context)
            indicator.setFillColor(Color.parseColor("#080A32"))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
            val clipPagerTitleView =
                FixedClipPagerTitleView(context, normalIcons[index], selectedIcons[index], 32)
            // The text colour is a semi-transparent form of the indicator fill, and the clip
            // colour is white.
            clipPagerTitleView.setTextColor(Color.parseColor("#33080A32"))
            clipPagerTitleView.setClipColor(Color.WHITE)
            // Only tab 0 starts with a title; later tabs get theirs from onPageSelected.
            val title = if (index == 0) titles[index] else ""
            clipPagerTitleView.setText(title)
            // Converts 14dp to pixels before passing it as the text size.
            clipPagerTitleView.setTextSize(DensityUtils.dip2px(context, 14f))

            clipPagerTitleView.setOnClickListener {
                selectTab(fragment, index, it)
            }

            return clipPagerTitleView
        }

        /**
         * This only changes the pager's current item; the tab titles and indicator are then
         * updated by the page listener.
         */
        private fun selectTab(chainList: ChainListFragment, index: Int, view: View?) {
            chainList.requireView().findViewById<ViewPager>(R.id.vp_dapp_list).setCurrentItem(index)
        }
    }
}
