package com.jalrelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.AppConstants;
import com.jalrelia.activity.MainActivity;
import com.jalrelia.activity.SpashScreenActivity;
import com.jalrelia.activity.UserLogin;

/**
 * Drives the app the way time and a user would under Robolectric: lets the main looper and the
 * network threads run, follows the activities the app starts, and saves what a screen shows.
 */
public final class AppDriver {

    private ActivityController<? extends Activity> controller;
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants what the user grants when the splash asks. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.POST_NOTIFICATIONS);
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        if (controller != null) below.push(controller);
        controller = c;
        return c.get();
    }

    /** Presses back: the current screen closes and the one it was opened from comes back to the front. */
    public Activity back() {
        current().onBackPressed();
        controller = below.pop();
        controller.pause().resume();
        settle(500);
        return controller.get();
    }

    public Activity current() {
        return controller.get();
    }

    /** Lets time pass: the main looper runs what is due, network replies come in. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Lets time pass until the app starts an activity, starts it as the system would and returns it,
     * or returns null when nothing was started within timeoutMillis.
     */
    public Activity followNext(long timeoutMillis) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            settle(200);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                return start(cls, next);
            }
        }
        return null;
    }

    /** Lets time pass until the condition holds on the current activity. */
    public boolean waitFor(Predicate<Activity> condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            settle(200);
            if (condition.test(current())) {
                return true;
            }
        }
        return condition.test(current());
    }

    /** Opens the launcher as the home screen does and follows the app's own chain to MainActivity. */
    public MainActivity startToMainScreen() throws ClassNotFoundException {
        grantPermissions();
        Activity activity = start(SpashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        while (activity != null && !(activity instanceof MainActivity)) {
            activity = followNext(15000);
        }
        if (activity == null) {
            throw new AssertionError("the start chain stopped before the main screen");
        }
        settle(1000);
        return (MainActivity) activity;
    }

    /**
     * Logs in on the app's own login screen as a user does: user name, password and the captcha the
     * screen shows, then submit. The screen is opened with the extra the app sends (APMC staff or
     * buyer/seller); returns the login activity after the reply came in.
     */
    public UserLogin logIn(boolean apmcUser, String userName, String password) {
        Intent intent = new Intent(app(), UserLogin.class).putExtra(AppConstants.EXTRA_APMC_LOGIN, apmcUser);
        UserLogin login = start(UserLogin.class, intent);
        ((EditText) login.findViewById(R.id.login_edtUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.login_edtPassword)).setText(password);
        String captcha = ((TextView) login.findViewById(R.id.txtcaptcha)).getText().toString();
        ((EditText) login.findViewById(R.id.edtcapctha)).setText(captcha);
        login.findViewById(R.id.login_btnSubmit).performClick();
        settle(2000);
        return login;
    }

    /** Saves the screen of the current activity as a PNG (needs Robolectric's native graphics mode). */
    public File screenshot(String name) throws IOException {
        View root = current().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
