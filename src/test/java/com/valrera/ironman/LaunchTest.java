/*
 * Starts the app the way the launcher does: it resolves the package's MAIN/LAUNCHER activity
 * through the package manager, launches that activity, then clicks its start button. It then opens
 * the settings screen with the intent that click produced and checks the first-run state.
 */
package com.valrera.ironman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the manifest's launcher activity, then its start button. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsSplashWhoseStartButtonOpensSettings() {
        // setPackage limits resolution to this app, so another launcher activity on the classpath
        // can't win.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo start = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo;
        assertEquals(SplashActivity.class.getName(), start.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                launch.setClassName(start.packageName, start.name)).setup().get();
        // fb was set by SplashActivity.onCreate during setup above.
        Global_Constants.fb.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The started intent is reused, so MainActivity opens as the click would open it.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // On a fresh install with no saved prefs, the switch is off and every control under it is
        // hidden.
        assertFalse(Global_Constants.switchButton.isChecked());
        assertEquals(View.INVISIBLE, Global_Constants.interval_choose.getVisibility());
        assertEquals(View.INVISIBLE, Global_Constants.btn_apply.getVisibility());
        assertEquals(View.INVISIBLE, Global_Constants.txt_service.getVisibility());
    }
}
