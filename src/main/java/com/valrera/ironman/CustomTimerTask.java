/*
 * Timer task that moves to the next image in the shared image array and sets it as the device
 * wallpaper. Each run starts a thread that only posts the work to a Handler, so the index update
 * and the wallpaper change run on the looper of the thread that built the task. The position and
 * the chosen resource live in Global_Constants, so a replacement task carries on the same cycle.
 */
package com.valrera.ironman;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

public class CustomTimerTask extends TimerTask {

    /**
     * Handler() binds to the looper of the constructing thread, which must have one or
     * construction throws.
     */
    private Handler mHandler = new Handler();
    private Context context;

    public CustomTimerTask(Context con) {
        context=con;
    }

    public void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Advance to the next image, wrapping around at the end
                        try {
                            // imagePostion starts at -1, so the first run shows index 0. With nine
                            // images, index 8 increments to 9, equals the length and wraps to 0.
                            if (++Global_Constants.imagePostion==Global_Constants.DisneyToddlersImg.length){
                                Global_Constants.imagePostion=0;
                            }
                            Global_Constants.img_path=Global_Constants.DisneyToddlersImg[Global_Constants.imagePostion];
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        WallpaperManager myWallpaperManager
                                = WallpaperManager.getInstance(context);
                        try {
                            myWallpaperManager.setResource(Global_Constants.img_path);
                        } catch (Exception e) {
                        }
                    }

                });
            }
        }).start();
    }

}
