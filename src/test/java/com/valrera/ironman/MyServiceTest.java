/*
 * Robolectric tests for MyService's wallpaper cycling. They check the image set on start, on each
 * tick of its timer task, and after a restart with a new interval. A tick sets the wallpaper by a
 * post to the main looper from another thread, so awaitWallpaper polls until that post has run.
 * Both tests reset the static image position in Global_Constants, because that state outlives a
 * single test.
 */
package com.valrera.ironman;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    private final WallpaperManager wallpaper = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());

    /** A tick posts from a thread of its own to the main looper: wait for the post to arrive. */
    private void awaitWallpaper(int image) throws InterruptedException {
        // The loop waits at most 500 rounds of 10 ms, about five seconds; idle runs whatever the
        // tick has posted by then.
        for (int i = 0; i < 500 && !wallpaper.hasResourceWallpaper(image); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(wallpaper.hasResourceWallpaper(image));
    }

    @Test
    public void eachTickSetsTheNextImageWrappingAtTheEndUntilTheServiceIsDestroyed() throws Exception {
        // -1 makes the first tick, the one run on start, land on index 0.
        Global_Constants.imagePostion = -1;
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putInt("time", 1).commit();
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        awaitWallpaper(R.drawable.im_1);

        MyService service = controller.get();
        Integer[] images = Global_Constants.DisneyToddlersImg;
        for (int tick = 1; tick <= images.length; tick++) {
            // The task runs directly instead of waiting for the timer's period.
            service.wallpaperTask.run();
            // With n images, tick n checks images[0], so the position must wrap past the end.
            awaitWallpaper(images[tick % images.length]);
        }

        controller.destroy();
        try {
            // java.util.Timer throws IllegalStateException on schedule once it has been cancelled,
            // so reaching fail means destroy left the timer alive.
            service.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("the timer still takes ticks after the service is destroyed");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void startingTheRunningServiceAgainReschedulesTheTimer() throws Exception {
        Global_Constants.imagePostion = -1;
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefs.edit().putInt("time", 1).commit();
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        awaitWallpaper(R.drawable.im_1);

        // The new interval must take effect on the next start; the restart then has to tick again
        // at once, moving on to im_2.
        prefs.edit().putInt("time", 5).commit();
        controller.startCommand(0, 2);
        awaitWallpaper(R.drawable.im_2);
        controller.destroy();
    }
}
