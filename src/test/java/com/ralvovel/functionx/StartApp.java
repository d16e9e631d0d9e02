package com.ralvovel.functionx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mykey.id.walletconnect.LocalSession;
import com.ralvovel.functionx.view.LabelLayoutView;

import org.robolectric.RuntimeEnvironment;

import backend.WalletBackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
 * wait for the user, groups split by '|' and actions by ',': "tap ID", "type ID TEXT", "words ID WORD..." (the
 * mnemonic boxes), "scroll ID" (to the end), "answer ID WORD..." (the word of the mnemonic whose number
 * the view ID shows), "finger" (a touch of the fingerprint sensor), "wait SECONDS" and "restart" (the launcher again, as when the app is started
 * anew). IDs are resource names, found on the screen or the dialogs and pop-ups over it. After a group, the next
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
        // The host device has a fingerprint sensor with one finger enrolled; "finger" touches it.
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<String> groups = new ArrayList<>(Arrays.asList(System.getProperty("start.steps", "").split("\\|")));
        Intent intent = launcher;
        for (int step = 0; intent != null && step < 40; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            show(activity, step);
            // A screen that closes itself at once (the launcher) takes no group.
            String group = groups.isEmpty() || activity.isFinishing() ? "" : groups.remove(0).trim();
            intent = null;
            for (String action : group.split(",")) {
                String[] word = action.trim().split("\\s+", 3);
                switch (word[0]) {
                    case "tap" -> find(activity, word[1]).performClick();
                    case "type" -> ((TextView) find(activity, word[1])).setText(word[2]);
                    case "words" -> ((LabelLayoutView) find(activity, word[1])).setLabels(new ArrayList<>(Arrays.asList(word[2].split("\\s+"))));
                    case "scroll" -> {
                        // To the end of the scrolling view's content, as a reader's swipe does.
                        View view = find(activity, word[1]);
                        view.scrollTo(0, ((ViewGroup) view).getChildAt(0).getHeight() - view.getHeight());
                    }
                    case "answer" -> {
                        // The word of the given mnemonic whose number the label shows, tapped where it is shown.
                        String label = ((TextView) find(activity, word[1])).getText().toString().replaceAll("\\D", "");
                        View view = byText(windows(activity).get(0), word[2].split("\\s+")[Integer.parseInt(label) - 1]);
                        while (!view.isClickable()) view = (View) view.getParent();
                        view.performClick();
                    }
                    case "finger" -> sensor.authenticationSucceeds();
                    case "dapp" -> dapp(word);
                    case "page" -> page(activity, word);
                    case "restart" -> intent = launcher;
                    case "wait" -> {
                        // Both clocks: the main looper's and the real one that timers on other threads use.
                        for (int i = 0; i < Integer.parseInt(word[1]) * 10; i++) {
                            Thread.sleep(100);
                            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                        }
                    }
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

    /**
     * "dapp METHOD PARAM...": the WalletConnect dapp (the stand-in's side of the session) sends the
     * call; "dapp" alone prints what the wallet has answered it so far.
     */
    private static void dapp(String[] word) {
        if (word.length > 1) {
            System.out.println("  dapp sends " + word[1] + " as call " + LocalSession.send(word[1], params(word)));
        } else {
            LocalSession.answers().forEach(answer -> System.out.println("  dapp got " + answer));
        }
    }

    /**
     * "page METHOD PARAM...": the dapp page's script posts the request through the page's bridge
     * (wv_webview's provider); "page" alone prints the last answer the app gave the page.
     */
    private static void page(Activity activity, String[] word) throws Exception {
        WebView view = (WebView) find(activity, "wv_webview");
        if (word.length > 1) {
            JSONObject request = new JSONObject();
            request.put("id", System.currentTimeMillis() % 100000);
            request.put("method", word[1]);
            request.put("params", params(word));
            Object bridge = shadowOf(view).getJavascriptInterface("fxWeb3Bridge");
            Method post = bridge.getClass().getMethod("postMessage", String.class);
            post.setAccessible(true);
            post.invoke(bridge, request.toJSONString());
            ShadowLooper.idleMainLooper();
            System.out.println("  page sends " + request.toJSONString());
        }
        System.out.println("  page got " + shadowOf(view).getLastEvaluatedJavascript());
    }

    /** A step's parameters after the method: words as strings, NAME=VALUE words as one object. */
    private static List<Object> params(String[] word) {
        List<Object> params = new ArrayList<>();
        Map<String, Object> object = new LinkedHashMap<>();
        for (String param : word.length > 2 ? word[2].split("\\s+") : new String[0]) {
            if (param.matches("\\w+=.*")) {
                if (object.isEmpty()) params.add(object);
                object.put(param.substring(0, param.indexOf('=')), param.substring(param.indexOf('=') + 1));
            } else {
                params.add(param);
            }
        }
        return params;
    }

    private static void show(Activity activity, int step) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        print(screen, "  ");
        List<View> windows = windows(activity);
        for (View window : windows.subList(Math.min(1, windows.size()), windows.size())) {
            System.out.println("  -- on top:");
            print(window, "    ");
        }
        File png = new File("target/start-" + step + ".png");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + png + ")");
        if (activity.isFinishing()) {
            System.out.println("  (closed, giving back result " + shadowOf(activity).getResultCode() + ")");
        }
    }

    /** The root views of the screen's window and of the dialogs and pop-ups opened over it, lowest first. */
    private static List<View> windows(Activity activity) {
        List<View> all = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return new ArrayList<>(all.subList(Math.max(all.indexOf(activity.getWindow().getDecorView()), 0), all.size()));
    }

    /** The view named id on the topmost window that has it. */
    private static View find(Activity activity, String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = byId(windows.get(i), res);
            if (view != null) return view;
        }
        throw new IllegalStateException("no view " + id + " on " + activity.getClass().getSimpleName());
    }

    /** The shown view with the id (a pop-up's window doesn't look it up through findViewById). */
    private static View byId(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view with exactly this text. */
    private static View byText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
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
