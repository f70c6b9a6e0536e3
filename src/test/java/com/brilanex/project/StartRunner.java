package com.brilanex.project;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlebex.server.ServerStandIn;
import com.watchstandin.StandInWatch;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not a test): starts the app in Robolectric from the manifest's launcher, follows
 * the steps given as arguments, and after each step prints the visible texts of the screen and writes
 * a PNG of it (the dialog on top drawn over the screen) into target/screens, cleared first.
 * Before the app starts it starts the server stand-in on 127.0.0.1 and points the app's host settings at it,
 * and grants the permissions the manifest asks for, as a user who agrees.
 * Steps: tap:ID (tap the view with that id name; in the dialog on top if one shows; in a list, the first
 * row), type:ID=TEXT (%20 for a space), back, wait:MILLIS,
 * data:PATH (load the stand-in watch's data file), scan[:NAME@ADDRESS] (deliver the stand-in watch as a
 * BLE scan result to the app's running scan), key:N (press a key on the watch, e.g. 1 find phone,
 * 3 camera), server:down, server:up, code:ID=EMAIL (type the verify code last mailed to EMAIL into a view),
 * hold:ID=MILLIS (press and hold), drag:ID=DX,DY (press at the middle, move by DX,DY pixels in ten moves over
 * 200 ms, release), touch:ID=X,Y (press and release at X,Y pixels in the view), enter:ID (press Enter in it),
 * pick:PATH (the gallery or camera the app waits on gives back that image file), gps:LAT,LON (a GPS fix),
 * steps:N (the step counter counts N more steps), notify:PACKAGE=TITLE/TEXT (another app posts a
 * notification; the first grants the app notification access), relaunch (every screen closes and the
 * launcher starts again; the app's data stays).
 * Views are looked up in the dialog on top, if one shows, then in the screen; ID#N is the N-th view with
 * that id (ID is ID#1). Touches go to the view's own touch handling. An intent for no screen of the app
 * (share sheet, gallery, camera, settings) is printed; a screen started for a result hands its result back
 * when it finishes. New toasts are printed after each step.
 */
public class StartRunner {
    /**
     * Set by main and read by the static methods below; those run in the system class loader,
     * where this field holds the started server.
     */
    static ServerStandIn server;
    public static void main(String[] args) throws Exception {
        // Robolectric loads the host in its own class loader: the steps go through a system property.
        System.setProperty("start.steps", String.join("\n", args));
        server = AppTestSupport.startServer();
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Called by reflection from Host through the system class loader, so it acts on the server
     * started in main.
     */
    public static void shutdown() {
        server.setDown(true);
    }

    public static String lastCode(String email) {
        return server.lastCode(email);
    }

    public static void restart() {
        server.setDown(false);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        /**
         * The screens in start order; the last entry is the top of the stack.
         */
        private final List<ActivityController<?>> started = new ArrayList<>();
        /**
         * Screens paused and stopped under a newer one. follow restarts one when it is uncovered;
         * close does not stop it a second time.
         */
        private final java.util.Set<ActivityController<?>> stopped = new java.util.HashSet<>();
        /** The screen that started each screen for a result. */
        private final java.util.Map<ActivityController<?>, Activity> resultTo = new java.util.HashMap<>();
        /** The intent for no screen of the app that waits for a result, and the screen that sent it. */
        private ShadowActivity.IntentForResult pending;
        private Activity pendingFrom;
        /**
         * Numbers the PNGs, and also serves as the id of each posted notification.
         */
        private int shot;
        /**
         * How many of the application's shown toasts are already printed, so each toast is printed
         * once.
         */
        private int toasts;
        private Location lastFix;
        private Sensor stepCounter;
        /**
         * Running total since the phone started, because a step counter reports totals and not
         * increments.
         */
        private int stepCount;
        private NotificationListenerService listener;

        @Test
        public void run() throws Exception {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS);
            // All requested permissions are granted before the first screen starts, so no
            // permission dialog shows.
            Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
            HostBluetooth.switchOn(app);
            // The phone has a step counter.
            stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
            Shadows.shadowOf((SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE)).addSensor(stepCounter);
            // listFiles gives null while target/screens does not exist yet, as on a first run.
            File[] old = new File("target/screens").listFiles();
            for (int i = 0; old != null && i < old.length; i++) {
                old[i].delete();
            }
            launch(app);
            // Services the launcher asked for start only after it is set up.
            AppTestSupport.startRequestedServices();
            show("start");
            for (String step : System.getProperty("start.steps", "").split("\n")) {
                if (step.isEmpty()) {
                    continue;
                }
                Activity top = top();
                if (step.startsWith("tap:")) {
                    View view = find(top, step.substring(4));
                    // A tap on a part that takes no clicks (a list row's text) goes to the nearest one that does;
                    // in a grid or list that hands out item clicks, it is a click on that item.
                    while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                        view = (View) view.getParent();
                    }
                    if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                        AdapterView<?> items = (AdapterView<?>) view.getParent();
                        int position = items.getPositionForView(view);
                        items.performItemClick(view, position, items.getItemIdAtPosition(position));
                    } else {
                        view.performClick();
                    }
                } else if (step.startsWith("type:")) {
                    // Limit 2 lets the text hold '=' too.
                    String[] idText = step.substring(5).split("=", 2);
                    ((EditText) find(top, idText[0])).setText(idText[1].replace("%20", " "));
                } else if (step.startsWith("hold:")) {
                    String[] idMillis = step.substring(5).split("=", 2);
                    View view = find(top, idMillis[0]);
                    touch(view, view.getWidth() / 2f, view.getHeight() / 2f, 0, 0, Long.parseLong(idMillis[1]));
                } else if (step.startsWith("drag:")) {
                    // Splitting on '=' and ',' gives [id, dx, dy]; a leading minus stays with its
                    // number.
                    String[] idMove = step.substring(5).split("[=,]");
                    View view = find(top, idMove[0]);
                    touch(view, view.getWidth() / 2f, view.getHeight() / 2f, Float.parseFloat(idMove[1]), Float.parseFloat(idMove[2]), 0);
                } else if (step.startsWith("touch:")) {
                    String[] idPoint = step.substring(6).split("[=,]");
                    touch(find(top, idPoint[0]), Float.parseFloat(idPoint[1]), Float.parseFloat(idPoint[2]), 0, 0, 0);
                } else if (step.startsWith("enter:")) {
                    View view = find(top, step.substring(6));
                    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                } else if (step.startsWith("pick:")) {
                    // The gallery gives back the file's Uri; the camera writes the image where the app asked, and
                    // gives up if the app's provider does not open that place.
                    File image = new File(step.substring(5));
                    // A pick: step needs an intent for result recorded by follow; only the latest
                    // one is kept.
                    Uri output = pending.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                    int result = Activity.RESULT_OK;
                    if (output != null) {
                        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                            Files.copy(image.toPath(), out);
                        } catch (RuntimeException e) {
                            System.out.println("  camera: the app's provider does not open " + output + ": " + e.getMessage());
                            result = Activity.RESULT_CANCELED;
                        }
                    }
                    // The gallery answers with the file's Uri as data. The camera answers with no
                    // data, because the image is already at EXTRA_OUTPUT.
                    Shadows.shadowOf(pendingFrom).receiveResult(pending.intent, result, output != null ? null : new Intent().setData(Uri.fromFile(image)));
                    pending = null;
                } else if (step.startsWith("gps:")) {
                    // A fix as the GPS provider gives it, with the speed it measured (here: from the last fix);
                    // it becomes the last known location and goes to the app's listeners.
                    String[] latLon = step.substring(4).split(",");
                    Location fix = new Location(LocationManager.GPS_PROVIDER);
                    fix.setLatitude(Double.parseDouble(latLon[0]));
                    fix.setLongitude(Double.parseDouble(latLon[1]));
                    fix.setAccuracy(5);
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    // Metres per second: for 50 m over 10 000 ms, 50 * 1000 / 10000 = 5. The
                    // max(1, ...) keeps two fixes in the same millisecond from dividing by zero.
                    fix.setSpeed(lastFix == null ? 0 : lastFix.distanceTo(fix) * 1000f / Math.max(1, fix.getTime() - lastFix.getTime()));
                    Shadows.shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
                    lastFix = fix;
                } else if (step.startsWith("steps:")) {
                    // The counter reports the steps since the phone started.
                    stepCount += Integer.parseInt(step.substring(6));
                    Shadows.shadowOf((SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE))
                            .sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(new float[]{stepCount}).build());
                } else if (step.startsWith("notify:")) {
                    // %20 is replaced before splitting. Limit 3 gives [package, title, text], so
                    // the text may hold '/' or '='. The title may hold neither.
                    String[] appTitleText = step.substring(7).replace("%20", " ").split("[=/]", 3);
                    if (listener == null) {
                        listener = bindListener(app);
                    }
                    Notification notification = new Notification.Builder(app, "host").setSmallIcon(android.R.drawable.ic_dialog_info)
                            .setContentTitle(appTitleText[1]).setContentText(appTitleText[2]).build();
                    // The package is both package and op package. Using shot as the id gives
                    // notifications from different steps different ids.
                    listener.onNotificationPosted(new StatusBarNotification(appTitleText[0], appTitleText[0], shot, null, 10100, 0,
                            notification, android.os.Process.myUserHandle(), null, System.currentTimeMillis()));
                } else if (step.equals("relaunch")) {
                    // Every screen closes, as when the user swipes the app away, and the launcher starts it again
                    // in the same process: its database and settings stay.
                    for (int i = started.size() - 1; i >= 0; i--) {
                        ((Activity) started.get(i).get()).finish();
                        // close stops the screen unless it is already stopped, then destroys it.
                        close(started.get(i));
                    }
                    started.clear();
                    resultTo.clear();
                    launch(app);
                } else if (step.equals("back")) {
                    top.onBackPressed();
                } else if (step.startsWith("code:")) {
                    String[] idEmail = step.substring(5).split("=", 2);
                    // The server lives in the system class loader; this class as loaded by
                    // Robolectric has its own static field, which holds no server.
                    Class<?> outer = ClassLoader.getSystemClassLoader().loadClass(StartRunner.class.getName());
                    ((EditText) find(top, idEmail[0])).setText((String) outer.getDeclaredMethod("lastCode", String.class).invoke(null, idEmail[1]));
                } else if (step.startsWith("data:")) {
                    StandInWatch.get().load(new File(step.substring(5)));
                } else if (step.startsWith("scan")) {
                    String[] nameAddress = step.startsWith("scan:") ? step.substring(5).split("@", 2)
                            : new String[]{System.getProperty("watch.name", "AcmeWatch"), System.getProperty("watch.address", "A1:B2:C3:D4:E5:F6")};
                    System.out.println("  scan results delivered: " + HostBluetooth.deliverScanResult(top, nameAddress[0], nameAddress[1]));
                } else if (step.startsWith("key:")) {
                    StandInWatch.get().pressKey(Integer.parseInt(step.substring(4)));
                } else if (step.equals("server:down")) {
                    serverControl("shutdown");
                } else if (step.equals("server:up")) {
                    serverControl("restart");
                } else if (step.startsWith("wait:")) {
                    pass(Long.parseLong(step.substring(5)));
                } else {
                    // An unknown step fails the whole run rather than being skipped.
                    throw new IllegalArgumentException("unknown step " + step);
                }
                // Screens started by the step open before the screen is drawn and printed.
                follow();
                show(step);
            }
        }

        /** Starts the manifest's launcher activity. */
        private void launch(android.app.Application app) throws Exception {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Loaded in Robolectric's class loader, the one the app's classes run in.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            started.add(Robolectric.buildActivity(launcher, launch).setup());
        }

        /**
         * The time passes on the app's clock and in real time, so the app's background threads (watch
         * events, downloads) go on too.
         */
        private void pass(long millis) throws InterruptedException {
            // Goes in 10 ms slices, the last one shorter: 25 ms gives 10, 10 and 5. Zero passes no
            // time.
            for (long passed = 0; passed < millis; passed += 10) {
                ShadowLooper.idleMainLooper(Math.min(10, millis - passed), java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(Math.min(10, millis - passed));
            }
        }

        /**
         * A finger on the view: down at (x, y) of the view, held for hold ms, moved by (dx, dy) in ten moves
         * 20 ms apart, and up; the view's own touch handling takes the events.
         */
        private void touch(View view, float x, float y, float dx, float dy, long hold) throws InterruptedException {
            // Every event of the gesture carries this down time, as one gesture.
            long down = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            pass(hold);
            // With no move, only down and up are sent; hold: and touch: differ only in hold.
            for (int i = 1; i <= 10 && (dx != 0 || dy != 0); i++) {
                pass(20);
                // Each move is one tenth more: for dx = 100 the x offsets are 10, 20 … 100.
                view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        }

        /**
         * What Android does once the user grants the app notification access in the phone's settings: it
         * records the access and binds the app's notification listener.
         */
        private NotificationListenerService bindListener(android.app.Application app) throws Exception {
            Intent bind = new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName());
            // Takes the app's first notification listener service; the app has to declare one.
            android.content.pm.ServiceInfo info = app.getPackageManager().queryIntentServices(bind, 0).get(0).serviceInfo;
            // The secure setting Android keeps the granted listeners in, as flattened component
            // names.
            Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", new android.content.ComponentName(info.packageName, info.name).flattenToString());
            NotificationListenerService service = (NotificationListenerService) Robolectric.buildService(Class.forName(info.name).asSubclass(android.app.Service.class), bind).create().get();
            service.onListenerConnected();
            return service;
        }

        /** The server stand-in runs outside Robolectric's class loader: reach it through that loader. */
        private void serverControl(String action) throws Exception {
            Class<?> outer = ClassLoader.getSystemClassLoader().loadClass(StartRunner.class.getName());
            outer.getDeclaredMethod(action).invoke(null);
        }

        /**
         * Starts the activities that the last one started, as Android would: the screen below pauses and
         * stops under the new one; finished screens go, and the screen they uncover comes back.
         */
        private void follow() throws Exception {
            // Idles first, so starts the step posted to the main looper have been issued.
            ShadowLooper.idleMainLooper();
            AppTestSupport.startRequestedServices();
            ShadowActivity.IntentForResult next;
            // Drains every start the top screen made, not just the first.
            while ((next = Shadows.shadowOf(top()).getNextStartedActivityForResult()) != null) {
                ActivityController<?> below = started.get(started.size() - 1);
                if (next.intent.getComponent() == null) {
                    // For the phone's own screens (share sheet, gallery, camera, settings): printed; a pick: step
                    // answers one that waits for a result.
                    printIntent(next.intent);
                    // A plain startActivity records -1; only starts for a result are kept for a
                    // pick: step.
                    if (next.requestCode >= 0) {
                        pending = next;
                        pendingFrom = top();
                    }
                    continue;
                }
                try {
                    Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                    started.add(Robolectric.buildActivity(type, next.intent).setup());
                    if (next.requestCode >= 0) {
                        // The screen that was on top when the request was made gets the result.
                        resultTo.put(started.get(started.size() - 1), (Activity) below.get());
                    }
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                // add is false if the screen is already stopped, so it is not paused and stopped
                // twice.
                if (stopped.add(below)) {
                    below.pause().stop();
                }
                ShadowLooper.idleMainLooper();
            }
            // Stops at one screen left: the launcher screen stays in the stack even while
            // finishing.
            for (int i = started.size() - 1; i >= 0 && started.size() > 1; i--) {
                ActivityController<?> controller = started.get(i);
                if (((Activity) controller.get()).isFinishing()) {
                    close(controller);
                    started.remove(i);
                    Activity starter = resultTo.remove(controller);
                    if (starter != null) {
                        ShadowActivity done = Shadows.shadowOf((Activity) controller.get());
                        // Delivered before the uncovered screen resumes, as Android orders it.
                        Shadows.shadowOf(starter).receiveResult(((Activity) controller.get()).getIntent(), done.getResultCode(), done.getResultIntent());
                    }
                    ShadowLooper.idleMainLooper();
                }
            }
            ActivityController<?> last = started.get(started.size() - 1);
            if (stopped.remove(last)) {
                // The newly uncovered top screen restarts and resumes.
                last.restart().resume();
                ShadowLooper.idleMainLooper();
            }
            // A result or the resume may have started another screen; that one is followed too.
            if (Shadows.shadowOf(top()).peekNextStartedActivityForResult() != null) {
                follow();
            }
        }

        /** Stops the screen, unless it already is, and destroys it. */
        private void close(ActivityController<?> controller) {
            // remove is true when follow already stopped this screen, so only destroy is left.
            if (!stopped.remove(controller)) {
                controller.pause().stop();
            }
            controller.destroy();
        }

        /** An intent for no screen of the app: its action and data, and the file it shares with its size. */
        private void printIntent(Intent intent) throws Exception {
            // A chooser wraps the share intent in EXTRA_INTENT; the wrapped one is printed.
            Intent offered = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            Intent shown = offered != null ? offered : intent;
            Uri stream = shown.getParcelableExtra(Intent.EXTRA_STREAM);
            String file = "";
            if (stream != null) {
                // The whole stream is read, only to print its size.
                try (InputStream in = top().getContentResolver().openInputStream(stream)) {
                    file = " file " + stream + " (" + in.readAllBytes().length + " bytes)";
                } catch (RuntimeException e) {
                    file = " file " + stream + " (the app's provider does not open it: " + e.getMessage() + ")";
                }
            }
            System.out.println("  [intent] " + shown.getAction() + (shown.getData() != null ? " " + shown.getData() : "") + file);
        }

        private Activity top() {
            for (int i = started.size() - 1; i >= 0; i--) {
                Activity activity = (Activity) started.get(i).get();
                // Finishing screens are skipped, but the root is returned even while it finishes.
                if (!activity.isFinishing() || i == 0) {
                    return activity;
                }
            }
            return (Activity) started.get(0).get();
        }

        /** The view with that id name, or the N-th one for ID#N: the dialog's views first, then the screen's. */
        private View find(Activity activity, String idName) {
            // ID#N counts from 1: btn#2 is the second match.
            String[] idNth = idName.split("#");
            int id = activity.getResources().getIdentifier(idNth[0], "id", activity.getPackageName());
            List<View> views = new ArrayList<>();
            // Dialog views come first, so a plain ID prefers the dialog's view.
            if (dialog() != null) {
                withId(dialog().getWindow().getDecorView(), id, views);
            }
            withId(activity.getWindow().getDecorView(), id, views);
            int nth = idNth.length > 1 ? Integer.parseInt(idNth[1]) : 1;
            if (views.size() < nth) {
                throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
            }
            return views.get(nth - 1);
        }

        /**
         * Depth first, parent before children, in child order; this fixes which view is ID#N.
         */
        private void withId(View view, int id, List<View> views) {
            if (view.getId() == id) {
                views.add(view);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, views);
            }
        }

        /** The dialog on top of the screen, if one is showing. */
        private Dialog dialog() {
            // Only the latest dialog counts; an older one still showing under it is ignored.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        }

        /** Draws the screen and the dialog on top, as the phone does after each change, then shows them. */
        private void show(String step) throws Exception {
            Activity activity = top();
            View root = activity.getWindow().getDecorView();
            System.out.println("== after " + step + ": " + activity.getClass().getSimpleName());
            // A screen not laid out yet has size 0; 1080×1920 is used then.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog() != null) {
                // The dialog's window where the phone puts it; for its views this may be their first draw.
                View window = dialog().getWindow().getDecorView();
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                // Moves the canvas to the dialog window's place on the screen.
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
            }
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            if (dialog() != null) {
                texts.add("[dialog]");
                collect(dialog().getWindow().getDecorView(), texts);
            }
            List<android.widget.Toast> shown = Shadows.shadowOf(activity.getApplication()).getShownToasts();
            for (; toasts < shown.size(); toasts++) {
                // The toast's text is read from a field of its shadow.
                texts.add("[toast] " + ReflectionHelpers.getField(Shadows.shadowOf(shown.get(toasts)), "text"));
            }
            for (String text : texts) {
                System.out.println("  " + text);
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            // Shot 3 after tap:btn_ok gives 03-tap_btn_ok.png. %02d keeps the names in order up to
            // 99.
            File file = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_]", "_")));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  [screen: " + file.getPath() + "]");
        }

        private void collect(View view, List<String> texts) {
            // A hidden view's whole subtree is left out of the printed texts.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), texts);
                }
            }
        }
    }
}
