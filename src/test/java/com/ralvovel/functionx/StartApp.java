package com.ralvovel.functionx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.functionx.view.LabelLayoutView;

import org.robolectric.RuntimeEnvironment;

import backend.WalletBackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: starts the app the way the launcher does, under Robolectric as its
 * host, and follows each screen it opens, printing the screen and the text it shows and writing
 * a picture of it to target/start-N.png. The wallet backend stand-in (stubs/backend) runs on the
 * API host that assets/node/nodeConfig.json names meanwhile. Not a test
 * of its own (surefire's default pattern leaves it out); run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * <p>
 * -Dstart.steps takes the user's part, one group of actions per screen in the order the screens
 * come, groups split by '|' and actions by ',': "tap ID", "type ID TEXT", "words ID WORD..." (the
 * mnemonic boxes), "wait SECONDS" and "restart" (the launcher again, as when the app is started
 * anew). IDs are resource names, found on the screen or its dialogs. After a group, the next
 * screen the app opens is followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        WalletBackendStub backend = new WalletBackendStub(Paths.get("").toAbsolutePath());
        backend.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<String> groups = new ArrayList<>(Arrays.asList(System.getProperty("start.steps", "").split("\\|")));
        Intent intent = launcher;
        for (int step = 0; intent != null && step < 40; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            show(activity, step);
            String group = groups.isEmpty() ? "" : groups.remove(0).trim();
            intent = null;
            for (String action : group.split(",")) {
                String[] word = action.trim().split("\\s+", 3);
                switch (word[0]) {
                    case "tap" -> find(activity, word[1]).performClick();
                    case "type" -> ((TextView) find(activity, word[1])).setText(word[2]);
                    case "words" -> ((LabelLayoutView) find(activity, word[1])).setLabels(new ArrayList<>(Arrays.asList(word[2].split("\\s+"))));
                    case "wait" -> ShadowLooper.idleMainLooper(Long.parseLong(word[1]), java.util.concurrent.TimeUnit.SECONDS);
                    case "restart" -> intent = launcher;
                    default -> {
                    }
                }
                ShadowLooper.idleMainLooper();
            }
            // The backend answers on other threads: the next screen may take a moment.
            for (int i = 0; intent == null && i < (group.isEmpty() ? 1 : 100); i++) {
                Thread.sleep(i == 0 ? 0 : 100);
                ShadowLooper.idleMainLooper();
                Intent next = shadowOf(activity).getNextStartedActivity();
                intent = next;
            }
            if (intent == null && !group.isEmpty()) {
                show(activity, ++step);
            }
        }
        backend.stop();
    }

    private static void show(Activity activity, int step) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        print(screen, "  ");
        if (activity instanceof FragmentActivity) {
            for (View dialog : dialogs(((FragmentActivity) activity).getSupportFragmentManager(), new ArrayList<>())) {
                System.out.println("  -- on top:");
                print(dialog, "    ");
            }
        }
        File png = new File("target/start-" + step + ".png");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + png + ")");
    }

    /** The views of the dialogs the screen shows, in their own windows. */
    private static List<View> dialogs(FragmentManager manager, List<View> views) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && fragment.getView() != null) {
                views.add(fragment.getView());
            }
            dialogs(fragment.getChildFragmentManager(), views);
        }
        return views;
    }

    /** The view named id: on the topmost dialog or fragment that has it, else on the screen. */
    private static View find(Activity activity, String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View view = activity instanceof FragmentActivity ? find(((FragmentActivity) activity).getSupportFragmentManager(), res) : null;
        view = view != null ? view : activity.findViewById(res);
        if (view == null) {
            throw new IllegalStateException("no view " + id + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    private static View find(FragmentManager manager, int res) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            View inner = find(fragment.getChildFragmentManager(), res);
            if (inner != null) return inner;
            View view = fragment.isVisible() && fragment.getView() != null ? fragment.getView().findViewById(res) : null;
            if (view != null) return view;
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
