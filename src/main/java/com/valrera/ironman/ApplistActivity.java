/*
 * Builds the list of other apps for this screen from the parallel arrays in Global_Constants and
 * hands it to CustomAdapeter, which draws each row and opens the store page for that row's
 * package. Both ways back, the back image and the system back key, start a fresh MainActivity and
 * close this screen.
 */
package com.valrera.ironman;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

public class ApplistActivity extends AppCompatActivity {
    ArrayList<RowItem> rowItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
        // One RowItem is made per entry of apptext. appimages and packagename are read at the same
        // index, so they must be at least as long, or the loop throws at the first missing index.
        rowItems = new ArrayList<>();
        for (int i = 0; i < Global_Constants.apptext.length; i++) {
            RowItem row = new RowItem();
            row.setApptext(Global_Constants.apptext[i]);
            row.setAppimage(Global_Constants.appimages[i]);
            row.setPackageName(Global_Constants.packagename[i]);
            rowItems.add(row);
        }
        Global_Constants.list_apps=  findViewById(R.id.list_apps);
        // The list view is kept in a shared static field so other code can reach it while this
        // screen lives. onDestroy clears it, so the finished screen is not held.
        Global_Constants.list_apps.setAdapter(new CustomAdapeter(this, rowItems));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Global_Constants.list_apps = null;
    }

    @Override
    public void onBackPressed() {
        // A new MainActivity is started rather than returning to an earlier one, and finish
        // removes this screen from the back stack.
        Intent backpress1=new Intent(this,MainActivity.class);
        startActivity(backpress1);
        finish();
    }
}
