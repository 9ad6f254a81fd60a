package com.jalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrelia.activity.MainActivity;
import com.jalrelia.activity.MitaNexInfoChooserActivity;
import com.jalrelia.firebase.MyFirebaseMessagingService;
import com.jalrelia.fragment.NotificationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;
import standin.ApiStandIn;

/**
 * The app's background work: push messages, the device token, usage statistics and screen views.
 */
@RunWith(JalreliaTestRunner.class)
public class BackgroundJobsTest {

    /** Gives this test's device its own ANDROID_ID, so its rows at the shared stand-in are its own. */
    private static String newDevice() {
        // The "w1-" prefix plus a random UUID gives a different id on every call, so no earlier
        // row can share it.
        String id = "w1-" + UUID.randomUUID();
        Settings.Secure.putString(AppDriver.app().getContentResolver(), Settings.Secure.ANDROID_ID, id);
        return id;
    }

    /** The values of one field of the stand-in's rows that this device sent. */
    private static List<String> sent(String table, String deviceId, String field) throws Exception {
        List<String> out = new ArrayList<>();
        // Rows lacking a DeviceId field are skipped, and matches keep the order StartTest.rows
        // returns them in.
        for (JsonElement e : StartTest.rows(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("DeviceId") && deviceId.equals(row.get("DeviceId").getAsString())) {
                out.add(row.get(field).getAsString());
            }
        }
        return out;
    }

    @Test
    public void pushMessageShowsNotificationThatOpensTheList() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);

        // A message with no data payload must post nothing, so the manager's count stays 0.
        service.onMessageReceived(new RemoteMessage.Builder("jalrelia@fcm.googleapis.com").build());
        assertEquals(0, shadowOf(manager).size());

        // With a "default" data entry, its value becomes the text of the first posted
        // notification, which sits on channel "10001" at default importance.
        service.onMessageReceived(new RemoteMessage.Builder("jalrelia@fcm.googleapis.com")
                .addData("default", "Onion arrivals are up at Pune").build());
        Notification n = shadowOf(manager).getNotification(0);
        assertEquals("Onion arrivals are up at Pune", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("10001", n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("10001").getImportance());

        // Firing the content intent records an activity start on the shadow application, and that
        // exact intent is handed to MainActivity, just as a tap would hand it over.
        n.contentIntent.send();
        Intent tapped = shadowOf(AppDriver.app()).getNextStartedActivity();
        MainActivity main = new AppDriver().start(MainActivity.class, tapped);
        AppDriver.settle(2000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.base_framelayout) instanceof NotificationFragment);
        RecyclerView list = main.findViewById(R.id.notification_recyclerview);
        // The list holds at most ten entries: 25 stored notifications expect 10 items, while 4
        // expect 4.
        assertEquals(Math.min(10, StartTest.rows("Notifications").size()), list.getAdapter().getItemCount());
    }

    @Test
    public void deviceRegistersOncePerInstallAndAgainWithANewToken() throws Exception {
        ApiStandIn standIn = JalreliaTestRunner.standIn();
        String device = newDevice();
        AppDriver driver = new AppDriver();
        driver.startToMainScreen();
        // The first start must leave exactly one DeviceTokens row for this fresh device.
        assertEquals(1, sent("DeviceTokens", device, "DeviceType").size());
        int registrations = standIn.hits("SetToken");

        // Even with LAST_INIT_DATE backdated, the next start must not call SetToken again.
        AppUtils.putPref(driver.current(), AppConstants.LAST_INIT_DATE, "01/01/2000");
        driver.startToMainScreen();
        assertEquals(registrations, standIn.hits("SetToken"));

        String token = "fcm-" + UUID.randomUUID();
        // onNewToken stores the token under TOKEN_ID, and only the following start sends it: one
        // more SetToken hit, leaving the device's TokenId values equal to just this token.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken(token);
        assertEquals(token, AppUtils.getPref(AppDriver.app(), AppConstants.TOKEN_ID, ""));
        driver.startToMainScreen();
        assertEquals(registrations + 1, standIn.hits("SetToken"));
        assertEquals(List.of(token), sent("DeviceTokens", device, "TokenId"));
    }

    @Test
    public void screensSendUsageStatistics() throws Exception {
        String device = newDevice();
        AppDriver driver = new AppDriver();
        MainActivity main = driver.startToMainScreen();
        RecyclerView tiles = main.findViewById(R.id.dashboard_recyclerview);
        // Tile 0 opens the chooser, and its state-info entry opens the next screen; the settle
        // gives their statistics requests time to arrive.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity chooser = driver.followNext(3000);
        assertTrue(chooser instanceof MitaNexInfoChooserActivity);
        chooser.findViewById(R.id.relStateInfo).performClick();
        assertNotNull(driver.followNext(3000));
        AppDriver.settle(2000);

        List<String> pages = sent("Statistics", device, "PageName");
        assertTrue(pages.toString(), pages.contains(AppConstants2.DEVICE_INFO));
        assertTrue(pages.toString(), pages.contains(AppConstants2.SCREEN_ARRIVAL_PRICE));
    }

    @Test
    public void dashboardScreenViewGoesToFirebaseAnalytics() throws Exception {
        // Setting tag "FA" loggable at VERBOSE makes Log.isLoggable pass for it, so Firebase
        // Analytics's verbose lines are recorded by ShadowLog.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        new AppDriver().startToMainScreen();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            // The |= keeps the flag true once any FA line names the DashBoard_Test screen view.
            logged |= item.msg.contains("Logging screen view with name, class: DashBoard_Test, screen");
        }
        assertTrue("Firebase Analytics took the dashboard's screen view", logged);
    }
}
