package com.brilanex.project;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not a test): starts the app in Robolectric from the manifest's launcher, follows
 * the steps given as arguments, and after each step prints the visible texts of the screen and writes
 * a PNG of it into target/screens.
 * Steps: tap:ID (tap the view with that id name), type:ID=TEXT (%20 for a space), back, wait:MILLIS.
 */
public class StartRunner {
    public static void main(String[] args) {
        // Robolectric loads the host in its own class loader: the steps go through a system property.
        System.setProperty("start.steps", String.join("\n", args));
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        private final List<ActivityController<?>> started = new ArrayList<>();
        private int shot;

        @Test
        public void run() throws Exception {
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            android.content.Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            started.add(Robolectric.buildActivity(launcher, launch).setup());
            show("start");
            for (String step : System.getProperty("start.steps", "").split("\n")) {
                if (step.isEmpty()) {
                    continue;
                }
                Activity top = top();
                if (step.startsWith("tap:")) {
                    find(top, step.substring(4)).performClick();
                } else if (step.startsWith("type:")) {
                    String[] idText = step.substring(5).split("=", 2);
                    ((EditText) find(top, idText[0])).setText(idText[1].replace("%20", " "));
                } else if (step.equals("back")) {
                    top.onBackPressed();
                } else if (step.startsWith("wait:")) {
                    ShadowLooper.idleMainLooper(Long.parseLong(step.substring(5)), java.util.concurrent.TimeUnit.MILLISECONDS);
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
                follow();
                show(step);
            }
        }

        /** Starts the activities that the last one started, as Android would. */
        private void follow() {
            ShadowLooper.idleMainLooper();
            android.content.Intent next;
            while ((next = Shadows.shadowOf(top()).getNextStartedActivity()) != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    started.add(Robolectric.buildActivity(type, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                ShadowLooper.idleMainLooper();
            }
            while (started.size() > 1 && top().isFinishing()) {
                started.remove(started.size() - 1).pause().stop().destroy();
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
            View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
            if (view == null) {
                throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
            }
            return view;
        }

        private void show(String step) throws Exception {
            Activity activity = top();
            View root = activity.getWindow().getDecorView();
            System.out.println("== after " + step + ": " + activity.getClass().getSimpleName());
            List<String> texts = new ArrayList<>();
            collect(root, texts);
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
