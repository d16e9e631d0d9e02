/*
 * Checks the welcome screen's two entry points and its language picker. agreeOnTab opens the terms
 * sheet from a tab and shows that confirming without a tick starts nothing. It then ticks the box,
 * confirms, and returns the intent that was started. sheet looks up a DialogFragment's view by its
 * tag. The create and import checks are separated by two seconds of looper time so the second tap
 * is not taken as a fast repeat. The language test rotates the screen while the picker is open,
 * picks on the recreated screen, and then checks the stored preference and the locale of the
 * screen started afterwards.
 */
package com.ralvovel.functionx.acitivity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The welcome screen: agreeing to the terms on a tab opens create or import; a picked language, the picker rotated first, is kept and used. */
@RunWith(RobolectricTestRunner.class)
public class WelcomePageActivityTest {

    private static View sheet(WelcomePageActivity welcome, String tag) {
        // The cast is made with no null check, so a tag that is not present fails with a
        // NullPointerException rather than an assertion.
        return ((DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static Intent agreeOnTab(int tab) {
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        welcome.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        View terms = sheet(welcome, "terms_of_service");
        // Unticked, confirming is refused.
        terms.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Null means the unticked confirm started no screen.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Tapping the first tips line ticks the agreement, so the same confirm now goes through.
        terms.findViewById(com.ralvovel.functionxTest.R.id.tv_tips1).performClick();
        terms.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void agreeingToTheTermsOpensCreateOrImport() {
        Intent create = agreeOnTab(R.id.rl_create_wallet);
        assertEquals(CreatUserNameActivity.class.getName(), create.getComponent().getClassName());
        // Create and import are told apart only by the type extra, 4112 here and 4113 below; 0 is
        // what getIntExtra returns when the extra is absent.
        assertEquals(4112, create.getIntExtra("type", 0));
        // Past the guard against a fast second tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent restore = agreeOnTab(R.id.rl_import_wallet);
        assertEquals(ImportWalletActivity.class.getName(), restore.getComponent().getClassName());
        assertEquals(4113, restore.getIntExtra("type", 0));
    }

    @Test
    public void pickedLanguageIsStoredAndTheRecreatedScreenUsesIt() {
        WelcomePageActivity first = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        // The toolbar's right image opens the picker, shown under the tag "language".
        first.imgToolbarRight.performClick();
        ShadowLooper.idleMainLooper();
        // The picker outlives a rotation and answers the new screen.
        first.recreate();
        ShadowLooper.idleMainLooper();
        // recreate replaces the instance, so the live screen is taken from ActivityManager; first
        // now refers to the destroyed one.
        WelcomePageActivity welcome = (WelcomePageActivity) ActivityManager.getInstance().currentActivity();
        View dialog = sheet(welcome, "language");
        RecyclerView languages = dialog.findViewById(R.id.rv_language);
        languages.measure(0, 0);
        // The RecyclerView is laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        languages.layout(0, 0, 1080, 1920);
        // The third entry is Korean, ko_KR.
        languages.findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("ko_KR", PreferencesUtil.getStringData(welcome, "function_language"));
        // Confirming restarts the welcome screen. Building a screen from that intent shows the
        // stored choice applied: its first locale has the language "ko".
        Intent again = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), again.getComponent().getClassName());
        WelcomePageActivity recreated = Robolectric.buildActivity(WelcomePageActivity.class, again).setup().get();
        assertEquals("ko", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
