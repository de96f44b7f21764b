/*
 * Robolectric tests for the app-list screen, which they always reach the way a user does. Each
 * test builds MainActivity, clicks its more-apps text and launches ApplistActivity with the intent
 * that click started. The tests then read views through the static fields of Global_Constants,
 * which hold the views of the latest activity built.
 */
package com.valrera.ironman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplistActivityTest {

    private ApplistActivity openFromSettings() {
        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        Global_Constants.txt_more_apps.performClick();
        // peek leaves the intent queued so assertStarted can take it with getNextStartedActivity;
        // calling get here would leave assertStarted nothing to find.
        Intent next = shadowOf(settings).peekNextStartedActivity();
        MainActivityTest.assertStarted(settings, ApplistActivity.class);
        return Robolectric.buildActivity(ApplistActivity.class, next).setup().get();
    }

    @Test
    public void moreAppsListsTheAppsWhoseInstallButtonsOpenTheirStorePages() {
        ApplistActivity activity = openFromSettings();
        ListAdapter rows = Global_Constants.list_apps.getAdapter();
        // Row i must match index i of apptext, appimages and packagename, so these arrays and the
        // list need the same four entries.
        assertEquals(4, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, Global_Constants.list_apps);
            assertEquals(Global_Constants.apptext[i], ((TextView) row.findViewById(R.id.txt_app_name)).getText().toString());
            assertEquals(Global_Constants.appimages[i],
                    shadowOf(((ImageView) row.findViewById(R.id.btn_app_icon)).getDrawable()).getCreatedFromResId());
            row.findViewById(R.id.btn_install).performClick();
            // getNextStartedActivity removes the intent, so the next row's click is checked on its
            // own.
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + Global_Constants.packagename[i], store.getDataString());
        }
    }

    @Test
    public void backAndTheBackIconReturnToSettings() {
        ApplistActivity activity = openFromSettings();
        activity.onBackPressed();
        MainActivityTest.assertStarted(activity, MainActivity.class);

        // A second activity is built because the first is already finishing after back.
        activity = openFromSettings();
        activity.findViewById(R.id.img_back).performClick();
        MainActivityTest.assertStarted(activity, MainActivity.class);
    }
}
