/*
 * Robolectric tests for the settings screen, driving its widgets through the static fields of
 * Global_Constants. They check the state the screen writes to the "MyPrefs" preferences under
 * "toggleButton" and "time", and the services and activities it starts or stops. Each test opens a
 * new MainActivity, so the static fields point at that instance's views. assertStarted is shared
 * with ApplistActivityTest, which needs the same next-screen check.
 */
package com.valrera.ironman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SpinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file name and keys must match the ones MainActivity reads and writes, or the assertions
     * read defaults.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * This consumes the next started intent, so calling it twice expects two starts.
     */
    static void assertStarted(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /**
     * txt_service is left out on purpose: after a reopen it can differ from the other three
     * controls.
     */
    private static void assertControls(int visibility) {
        assertEquals(visibility, Global_Constants.interval_choose.getVisibility());
        assertEquals(visibility, Global_Constants.btn_apply.getVisibility());
        assertEquals(visibility, Global_Constants.txt_interval.getVisibility());
    }

    @Test
    public void switchingOnAndApplyingSavesTheIntervalAndStartsTheService() {
        MainActivity activity = open();
        Global_Constants.switchButton.setChecked(true);
        // The default is false, so a missing key fails the check instead of passing it.
        assertTrue(prefs.getBoolean("toggleButton", false));
        assertControls(View.VISIBLE);
        assertTrue(Global_Constants.btn_apply.isEnabled());

        // Entry 1 must save 5 as the minute count; the order of the interval entries is part of
        // this contract.
        Global_Constants.interval_choose.setSelection(1);
        Global_Constants.btn_apply.performClick();
        assertEquals(5, prefs.getInt("time", 0));
        assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertFalse(Global_Constants.interval_choose.isEnabled());
        assertFalse(Global_Constants.btn_apply.isEnabled());
        assertEquals(R.drawable.apply_1, shadowOf(Global_Constants.btn_apply.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, Global_Constants.txt_service.getVisibility());
    }

    @Test
    public void everyIntervalEntryIsAWholeNumberOfMinutesAboveZero() {
        open();
        SpinnerAdapter entries = Global_Constants.interval_choose.getAdapter();
        assertTrue(entries.getCount() > 0);
        for (int i = 0; i < entries.getCount(); i++) {
            // The text before the first space must parse as a positive int; for an entry such as
            // "5 min" this gives 5, and text with no leading number throws NumberFormatException
            // and fails the test.
            assertTrue(Integer.parseInt(entries.getItem(i).toString().split(" ")[0]) > 0);
        }
    }

    @Test
    public void switchingOffSavesItStopsTheServiceAndHidesTheControls() {
        MainActivity activity = open();
        Global_Constants.switchButton.setChecked(true);
        // Turning the switch on first makes this call a real change; on a fresh screen the switch
        // is already off, so setChecked(false) alone would not fire the listener.
        Global_Constants.switchButton.setChecked(false);
        // The default is true, so the check fails if nothing was saved.
        assertFalse(prefs.getBoolean("toggleButton", true));
        assertEquals(MyService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertControls(View.INVISIBLE);
        assertEquals(View.INVISIBLE, Global_Constants.txt_service.getVisibility());
    }

    @Test
    public void reopeningShowsTheControlsDisabledOnlyWhileTheServiceRuns() {
        // commit writes at once, before the activity reads the value in open().
        prefs.edit().putBoolean("toggleButton", true).commit();
        open();
        // A saved "on" alone shows nothing while no service is running.
        assertControls(View.INVISIBLE);
        assertEquals(View.INVISIBLE, Global_Constants.txt_service.getVisibility());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MyService.class);
        // The shadow ActivityManager now reports MyService as running to the second activity.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        open();
        assertTrue(Global_Constants.switchButton.isChecked());
        assertControls(View.VISIBLE);
        // The controls show but stay disabled, since the interval is already applied to the
        // running service.
        assertFalse(Global_Constants.btn_apply.isEnabled());
        assertFalse(Global_Constants.interval_choose.isEnabled());
        assertEquals(View.VISIBLE, Global_Constants.txt_service.getVisibility());
    }

    @Test
    public void tappingTheRatingBarOpensTheStorePageOnce() {
        MainActivity activity = open();
        long now = SystemClock.uptimeMillis();
        // A DOWN followed by an UP at the same spot makes one tap.
        Global_Constants.img_rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Global_Constants.img_rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.valrera.ironman", store.getDataString());
        // A listener that acted on both DOWN and UP would queue a second store intent here.
        assertNull("one tap opened the store more than once", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAndTheBackIconOpenTheStartScreen() {
        MainActivity activity = open();
        activity.onBackPressed();
        assertStarted(activity, SplashActivity.class);

        activity = open();
        // A new activity is needed because the first one is finishing after back.
        activity.findViewById(R.id.img_back).performClick();
        assertStarted(activity, SplashActivity.class);
    }
}
