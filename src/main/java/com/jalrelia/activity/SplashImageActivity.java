/*
 * Shows the splash image saved by the launch refresh, then opens MainActivity after the cached
 * delay. The density code selects which saved file is shown: FIRST_IMAGE_PATH for the standard
 * density and SECOND_IMAGE_PATH otherwise, with bh as the placeholder while Glide loads. run is
 * the only way out and is posted on the handler that onDestroy clears.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrelia.R;

import java.io.File;

import app.util.AppConstants;
import app.util.AppUtils;

import com.bumptech.glide.Glide;

public class SplashImageActivity extends AppCompatActivity implements Runnable {
    ImageView splashImageView;
    /**
     * This initial value is replaced in showSplashImage before it is ever parsed.
     */
    String delayMillis = "1000";
    Activity activity;
    private Handler handler;

    private void showSplashImage() {
        // The delay is read as a String. The empty default or any non-numeric value makes
        // parseLong fail, so the run is posted without a delay.
        delayMillis = (String) AppUtils.getPref(activity, AppConstants.SPLASH_DELAY, "");

        // STANDARD_DENSITY is also the default here when no code is stored.
        if ((int) AppUtils.getPref(activity, AppConstants.DENSITY_CODE, AppConstants.STANDARD_DENSITY) == AppConstants.STANDARD_DENSITY) {
            String splashImagePath = (String) AppUtils.getPref(activity, AppConstants.FIRST_IMAGE_PATH, "");

            handler = new Handler();
            Glide.with(activity)
                    .load(new File(splashImagePath))
                    .centerCrop()
                    .placeholder(R.drawable.bh)
                    .into(splashImageView);

            try {
                // For example, a stored "3000" posts run three seconds later.
                long delay = Long.parseLong(delayMillis);
                handler.postDelayed(this, delay);
            } catch (NumberFormatException nfe) {
                System.out.println("not a number");
                handler.post(this);
            }
        } else {
            String splashImagePath = (String) AppUtils.getPref(activity, AppConstants.SECOND_IMAGE_PATH, "");

            handler = new Handler();
            Glide.with(activity)
                    .load(new File(splashImagePath))
                    .centerCrop()
                    .placeholder(R.drawable.bh)
                    .into(splashImageView);
            try {
                long delay = Long.parseLong(delayMillis);
                handler.postDelayed(this, delay);
            } catch (NumberFormatException nfe) {
                System.out.println("not a number");
                handler.post(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_image);
        activity = this;
        splashImageView = (ImageView) findViewById(R.id.imageViewSplash);

        showSplashImage();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending run so that a destroyed activity does not still open MainActivity.
        if (handler != null) {
            handler.removeCallbacks(this);
        }
        super.onDestroy();
    }

    @Override
    public void run() {
        AppUtils.openActivity(SplashImageActivity.this, MainActivity.class);
        finish();
    }
}
