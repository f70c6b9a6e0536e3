package com.brilanex.project;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not a test): starts the app in Robolectric from the manifest's launcher, follows
 * the steps given as arguments, and after each step prints the visible texts of the screen and writes
 * a PNG of it into target/screens.
 * Before the app starts it starts the server stand-in on 127.0.0.1 and points the app's host settings at it,
 * and grants the permissions the manifest asks for, as a user who agrees.
 * Steps: tap:ID (tap the view with that id name; in the dialog on top if one shows; in a list, the first
 * row), type:ID=TEXT (%20 for a space), back, wait:MILLIS,
 * data:PATH (load the stand-in watch's data file), scan[:NAME@ADDRESS] (deliver the stand-in watch as a
 * BLE scan result to the app's running scan), key:N (press a key on the watch, e.g. 1 find phone,
 * 3 camera), server:down, server:up, code:ID=EMAIL (type the verify code last mailed to EMAIL into a view).
 * Views are looked up in the dialog on top, if one shows, then in the screen; toasts are printed.
 */
public class StartRunner {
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
        private final List<ActivityController<?>> started = new ArrayList<>();
        private final java.util.Set<ActivityController<?>> stopped = new java.util.HashSet<>();
        private int shot;
        private String lastToast;

        @Test
        public void run() throws Exception {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS);
            Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
            HostBluetooth.switchOn(app);
            android.content.Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            started.add(Robolectric.buildActivity(launcher, launch).setup());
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
                    String[] idText = step.substring(5).split("=", 2);
                    ((EditText) find(top, idText[0])).setText(idText[1].replace("%20", " "));
                } else if (step.equals("back")) {
                    top.onBackPressed();
                } else if (step.startsWith("code:")) {
                    String[] idEmail = step.substring(5).split("=", 2);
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
                    // The time passes on the app's clock and in real time, so the app's background
                    // threads (watch events, downloads) go on too.
                    long millis = Long.parseLong(step.substring(5));
                    for (long passed = 0; passed < millis; passed += 10) {
                        ShadowLooper.idleMainLooper(Math.min(10, millis - passed), java.util.concurrent.TimeUnit.MILLISECONDS);
                        Thread.sleep(Math.min(10, millis - passed));
                    }
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
                follow();
                show(step);
            }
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
            ShadowLooper.idleMainLooper();
            AppTestSupport.startRequestedServices();
            android.content.Intent next;
            while ((next = Shadows.shadowOf(top()).getNextStartedActivity()) != null) {
                ActivityController<?> below = started.get(started.size() - 1);
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    started.add(Robolectric.buildActivity(type, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                if (stopped.add(below)) {
                    below.pause().stop();
                }
                ShadowLooper.idleMainLooper();
            }
            for (int i = started.size() - 1; i >= 0 && started.size() > 1; i--) {
                ActivityController<?> controller = started.get(i);
                if (((Activity) controller.get()).isFinishing()) {
                    if (!stopped.remove(controller)) {
                        controller.pause().stop();
                    }
                    controller.destroy();
                    started.remove(i);
                    ShadowLooper.idleMainLooper();
                }
            }
            ActivityController<?> last = started.get(started.size() - 1);
            if (stopped.remove(last)) {
                last.restart().resume();
                ShadowLooper.idleMainLooper();
            }
        }

        private Activity top() {
            for (int i = started.size() - 1; i >= 0; i--) {
                Activity activity = (Activity) started.get(i).get();
                if (!activity.isFinishing() || i == 0) {
                    return activity;
                }
            }
            return (Activity) started.get(0).get();
        }

        private View find(Activity activity, String idName) {
            int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
            View view = id == 0 || dialog() == null ? null : dialog().getWindow().getDecorView().findViewById(id);
            if (view == null && id != 0) {
                view = activity.getWindow().getDecorView().findViewById(id);
            }
            if (view == null) {
                throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
            }
            return view;
        }

        /** The dialog on top of the screen, if one is showing. */
        private Dialog dialog() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        }

        private void show(String step) throws Exception {
            Activity activity = top();
            View root = activity.getWindow().getDecorView();
            System.out.println("== after " + step + ": " + activity.getClass().getSimpleName());
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            if (dialog() != null) {
                texts.add("[dialog]");
                collect(dialog().getWindow().getDecorView(), texts);
            }
            for (String text : texts) {
                System.out.println("  " + text);
            }
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_]", "_")));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  [screen: " + file.getPath() + "]");
        }

        private void collect(View view, List<String> texts) {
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
