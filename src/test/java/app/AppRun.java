package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwner;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start harness: launches the app like the launcher does (Application from the manifest, then the
 * MAIN/LAUNCHER activity), follows every activity the app starts, and plays steps given in
 * -Dsteps="click:Bookstore;type:email=a@b.c;back;wait:1500;sleep:200;shot:target/x.png" (or -Dsteps=@file,
 * one step per line). After each step it prints the top activity and the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone; -Dqualifiers=+land etc. adds to it
public class AppRun {
    static final String DEFAULT_STEPS = "wait:1500;sleep:500;shot:target/app-run.png";

    // The app's server (stubs/server) on this machine, started before Robolectric creates the
    // Application, whose onCreate() reads the base URL from -Dapp.server; a given -Dapp.server wins.
    // bindService() to one of the app's own services creates the real service and hands its
    // onBind() binder to the caller, as Android does (Robolectric otherwise answers with null).
    @org.junit.BeforeClass
    public static void startServer() {
        TestServer.startBindingRealServices();
    }

    /** An activity the harness runs, who started it and with which request code. */
    record Task(ActivityController<? extends Activity> ctl, Activity caller, IntentForResult started) {
        Activity act() { return ctl.get(); }
    }

    private final List<Task> stack = new ArrayList<>(); // last = top
    private Application app;
    private int toastsSeen;

    @Test
    public void run() throws Throwable {
        app = RuntimeEnvironment.getApplication(); // android:name of the manifest, onCreate() done
        shadowOf(app).checkActivities(true); // startActivity() throws ActivityNotFoundException like a device
        Robolectric.setupContentProvider(GalleryProvider.class, android.provider.MediaStore.AUTHORITY); // a phone's photos
        // Android's own share sheet and photo picker (the harness shows that the app leaves for them)
        systemActivity(new Intent(Intent.ACTION_CHOOSER), "com.android.internal.app.ChooserActivity");
        systemActivity(new Intent(android.provider.MediaStore.ACTION_PICK_IMAGES)
                .setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), "com.android.photopicker.PhotopickerActivity");
        // the permissions of the manifest are allowed, as the user allows them when asked
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        TestDevice.online();
        deviceApps();
        String q = System.getProperty("qualifiers");
        if (q != null && !q.isEmpty()) RuntimeEnvironment.setQualifiers(q);
        System.out.println("app " + app.getClass().getName() + " (" + app.getPackageName() + ")");

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        System.out.println("\n== launch " + launcher.toUri(0));
        long t0 = System.nanoTime();
        try {
            launch(new IntentForResult(launcher, -1), null);
            settle();
        } catch (Throwable e) { throw crash(e); }
        print(t0);
        for (String step : steps()) {
            System.out.println("\n== " + step);
            t0 = System.nanoTime();
            try {
                perform(step);
                settle();
            } catch (Throwable e) { throw crash(e); }
            print(t0);
        }
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).ctl().pause().stop().destroy();
    }

    /** The app crashed (or a step could not be done): print the frames outside the framework. */
    private static Throwable crash(Throwable e) {
        System.out.println("!! " + e);
        for (Throwable x = e; x != null; x = x.getCause()) {
            if (x != e) System.out.println("   caused by " + x);
            for (StackTraceElement f : x.getStackTrace())
                if (!f.getClassName().matches("(java|jdk|sun|android|androidx|com\\.android|dalvik|libcore|org\\.robolectric|org\\.junit|kotlin)\\..*"))
                    System.out.println("     at " + f);
        }
        return e;
    }

    // ---- steps --------------------------------------------------------------------------------

    private List<String> steps() throws Exception {
        String s = System.getProperty("steps", "");
        if (s.isBlank()) s = DEFAULT_STEPS;
        if (s.startsWith("@")) {
            List<String> out = new ArrayList<>();
            for (String l : Files.readAllLines(new File(s.substring(1)).toPath()))
                if (!l.isBlank() && !l.trim().startsWith("#")) out.add(l.trim());
            return out;
        }
        return Arrays.stream(s.split(";")).map(String::trim).filter(x -> !x.isEmpty()).toList();
    }

    private void perform(String step) throws Exception {
        if (stack.isEmpty()) throw new AssertionError(step + ": the app has closed");
        int c = step.indexOf(':');
        String verb = c < 0 ? step : step.substring(0, c), arg = c < 0 ? "" : step.substring(c + 1);
        switch (verb) {
            case "click" -> { if (!tapLink(arg)) tap(clickable(find(arg), false)); }
            case "longclick" -> longPress(clickable(find(arg), true));
            case "swipe" -> {
                int eq = arg.lastIndexOf('=');
                if (eq < 0) throw new AssertionError("swipe:<key>=left|right|up|down, got '" + step + "'");
                swipe(find(arg.substring(0, eq)), arg.substring(eq + 1));
            }
            case "type" -> {
                int eq = arg.indexOf('=');
                if (eq < 0) throw new AssertionError("type:<id or hint>=<text>, got '" + step + "'");
                View v = find(arg.substring(0, eq));
                if (!(v instanceof EditText e)) throw new AssertionError(arg + ": not an EditText: " + v);
                tap(e);
                String text = arg.substring(eq + 1); // @file: what the file holds now (a code read from a mail)
                if (text.startsWith("@")) text = Files.readString(new File(text.substring(1)).toPath()).trim();
                e.setText(text); // replaces the text; TextWatchers run
                e.setSelection(e.length());
            }
            case "back" -> back();
            case "wait" -> idleFor(Long.parseLong(arg)); // main-looper (fake) clock: Handler delays pass
            case "sleep" -> { Thread.sleep(Long.parseLong(arg)); } // real time, for background threads
            case "shot" -> shot(new File(arg));
            case "token" -> Robolectric.setupService(group.deny.google.FCMService.class).onNewToken(arg); // FCM's new token
            case "push" -> { // FCM hands over a message: title, body, image, click_action of its notification, other data
                android.os.Bundle data = new android.os.Bundle();
                data.putString("gcm.n.e", "1");
                for (String kv : arg.split("&")) {
                    String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
                    data.putString(k.matches("title|body|image|click_action") ? "gcm.notification." + k : k, v);
                }
                Robolectric.setupService(group.deny.google.FCMService.class).onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
            }
            case "notification" -> { // the user taps the newest notification
                android.app.Notification n = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                        .getAllNotifications().stream().max(java.util.Comparator.comparingLong(x -> x.when)).orElseThrow();
                System.out.println("  [notification] " + n.extras.get("android.title") + ": " + n.extras.get("android.text"));
                n.contentIntent.send();
            }
            case "home" -> { // the app goes to the background and is brought back
                top().ctl().pause().stop();
                Thread.sleep(200);
                top().ctl().restart().resume();
            }
            case "js" -> js(arg);
            default -> throw new AssertionError("unknown step '" + step
                    + "' (click:<id|text>, longclick:<id|text>, swipe:<id|text>=left|right|up|down, type:<id>=<text>,"
                    + " back, wait:<ms>, sleep:<ms>, shot:<png>, js:<method>=<arg>|<arg>)");
        }
    }

    /** A tap on the link (a ClickableSpan) whose text is {@code key} inside a shown text; false if none. */
    private boolean tapLink(String key) {
        for (View w : windows()) for (View tv : texts(w, new ArrayList<>())) {
            TextView v = (TextView) tv;
            if (!(v.getText() instanceof android.text.Spanned s) || v.getLayout() == null) continue;
            for (android.text.style.ClickableSpan span : s.getSpans(0, s.length(), android.text.style.ClickableSpan.class)) {
                int a = s.getSpanStart(span), b = s.getSpanEnd(span);
                if (!key.contentEquals(s.subSequence(a, b))) continue;
                android.text.Layout l = v.getLayout();
                int line = l.getLineForOffset(a);
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float x = at[0] + v.getTotalPaddingLeft() + l.getPrimaryHorizontal(a) + 1;
                float y = at[1] + v.getTotalPaddingTop() + (l.getLineTop(line) + l.getLineBottom(line)) / 2f;
                long downAt = SystemClock.uptimeMillis();
                touch(v, downAt, MotionEvent.ACTION_DOWN, x, y);
                idleFor(50);
                touch(v, downAt, MotionEvent.ACTION_UP, x, y);
                return true;
            }
        }
        return false;
    }

    private static List<View> texts(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        return out;
    }

    /** A page's call of the shown WebView's JS bridge, as its script makes it; args split at '|'. */
    private void js(String arg) throws Exception {
        int eq = arg.indexOf('=');
        String name = eq < 0 ? arg : arg.substring(0, eq);
        String[] args = eq < 0 ? new String[0] : arg.substring(eq + 1).split("\\|", -1);
        List<View> webs = new ArrayList<>();
        for (View w : windows()) webs(w, webs);
        if (webs.isEmpty()) throw new AssertionError("no web page on screen");
        java.lang.reflect.Field f = org.robolectric.shadows.ShadowWebView.class.getDeclaredField("javascriptInterfaces");
        f.setAccessible(true);
        for (Object bridge : ((java.util.Map<?, ?>) f.get(shadowOf((WebView) webs.get(webs.size() - 1)))).values())
            for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                if (!m.getName().equals(name) || m.getParameterCount() != args.length
                        || !m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) continue;
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++)
                    values[i] = m.getParameterTypes()[i] == boolean.class ? Boolean.parseBoolean(args[i]) : args[i];
                Object result = m.invoke(bridge, values); // a page's script calls on a WebView thread of its own
                System.out.println("  [js] " + name + " -> " + (m.getReturnType() == void.class ? "(void)" : result));
                return;
            }
        throw new AssertionError("the page's bridge has no method " + name + " taking " + args.length + " arguments");
    }

    private final java.util.Map<WebView, String> loaded = new java.util.WeakHashMap<>();

    /** A shown WebView's new page loads as on a device, its script aside: the page comes from the
     *  server on this machine (no other host is called), then its clients hear the load and its title. */
    private boolean loadPages() {
        boolean any = false;
        List<View> webs = new ArrayList<>();
        for (View w : windows()) webs(w, webs);
        for (View v : webs) {
            WebView web = (WebView) v;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url == null || url.equals(loaded.put(web, url))) continue;
            any = true;
            if (!url.startsWith(System.getProperty("app.server"))) {
                System.out.println("  [web] not loaded here (not this machine's server): " + url);
                continue;
            }
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                if (c.getResponseCode() != 200) {
                    System.out.println("  [web] " + url + " -> HTTP " + c.getResponseCode());
                    continue;
                }
                String html = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                shadowOf(web).performSuccessfulPageLoadClientCallbacks();
                java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
                if (title.find() && shadowOf(web).getWebChromeClient() != null)
                    shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
            } catch (java.io.IOException e) {
                System.out.println("  [web] " + url + " -> " + e);
            }
        }
        return any;
    }

    private static void webs(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof WebView) out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) webs(g.getChildAt(i), out);
    }

    /** A tap as the user makes it: DOWN + UP at the view's centre, sent to its window. */
    private void tap(View v) {
        press(v, 50); // finger down for 50 ms (< tap timeout)
        idleFor(ViewConfiguration.getPressedStateDuration() + 50); // lists click after the pressed state
    }

    /** A long press: the finger stays down past the long-press timeout. */
    private void longPress(View v) {
        press(v, ViewConfiguration.getLongPressTimeout() + 100);
        idleFor(50);
    }

    private void press(View v, long ms) {
        if (!v.isEnabled()) throw new AssertionError("disabled: " + describe(v));
        Rect r = onScreen(v);
        long downAt = SystemClock.uptimeMillis();
        touch(v, downAt, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY());
        idleFor(ms);
        touch(v, downAt, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY());
    }

    /** A drag over the view toward {@code dir}: DOWN, MOVEs over 60% of its size in 100 ms, UP. */
    private void swipe(View v, String dir) {
        Rect r = onScreen(v);
        float dx = switch (dir) { case "left" -> -1; case "right" -> 1; case "up", "down" -> 0;
            default -> throw new AssertionError("swipe direction left|right|up|down, got '" + dir + "'"); };
        float dy = dir.equals("up") ? -1 : dir.equals("down") ? 1 : 0;
        dx *= r.width() * 0.6f;
        dy *= r.height() * 0.6f;
        float x = r.exactCenterX() - dx / 2, y = r.exactCenterY() - dy / 2;
        long downAt = SystemClock.uptimeMillis();
        touch(v, downAt, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            idleFor(10);
            touch(v, downAt, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10);
        }
        touch(v, downAt, MotionEvent.ACTION_UP, x + dx, y + dy);
        idleFor(500); // the fling or page settles
    }

    private static void touch(View v, long downAt, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), action, x, y, 0);
        v.getRootView().dispatchTouchEvent(e);
        e.recycle();
    }

    /** The view's shown part; one below the fold is first scrolled into view, as a user would. */
    private Rect onScreen(View v) {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r) || r.width() < v.getWidth() || r.height() < v.getHeight()) {
            int margin = v.getRootView().getHeight() / 4; // clear of bars laid over a list's edges
            v.requestRectangleOnScreen(new Rect(0, -margin, v.getWidth(), v.getHeight() + margin), true);
            idleFor(100); // the scrolled list lays out
            if (!v.getGlobalVisibleRect(r)) throw new AssertionError("cannot be scrolled on screen: " + describe(v));
        }
        return r;
    }

    /** A system activity (not in the app's manifest) that answers [intent], as Android has it. */
    private void systemActivity(Intent intent, String name) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "android";
        ri.activityInfo.name = name;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, ri);
    }

    private static void idleFor(long ms) {
        for (long t = 0; t < ms; t += 16) { // a frame each 16 ms draws the windows that asked for it, as a display does (computeScroll runs in draw)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
            for (View root : WindowManagerGlobal.getInstance().getWindowViews())
                if (root.isDirty() && root.getWidth() > 0) root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** BACK key to the top window: a dialog is cancelled, an activity gets onBackPressed(). */
    private void back() {
        List<View> ws = windows();
        View top = ws.get(ws.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static View clickable(View v, boolean longPress) {
        for (View p = v; p != null; p = p.getParent() instanceof View pv ? pv : null)
            if ((longPress ? p.isLongClickable() : p.isClickable()) || p.getParent() instanceof android.widget.AdapterView) return p; // a list row: its list takes the tap there
        return v;
    }

    /** {@link #find(String)}, scrolling the top window's largest list down a page at a time while
     *  the view is not there yet (a list's rows below the fold are made as they scroll in). */
    private View find(String key) {
        for (int page = 0; ; page++) {
            try {
                return findShown(key);
            } catch (AssertionError e) {
                if (page == 20 || !scrollDown()) throw e;
            }
        }
    }

    private boolean scrollDown() {
        List<View> ws = windows();
        List<View> lists = new ArrayList<>();
        scrollables(ws.get(ws.size() - 1), lists);
        View list = null;
        for (View v : lists) if (list == null || v.getWidth() * v.getHeight() > list.getWidth() * list.getHeight()) list = v;
        if (list == null) return false;
        if (list instanceof android.widget.AbsListView l) l.scrollListBy(list.getHeight() * 2 / 3);
        else list.scrollBy(0, list.getHeight() * 2 / 3);
        idleFor(100);
        return true;
    }

    private static void scrollables(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.canScrollVertically(1)) out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) scrollables(g.getChildAt(i), out);
    }

    /** A shown view whose id name, text, hint or content description is {@code key}; top window
     *  first, and not behind a touch-modal dialog / popup (a user would have to close it first). */
    private View findShown(String key) {
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            View hit = find(ws.get(i), key);
            if (hit != null) return hit;
            if (i > 0 && ws.get(i).getLayoutParams() instanceof WindowManager.LayoutParams lp
                    && (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0)
                throw new AssertionError("no view '" + key + "' in the " + windowKind(ws.get(i)) + " on top");
        }
        throw new AssertionError("no view '" + key + "' on screen of " + top().act().getClass().getName());
    }

    private View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(v)) || (v.getContentDescription() != null && key.contentEquals(v.getContentDescription())))
            return v;
        if (v instanceof TextView t && (key.contentEquals(t.getText())
                || (t.getText().length() == 0 && t.getHint() != null && key.contentEquals(t.getHint())))) return v;
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), key);
                if (hit != null) return hit;
            }
        return null;
    }

    // ---- activities ---------------------------------------------------------------------------

    /** What a device has beside the app: a browser for web links. */
    private void deviceApps() throws Exception {
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, web);
    }

    private Task top() { return stack.get(stack.size() - 1); }

    /** Resolves the intent like the system does (manifest intent-filters) and brings the activity up. */
    private void launch(IntentForResult started, Activity caller) throws Exception {
        Intent intent = started.intent;
        boolean implicit = intent.getComponent() == null;
        // startActivity() only resolves to filters with CATEGORY_DEFAULT; the launcher queries without it
        int flags = implicit && caller != null ? PackageManager.MATCH_DEFAULT_ONLY : 0;
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, flags);
        if (ri == null) {
            System.out.println("!! ActivityNotFoundException on a device: nothing in the manifest handles " + intent);
            return;
        }
        if (!ri.activityInfo.packageName.equals(app.getPackageName())) {
            Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            System.out.println("!! leaves the app: " + shown.toUri(0) + " -> " + ri.activityInfo.name);
            if (android.provider.MediaStore.ACTION_PICK_IMAGES.equals(intent.getAction()) && caller != null) {
                // the user picks the gallery's first photo (GalleryProvider)
                System.out.println("   (picks photo_1.jpg)");
                shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(
                        android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
            }
            return;
        }
        Class<? extends Activity> cls = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
        if (caller != null) System.out.println("  [opens] " + cls.getName()); // also one that closes at once
        Intent resolved = new Intent(intent).setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
        Task prev = stack.isEmpty() ? null : top();
        if (prev != null) prev.ctl().pause();
        stack.add(new Task(Robolectric.buildActivity(cls, resolved).setup(), caller, started));
        if (prev != null && !prev.act().isFinishing()) prev.ctl().stop();
    }

    /** Runs what is due on the main looper, then follows started and finished activities until stable. */
    private void settle() throws Exception {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // started activities (Robolectric keeps them newest first: drain and reverse)
            List<IntentForResult> started = new ArrayList<>();
            for (IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(s);
            shadowOf(app).clearNextStartedActivities();
            Collections.reverse(started);
            for (IntentForResult s : started) {
                launch(s, stack.isEmpty() ? null : top().act());
                changed = true;
            }
            // finished activities: destroy them; the one below the top comes back (with a result)
            for (int i = stack.size() - 1; i >= 0; i--) {
                Task t = stack.get(i);
                if (!t.act().isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (wasTop) t.ctl().pause();
                if (wasTop && !stack.isEmpty()) {
                    Task below = top();
                    below.ctl().restart(); // onRestart + onStart
                    if (t.started().requestCode >= 0 && t.caller() == below.act())
                        shadowOf(below.act()).receiveResult(t.started().intent,
                                shadowOf(t.act()).getResultCode(), shadowOf(t.act()).getResultIntent());
                    below.ctl().resume().topActivityResumed(true);
                }
                t.ctl().stop().destroy();
                changed = true;
            }
            if (loadPages()) changed = true;
            if (!changed) return;
        }
        throw new AssertionError("activities keep starting/finishing");
    }

    // ---- what is on screen --------------------------------------------------------------------

    /** Windows of the top activity, bottom to top: its decor view, then dialogs / popups it shows. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        if (stack.isEmpty()) return out;
        Activity act = top().act();
        Set<View> otherDecors = new HashSet<>();
        for (Task t : stack) if (t.act() != act) otherDecors.add(t.act().getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getVisibility() != View.VISIBLE || otherDecors.contains(root)) continue;
            if (root == act.getWindow().getDecorView()) out.add(0, root); // below its dialogs, even those shown in onCreate()
            else if (owner(root.getContext()) == act) out.add(root);
        }
        return out;
    }

    private static String windowKind(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.getWindow() != null && d.getWindow().peekDecorView() == root) return "dialog " + d.getClass().getName();
        return root.getClass().getSimpleName().equals("PopupDecorView") ? "popup" : "window " + root.getClass().getName();
    }

    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper w) {
            if (c instanceof Activity a) return a;
            c = w.getBaseContext();
        }
        return null;
    }

    private void print(long t0) {
        StringBuilder sb = new StringBuilder();
        if (stack.isEmpty()) {
            sb.append("(no activity left: the app has closed)\n");
        } else {
            Activity act = top().act();
            sb.append(act.getClass().getName())
                    .append(act instanceof LifecycleOwner o ? " [" + o.getLifecycle().getCurrentState() + "]" : "")
                    .append(String.format("  (%d ms)%n", (System.nanoTime() - t0) / 1_000_000));
            for (View w : windows()) {
                boolean isDecor = w == top().act().getWindow().getDecorView();
                if (!isDecor) sb.append("  [").append(windowKind(w)).append("]\n");
                dump(w, isDecor ? 1 : 2, sb);
            }
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            sb.append("  [toast] \"").append(ShadowToast.getTextOfLatestToast()).append('"')
                    .append(ShadowToast.shownToastCount() > toastsSeen + 1 ? " (and earlier ones)" : "").append('\n');
            toastsSeen = ShadowToast.shownToastCount();
        }
        System.out.print(sb);
        System.out.flush();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String d = describe(v);
        if (d != null) sb.append("  ".repeat(depth)).append(d).append('\n');
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), d == null ? depth : depth + 1, sb);
    }

    /** TextViews (Button, EditText, CheckBox...) and app-id'd groups; null for anything else. */
    private String describe(View v) {
        String id = idName(v);
        String tag = id == null ? "" : "#" + id;
        if (v instanceof TextView t) {
            String kind = v instanceof EditText ? "EditText" : v instanceof Checkable ? v.getClass().getSimpleName().replace("AppCompat", "").replace("Material", "")
                    : v instanceof Button ? "Button" : "Text";
            if (t.getText().length() == 0 && !(v instanceof EditText)) return null;
            String text = t.getText().length() == 0 ? "(hint: " + t.getHint() + ")" : "\"" + t.getText() + "\"";
            return kind + tag + " " + text + (v instanceof Checkable ch && ch.isChecked() ? " [checked]" : "")
                    + (v.isEnabled() ? "" : " [disabled]") + (v.isFocused() ? " [focused]" : "");
        }
        if (v.getContentDescription() != null) return v.getClass().getSimpleName() + tag + " [" + v.getContentDescription() + "]";
        if (v instanceof WebView w) { // the page it shows, and what the app last called in its script
            String js = shadowOf(w).getLastEvaluatedJavascript();
            return "WebView" + tag + " " + shadowOf(w).getLastLoadedUrl() + (js == null ? "" : "  [script] " + js);
        }
        if (v instanceof ViewGroup && id != null && isAppId(v.getId()) && !CHROME.contains(id))
            return v.getClass().getSimpleName() + tag;
        return null;
    }

    /** ids of AppCompat's window / dialog / action bar frames: not worth a line */
    private static final Set<String> CHROME = Set.of("action_bar_root", "decor_content_parent",
            "action_bar_container", "action_bar", "content", "action_context_bar", "parentPanel", "topPanel",
            "title_template", "contentPanel", "scrollView", "buttonPanel", "customPanel", "custom",
            "scrollIndicatorUp", "scrollIndicatorDown", "textSpacerNoButtons", "textSpacerNoTitle");

    private String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); }
        catch (Exception e) { return null; }
    }

    private static boolean isAppId(int id) { return (id >>> 24) == 0x7f; }

    // ---- screenshot ---------------------------------------------------------------------------

    /** PNG of what the user sees: the activity's decor view and, on top, its dialogs / popups. */
    private void shot(File png) throws Exception {
        View decor = top().act().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View w : windows()) {
            int save = canvas.save();
            if (w != decor && w.getLayoutParams() instanceof WindowManager.LayoutParams lp) {
                // Robolectric lays every window out at (0,0): place it as the window manager would
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                Rect frame = new Rect();
                Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(),
                        new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), lp.x, lp.y, frame);
                canvas.translate(frame.left, frame.top);
            }
            w.draw(canvas);
            canvas.restoreToCount(save);
        }
        if (png.getParentFile() != null) png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < bmp.getHeight(); y += 2) for (int x = 0; x < bmp.getWidth(); x += 2) colours.add(bmp.getPixel(x, y));
        System.out.printf("  [shot] %s %dx%d, %d distinct colours (sampled)%n", png.getAbsolutePath(),
                bmp.getWidth(), bmp.getHeight(), colours.size());
    }
}
