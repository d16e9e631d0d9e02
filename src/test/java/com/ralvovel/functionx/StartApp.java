package com.ralvovel.functionx;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.hardware.Camera;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alibaba.fastjson.JSONObject;
import com.mykey.id.walletconnect.LocalSession;
import com.ralvovel.functionx.view.LabelLayoutView;

import org.robolectric.RuntimeEnvironment;


import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: starts the app the way the launcher does, under Robolectric as its
 * host, and follows each screen it opens, printing the screen and the text it shows and writing
 * a picture of it to target/start-N.png. The wallet backend stand-in (stubs/backend) runs on the
 * API host that assets/node/nodeConfig.json names meanwhile, and each chain's node stand-in on its
 * node entries (FreshApp's rules). Not a test
 * of its own (surefire's default pattern leaves it out); run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * <p>
 * Screens open as on a device: each started intent is resolved through the package manager (an
 * activity the manifest lacks stops the run with ActivityNotFoundException), an intent for another
 * app is printed and not followed, and the open screens form a stack: a covered screen is paused
 * and stopped, and when the top one closes, the one below gets its result (onActivityResult) and
 * resumes.
 * <p>
 * -Dstart.steps takes the user's part, one group of actions each time the top screen waits, groups
 * split by '|' and actions by ',': "tap ID [N]" (the Nth shown view with the id), "text WORDS" (the
 * shown view with that text, or its nearest clickable ancestor), "type ID TEXT" (the field focused
 * first), "words ID WORD..." (the mnemonic boxes), "scroll ID" (to the end), "answer ID WORD..."
 * (the word of the mnemonic whose number the view ID shows), "back" (the back key), "scan TEXT"
 * (the scan screen's camera reads TEXT), "push KEY=VALUE..." (a push message), "offline" and
 * "online", "finger" (a touch of the fingerprint sensor), "open URL" (the browser opens the link), "wait SECONDS" and "restart" (the
 * launcher again, as when the app is started anew). IDs and texts are looked up on the screen and
 * the dialogs and pop-ups over it, topmost first. A group that opens no new screen leaves the run on
 * the same screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The stand-ins of the servers the app reaches, up while the app runs. */
    @ClassRule
    public static final RuleChain STAND_INS = RuleChain.outerRule(FreshApp.backend()).around(FreshApp.chain())
            .around(FreshApp.bitcoinNode()).around(FreshApp.tron()).around(FreshApp.fxNode()).around(FreshApp.beaconNode());

    /** An open screen, the screen that started it and the request code it answers (-1: none). */
    private record Screen(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
        Activity activity() {
            return controller.get();
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    /** Windows of covered screens, notifications and toasts already printed. */
    private final Set<Object> printed = new HashSet<>();
    private int picture;
    private int toasts;

    @Test
    public void start() throws Exception {
        // As the device does at start: the manifest's content providers (Firebase's initialiser).
        FreshApp.startProviders();
        Context context = RuntimeEnvironment.getApplication();
        // The host device has a fingerprint sensor with one finger enrolled; "finger" touches it.
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // It has a back and a front camera too, and the user lets the app use them.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            ShadowCamera.addCameraInfo(facing, camera);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<String> groups = new ArrayList<>(Arrays.asList(System.getProperty("start.steps", "").split("\\|")));
        open(context, launcher, null, -1);
        while (settle(context)) {
            Activity activity = stack.get(stack.size() - 1).activity();
            show(activity);
            if (groups.isEmpty()) break;
            String group = groups.remove(0).trim();
            boolean restart = false;
            for (String action : group.split(",")) {
                String[] word = action.trim().split("\\s+", 3);
                String rest = action.trim().replaceFirst("^\\S+\\s*", "");
                switch (word[0]) {
                    case "tap" -> tap(find(activity, word[1], word.length > 2 ? Integer.parseInt(word[2].trim()) : 1));
                    case "text" -> {
                        View view = null;
                        List<View> windows = windows(activity);
                        for (int i = windows.size() - 1; view == null && i >= 0; i--) view = byText(windows.get(i), rest);
                        if (view == null) throw new IllegalStateException("no text \"" + rest + "\" on " + activity.getClass().getSimpleName());
                        tap(view);
                    }
                    case "type" -> {
                        // As the keyboard does: the field takes the focus, then the text.
                        View field = find(activity, word[1], 1);
                        // An amount field is a layout around its text box, both with the id.
                        if (!(field instanceof TextView)) field = byType(field, android.widget.EditText.class);
                        field.requestFocus();
                        ((TextView) field).setText(word[2]);
                    }
                    case "words" -> ((LabelLayoutView) find(activity, word[1], 1)).setLabels(new ArrayList<>(Arrays.asList(word[2].split("\\s+"))));
                    case "scroll" -> {
                        // To the end of the scrolling view's content, as a reader's swipe does.
                        View view = find(activity, word[1], 1);
                        if (view instanceof RecyclerView list && word.length > 2) {
                            // `scroll ID N`: the list's Nth row at its top.
                            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(Integer.parseInt(word[2]) - 1, 0);
                        } else if (view instanceof RecyclerView list) {
                            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                        } else {
                            view.scrollTo(0, ((ViewGroup) view).getChildAt(0).getHeight() - view.getHeight());
                        }
                    }
                    case "answer" -> {
                        // The word of the given mnemonic whose number the label shows, tapped where it is shown.
                        String label = ((TextView) find(activity, word[1], 1)).getText().toString().replaceAll("\\D", "");
                        View view = byText(windows(activity).get(0), word[2].split("\\s+")[Integer.parseInt(label) - 1]);
                        tap(view);
                    }
                    case "back" -> {
                        // The back key goes to the topmost window: a dialog or pop-up closes, else the screen handles it.
                        List<View> windows = windows(activity);
                        View top = windows.get(windows.size() - 1);
                        if (windows.size() == 1) {
                            activity.onBackPressed();
                        } else {
                            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        }
                    }
                    case "scan" -> {
                        // The camera's decoder reports the code's corners in the scanner view: a code held in its middle.
                        View reader = null;
                        for (View window : windows(activity)) if (reader == null) reader = byType(window, QRCodeReaderView.class);
                        float x = reader.getWidth() / 2f, y = reader.getHeight() / 2f, d = reader.getWidth() / 8f;
                        ((QRCodeReaderView.OnQRCodeReadListener) activity).onQRCodeRead(rest,
                                new PointF[]{new PointF(x - d, y + d), new PointF(x - d, y - d), new PointF(x + d, y - d)});
                    }
                    case "push" -> {
                        // As the push service does: the message to the service that takes the messaging event.
                        Bundle data = new Bundle();
                        for (String pair : rest.split("\\s+(?=[^\\s=]+=)")) data.putString(pair.split("=", 2)[0], pair.split("=", 2)[1]);
                        ResolveInfo service = context.getPackageManager().resolveService(
                                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
                        Service receiver = Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(Service.class)).create().get();
                        ((FirebaseMessagingService) receiver).onMessageReceived(new RemoteMessage(data));
                    }
                    case "offline", "online" -> {
                        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
                        boolean on = word[0].equals("online");
                        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
                        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                    }
                    case "open" -> {
                        // A link that the browser opens: a screen of the app that takes it and isn't a new one each time (launchMode) gets it anew.
                        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(rest)).addCategory(Intent.CATEGORY_BROWSABLE);
                        ResolveInfo info = context.getPackageManager().resolveActivity(link, 0);
                        Screen held = null;
                        for (Screen screen : stack) {
                            if (info != null && info.activityInfo.launchMode != ActivityInfo.LAUNCH_MULTIPLE
                                    && screen.activity().getClass().getName().equals(info.activityInfo.name)) held = screen;
                        }
                        System.out.println("== the browser opens " + rest);
                        if (held != null) held.controller().newIntent(link);
                        else open(context, link, null, -1);
                    }
                    case "finger" -> sensor.authenticationSucceeds();
                    case "dapp" -> dapp(word);
                    case "page" -> page(activity, word);
                    case "restart" -> restart = true;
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
            if (restart) {
                // A new start of the app: the old screens are gone, and what they started with them.
                stack.clear();
                while (shadowOf(activity).getNextStartedActivityForResult() != null) ShadowLooper.idleMainLooper();
                open(context, launcher, null, -1);
                continue;
            }
            // The backend answers on other threads: the next screen may take a moment, longer while a dialog's spinner turns.
            for (int i = 0; (i < (group.isEmpty() ? 1 : 100) || i < 600 && loading(activity))
                    && shadowOf(activity).peekNextStartedActivityForResult() == null && !activity.isFinishing(); i++) {
                Thread.sleep(i == 0 ? 0 : 100);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /**
     * Opens the screens that the app started and closes the ones that finished, until none is
     * left to do; false when no screen is open.
     */
    private boolean settle(Context context) throws Exception {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 50 && !stack.isEmpty(); i++) {
            Screen top = stack.get(stack.size() - 1);
            ShadowActivity.IntentForResult next = shadowOf(top.activity()).getNextStartedActivityForResult();
            Screen done = null;
            for (Screen screen : stack) if (screen.activity().isFinishing()) done = screen;
            if (next != null) {
                open(context, next.intent, top.activity(), next.requestCode);
            } else if (done != null) {
                close(done);
            } else {
                break;
            }
            ShadowLooper.idleMainLooper();
        }
        return !stack.isEmpty();
    }

    /** Starts the intent as the device does: a screen of this app over the top one, or another app's, which is only printed. */
    private void open(Context context, Intent intent, Activity caller, int requestCode) throws Exception {
        ComponentName component = intent.getComponent();
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        String target = component != null ? component.getPackageName() : intent.getPackage() != null ? intent.getPackage()
                : info != null ? info.activityInfo.packageName : null;
        if (!context.getPackageName().equals(target)) {
            Intent chosen = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) && chosen != null ? chosen : intent;
            System.out.println("== another app: " + shown.getAction() + " " + (shown.getDataString() != null ? shown.getDataString()
                    : shown.getStringExtra(Intent.EXTRA_TEXT)) + " (not followed)");
            return;
        }
        if (info == null) {
            throw new ActivityNotFoundException("Unable to find explicit activity class " + (component != null ? component.toShortString() : intent)
                    + "; have you declared this activity in your AndroidManifest.xml?");
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.controller().pause();
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        System.out.println("== " + type.getName() + " opens" + (requestCode >= 0 ? " for request " + requestCode : ""));
        stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), caller, intent, requestCode));
        if (below != null) below.controller().stop();
    }

    /** A screen that finished: gone from the stack, its result to the screen that started it, and the one below resumed. */
    private void close(Screen screen) {
        Activity activity = screen.activity();
        ShadowActivity shadow = shadowOf(activity);
        System.out.println("== " + activity.getClass().getName() + " closed, giving back result " + shadow.getResultCode());
        boolean top = stack.indexOf(screen) == stack.size() - 1;
        stack.remove(screen);
        Screen below = top && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;
        if (top) screen.controller().pause();
        if (below != null) below.controller().restart();
        if (screen.requestCode() >= 0 && screen.caller() != null && !screen.caller().isDestroyed()) {
            shadowOf(screen.caller()).receiveResult(screen.intent(), shadow.getResultCode(), shadow.getResultIntent());
        }
        if (below != null) below.controller().resume();
        if (top) screen.controller().stop();
        screen.controller().destroy();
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
        WebView view = (WebView) find(activity, "wv_webview", 1);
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

    private void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        print(screen, "  ");
        List<View> windows = windows(activity);
        for (View window : windows.subList(1, windows.size())) {
            System.out.println("  -- on top:");
            print(window, "    ");
        }
        for (View window : windows) {
            View web = byType(window, WebView.class);
            if (web != null) System.out.println("  (web page: " + shadowOf((WebView) web).getLastLoadedUrl() + ")");
        }
        // What the covered screens, the toasts and the notifications showed meanwhile.
        for (Screen below : stack) {
            List<View> shown = windows(below.activity());
            for (View window : shown.subList(1, shown.size())) {
                if (below.activity() != activity && window.getVisibility() == View.VISIBLE && printed.add(window)) {
                    System.out.println("  -- on " + below.activity().getClass().getSimpleName() + " below:");
                    print(window, "    ");
                }
            }
        }
        if (ShadowToast.shownToastCount() > toasts) System.out.println("  (toast: " + ShadowToast.getTextOfLatestToast() + ")");
        toasts = ShadowToast.shownToastCount();
        for (Notification note : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (printed.add(note)) System.out.println("  (notification: " + note.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + note.extras.getCharSequence(Notification.EXTRA_TEXT) + ")");
        }
        File png = new File("target/start-" + picture++ + ".png");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + png + ")");
    }

    /** The root views of the screen's window and of the dialogs and pop-ups it opened over it, lowest first. */
    private static List<View> windows(Activity activity) {
        List<View> all = new ArrayList<>();
        all.add(activity.getWindow().getDecorView());
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            Context owner = root.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner == activity && !all.contains(root)) all.add(root);
        }
        return all;
    }

    /** A touch on the view: the view, or its nearest clickable ancestor, takes the click. */
    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Whether a dialog or pop-up over the screen shows a turning spinner (a loading dialog). */
    private static boolean loading(Activity activity) {
        List<View> windows = windows(activity);
        for (View window : windows.subList(1, windows.size())) {
            View spinner = byType(window, ProgressBar.class);
            if (spinner != null && spinner.isShown() && ((ProgressBar) spinner).isIndeterminate()) return true;
        }
        return false;
    }

    /** The nth shown view named id, on the topmost window that has it. */
    private static View find(Activity activity, String id, int n) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            byId(windows.get(i), res, found);
            if (found.size() >= n) return found.get(n - 1);
        }
        throw new IllegalStateException("no view " + id + (n > 1 ? " " + n : "") + " on " + activity.getClass().getSimpleName());
    }

    /** The shown views with the id (a pop-up's window doesn't look it up through findViewById). */
    private static void byId(View view, int id, List<View> found) {
        if (!view.isShown()) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) byId(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The shown text view with exactly this text. */
    private static View byText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the type. */
    private static View byType(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byType(((ViewGroup) view).getChildAt(i), type);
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
