/*
 * Checks that, after FreshApp.reset clears the store before each test, the launcher started
 * through its full lifecycle sends the user to the welcome screen.
 */
package com.ralvovel.functionx.acitivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.acitivity.account.WelcomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher with no wallet stored opens the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPageActivityTest {

    @Before
    public void openStore() throws Exception {
        FreshApp.reset();
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /**
     * Public and static so the reset test can reuse it. Returns the first intent the launcher
     * started, or null if it started none; the caller's getComponent would then throw.
     */
    public static Intent launch() {
        LaunchPageActivity launcher = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void noWalletOpensTheWelcomeScreen() {
        assertEquals(WelcomePageActivity.class.getName(), launch().getComponent().getClassName());
    }
}
