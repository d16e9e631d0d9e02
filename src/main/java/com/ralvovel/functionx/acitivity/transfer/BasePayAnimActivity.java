package com.ralvovel.functionx.acitivity.transfer;

import android.view.Window;

import com.ralvovel.common.base.BaseActivity;

/**
 * Base of the pay flow screens (confirm, fee, password, block). They open one another with
 * ActivityOptions.makeSceneTransitionAnimation and leave with finishAfterTransition, so each
 * enables content transitions and plays the base explode-and-fade set when it enters and exits.
 */
public abstract class BasePayAnimActivity extends BaseActivity {

    @Override
    public void addAnim() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        window.setEnterTransition(buildEnterExplodeTransition());
        window.setExitTransition(buildEnterExplodeTransition());
    }
}
