/*
 * Shows the splash layout and wires its start button to open MainActivity, storing the button in a
 * static field of Global_Constants so other code can reach it.
 */
package com.valrera.ironman;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Start screen. Its start button opens the settings screen and finishes this one.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Global_Constants.fb = findViewById(R.id.fb);
        Global_Constants.fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // Finishing takes the splash off the back stack, and LaunchTest checks isFinishing
                // right after the click.
                finish();
            }
        });
    }
}
