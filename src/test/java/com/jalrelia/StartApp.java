package com.jalrelia;

import android.app.Activity;
import android.content.Intent;

import com.jalrelia.activity.MainActivity;
import com.jalrelia.activity.SpashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not one of the tests): starts the app in Robolectric from its launcher
 * against the API server's stand-in, lets the start chain run to the main screen, and saves a PNG of
 * each screen reached under target/screens.
 */
@RunWith(JalreliaTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + JalreliaTestRunner.standIn().baseUrl());
        AppDriver.grantPermissions();
        AppDriver driver = new AppDriver();
        Activity activity = driver.start(SpashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        int n = 1;
        while (activity != null) {
            AppDriver.settle(1500);
            String name = activity.getClass().getSimpleName();
            System.out.println("Screen " + n + ": " + activity.getClass().getName()
                    + " -> " + driver.screenshot(n + "-" + name).getPath());
            if (activity instanceof MainActivity) {
                break;
            }
            activity = driver.followNext(15000);
            n++;
        }
    }
}
