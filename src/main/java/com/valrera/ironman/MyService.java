package com.valrera.ironman;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Service that changes the wallpaper on a fixed-rate timer until the service is destroyed.
 */
public class MyService extends Service {
    Timer timer= new Timer();

    /**
     * The task is bound to this service's context, which WallpaperManager needs.
     */
    TimerTask wallpaperTask = new CustomTimerTask(this);

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        int minutes= sharedpreferences.getInt("time", 0);
        // A TimerTask can be scheduled only once, so a new start replaces the running task, which
        // also takes up a changed interval. Interval is stored in minutes
        wallpaperTask.cancel();
        wallpaperTask = new CustomTimerTask(this);
        timer.scheduleAtFixedRate( wallpaperTask, 0, minutes*60*1000);

        // START_STICKY asks the system to recreate the service after it is killed. The interval is
        // then read again from preferences.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        Log.i(Global_Constants.TAG, "Service onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        timer.cancel();
    }
}
