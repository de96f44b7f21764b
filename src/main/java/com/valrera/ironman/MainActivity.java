/*
 * Main settings screen. A switch turns wallpaper rotation on or off, a spinner picks the interval,
 * and an apply button starts MyService with it. The switch state and the interval are stored in
 * the shared preferences named by MyPREFERENCES, which MyService reads when it starts, and the
 * widgets are published through Global_Constants. On creation the widgets are rebuilt from whether
 * MyService is running and from the stored switch value. The screen also loads a banner ad, shows
 * a rewarded video after apply, and links to the store page and to the app list screen.
 */
package com.valrera.ironman;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    /**
     * Both branches of onCreate create the editor before any listener that writes through it is
     * attached.
     */
    SharedPreferences.Editor editor;

    private AdView mAdView;

    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The ads SDK is initialized before any ad on this screen is requested.
        MobileAds.initialize(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The rewarded video is loaded once here and shown only after apply. Its pause, resume and
        // destroy calls are forwarded from this activity's lifecycle methods.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        loadRewardedVideo();

        ImageView img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        Global_Constants.txt_setwallpaper= findViewById(R.id.txt_setwallpaper);
        Global_Constants.btn_apply=  findViewById(R.id.btn_apply);
        Global_Constants.txt_interval=  findViewById(R.id.txt_interval);
        Global_Constants.interval_choose=  findViewById(R.id.interval_choose);
        Global_Constants.txt_service= findViewById(R.id.txt_service);
        Global_Constants.switchButton= findViewById(R.id.switchButton);
        Global_Constants.txt_more_apps= findViewById(R.id.txt_more_apps);
        Global_Constants.img_rating= findViewById(R.id.ratingBar);

        // Lifting a touch from the rating bar opens this app's store page once. Returning true
        // consumes every touch, so the bar never changes its own rating.
        Global_Constants.img_rating.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valrera.ironman"));
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    startActivity(marketIntent);
                }
                return true;
            }
        });
        // The interval controls and the service notice start hidden. Only the branch for a running
        // service with the switch saved as on shows them again.
        Global_Constants.interval_choose.setVisibility(View.INVISIBLE);
        Global_Constants.btn_apply.setVisibility(View.INVISIBLE);
        Global_Constants.txt_interval.setVisibility(View.INVISIBLE);

        Global_Constants.txt_service.setVisibility(View.INVISIBLE);

        if(isMyServiceRunning(MyService.class)) {

            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            // Defaults to true because a running service with no stored value is taken to mean the
            // switch is on.
            Global_Constants.savedToggle = sharedpreferences.getBoolean("toggleButton", true);
            // This runs before the change listener is attached below, so restoring the switch does
            // not trigger the handler that writes preferences and stops the service.
            Global_Constants.switchButton.setChecked(Global_Constants.savedToggle);
            if(Global_Constants.savedToggle) {
                Global_Constants.interval_choose.setVisibility(View.VISIBLE);
                Global_Constants.btn_apply.setVisibility(View.VISIBLE);
                Global_Constants.txt_interval.setVisibility(View.VISIBLE);

                // While the service runs, the controls are visible but locked and greyed, so the
                // interval can change only by switching off and on again.
                Global_Constants.interval_choose.setEnabled(false);
                Global_Constants.btn_apply.setEnabled(false);
                Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                Global_Constants.txt_interval.setTextColor(Color.GRAY);
                Global_Constants.txt_service.setVisibility(View.VISIBLE);
            }
        }else {
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

            editor = sharedpreferences.edit();


            // With no running service, a saved true still leaves every control hidden, and the
            // switch is not set from preferences, so it keeps its state from the layout.
            Global_Constants.savedToggle = sharedpreferences.getBoolean("toggleButton", false);

            if (Global_Constants.savedToggle) {

                Global_Constants.interval_choose.setVisibility(View.INVISIBLE);
                Global_Constants.btn_apply.setVisibility(View.INVISIBLE);
                Global_Constants.txt_interval.setVisibility(View.INVISIBLE);
                Global_Constants.txt_service.setVisibility(View.INVISIBLE);


            }

        }


        Global_Constants.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {

                // Turning on saves the state and shows and enables the controls. The apply click
                // handler is attached only on this path.
                if(b) {
                    editor.putBoolean("toggleButton", b).commit();
                    Global_Constants.interval_choose.setVisibility(View.VISIBLE);
                    Global_Constants.btn_apply.setVisibility(View.VISIBLE);
                    Global_Constants.txt_interval.setVisibility(View.VISIBLE);

                    Global_Constants.interval_choose.setEnabled(true);
                    Global_Constants.btn_apply.setEnabled(true);
                    Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply);
                    Global_Constants.txt_interval.setTextColor(Color.BLACK);
                    Global_Constants.btn_apply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The spinner entry starts with the interval in minutes
                            Global_Constants.value=Global_Constants.interval_choose.getSelectedItem().toString();
                            // For an entry such as "15 minutes" the split gives ["15", "minutes"]
                            // and finalValue becomes 15. A first token that is not a whole number
                            // makes parseInt throw.
                            Global_Constants.stringarray = Global_Constants.value.split(" ");
                            Global_Constants.finalValue =Integer.parseInt(Global_Constants.stringarray[0]);
                            Intent intent = new Intent(MainActivity.this,MyService.class);
                            intent.putExtra("time",Global_Constants.finalValue);
                            // commit writes synchronously before startService runs, and MyService
                            // reads the interval from this preference, not from the extra.
                            editor.putInt("time",Global_Constants.finalValue).commit();
                            startService(intent);

                            // If the video has not finished loading, it is skipped and nothing
                            // waits for it.
                            if (mRewardedVideoAd.isLoaded()) {
                                mRewardedVideoAd.show();
                            }

                            // After apply the controls lock just as they do when the screen
                            // reopens with the service running.
                            Global_Constants.interval_choose.setEnabled(false);
                            Global_Constants.btn_apply.setEnabled(false);
                            Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                            Global_Constants.txt_interval.setTextColor(Color.GRAY);

                            Global_Constants.txt_service.setVisibility(View.VISIBLE);
                        }
                    });

                }


                else {
                    // Turning off saves the state and stops MyService, whose onDestroy cancels its
                    // timer, then hides every control.
                    editor.putBoolean("toggleButton", b).commit();
                    Intent intent = new Intent(getApplicationContext(), MyService.class);
                    stopService(intent);

                    Global_Constants.interval_choose.setVisibility(View.INVISIBLE);
                    Global_Constants.btn_apply.setVisibility(View.INVISIBLE);
                    Global_Constants.txt_interval.setVisibility(View.INVISIBLE);
                    Global_Constants.txt_service.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Compares the given class name with the class of each running service. Integer.MAX_VALUE asks
     * for as many entries as the system will return.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager =  (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called once from onCreate, so after one show no further video is requested while this screen
     * lives.
     */
    private void loadRewardedVideo() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onBackPressed() {
        // Back opens a new SplashActivity and closes this screen instead of returning to whatever
        // was below it.
        Intent backpress=new Intent(this,SplashActivity.class);
        startActivity(backpress);
        finish();
    }

    @Override
    public void onResume() {
        // The ad is resumed before super.onResume, and onPause and onDestroy below likewise call
        // the ad first.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    public void moreAppsResult(View view) {

        // Closes this screen. The app list's back handling starts a new MainActivity, which runs
        // onCreate and rebuilds the state from preferences again.
        Intent appintent=new Intent(this,ApplistActivity.class);
        startActivity(appintent);
        finish();
    }
}
