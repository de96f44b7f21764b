/*
 * Static state shared by the screens, the adapter and the wallpaper task: view references, the
 * interval chosen on the main screen, the wallpaper cycle position, and the parallel arrays that
 * describe the listed apps.
 */
package com.valrera.ironman;

import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shared mutable state for the app. The view fields hold whatever the most recently created
 * MainActivity or ApplistActivity bound, except list_apps, which ApplistActivity clears when it is
 * destroyed.
 */
public class Global_Constants {
    public static final String TAG = "MyService";
    public static TextView txt_setwallpaper,txt_interval,txt_service,txt_more_apps;
    public static Switch switchButton;
    public static Spinner interval_choose;
    public static Button btn_apply;
    public static Boolean savedToggle;
    public static String value;
    /**
     * Same file name as MainActivity.MyPREFERENCES, so both constants name one preference file.
     */
    public static final String Splash_PREF= "MyPrefs";
    public static String[] stringarray;
    /**
     * Set by the main screen's apply button: value is the spinner text, stringarray holds its
     * space-separated tokens and finalValue the leading number, in minutes.
     */
    public static int finalValue;

    public static RatingBar img_rating;

    public static LayoutInflater inflater;
    public static ListView list_apps;

    public static FloatingActionButton fb;


    /**
     * The order in which wallpapers cycle. CustomTimerTask indexes this array with imagePostion
     * and wraps at its length.
     */
    public   static final Integer[] DisneyToddlersImg = {
            R.drawable.im_1,
            R.drawable.im_2,
            R.drawable.im_3,
            R.drawable.im_4,
            R.drawable.im_5,
            R.drawable.im_6,
            R.drawable.im_7,
            R.drawable.im_8,
            R.drawable.im_10

    };
    public static ArrayList<Integer> DisneyToddlersArray = new ArrayList<Integer>();
    /**
     * An imagePostion of -1 means no image has been shown yet. img_path holds the drawable id of
     * the last image chosen.
     */
    public static int imagePostion=-1, img_path ;
    public static boolean test=true;

    /**
     * apptext, appimages and packagename are read index by index, so entry i of each array
     * describes the same app.
     */
    public static String[] apptext=new String[]{
            "Avengers Infinity War Live Wallpaper" ,"Live Wallpaper Black Panther","Star Wars The Last Jedi","Incredibales 2 Live Wallpaper"};

    public static int[] appimages = new int[]{
            R.drawable.avengers,R.drawable.blackpanther,R.drawable.starwars,R.drawable.incridibales};

    public static String[] packagename = new String[]{
            "com.valrera.avengersinfinity","com.valrera.blackpanther","com.valrera.starwars","com.valrera.theincredibales2"};


}
