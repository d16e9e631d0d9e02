package com.ralvovel.functionx.acitivity.ramp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ralvovel.functionx.model.RampTokenModel;

import app.wallet.core.RampManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The ramp's return: the browser's link back to the app reaches the open purchase screen. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Test
    public void returnLinkReachesTheOpenPurchaseScreen() {
        RampTokenModel eth = new RampTokenModel();
        eth.setSymbol("ETH");
        eth.setType("ETH");
        eth.setDecimals(18);
        ActivityController<PurchaseActivity> purchase = Robolectric.buildActivity(PurchaseActivity.class,
                new Intent().putExtra("key_data", eth)).setup();
        // The link as the browser opens it, resolved as the device does.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(RampManager.finalUrl)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(PurchaseActivity.class.getName(), info.activityInfo.name);
        // One purchase screen: the link goes to the open one (onNewIntent), not to a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.activityInfo.launchMode);

        purchase.newIntent(link);
        ShadowLooper.idleMainLooper();

        assertEquals("KUDOS! Purchase complete.", ShadowToast.getTextOfLatestToast());
        assertFalse(purchase.get().isFinishing());
    }
}
