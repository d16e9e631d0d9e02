/*
 * Shows a list of validator unbonding entries handed over by the caller. initView reads the coin
 * from "key_data" and the list from "key_data2", then setupRecyclerView builds UnbondingAdapter
 * from both. Those reads must come first because the adapter is built from them.
 */
package com.ralvovel.functionx.acitivity.delegator

import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvovel.common.base.BaseActivity
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.UnbondingAdapter
import com.ralvovel.functionx.model.ValidatorUnbondModel
import kotlinx.android.synthetic.main.activity_validator_unbonding.*
import java.util.ArrayList

class ValidatorsUnbondingsActivity : BaseActivity() {

    /**
     * Replaced in initView by the list passed in the intent.
     */
    private var unbondings: MutableList<ValidatorUnbondModel> = ArrayList()
    private lateinit var unbondingAdapter: UnbondingAdapter
    private lateinit var coin: Coin

    override fun getContentViewId(): Int {
        return R.layout.activity_validator_unbonding
    }

    override fun initView() {
        initToolbar()
        setToolBarCenterTitle(getString(R.string.fx_delegator_unbondings_title))
        // Callers must put a Coin under "key_data" and a list of ValidatorUnbondModel under
        // "key_data2".
        coin = intent.getSerializableExtra("key_data") as Coin
        unbondings = intent.getSerializableExtra("key_data2") as MutableList<ValidatorUnbondModel>
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rvBonding.setLayoutManager(LinearLayoutManager(mContext))
        unbondingAdapter = UnbondingAdapter(coin, unbondings)
        rvBonding.setAdapter(unbondingAdapter)
    }

    override fun initData() {
    }

    /**
     * Returning false keeps the right-hand toolbar action hidden on this screen.
     */
    override fun toolbarRightShow(): Boolean {
        return false
    }
}
