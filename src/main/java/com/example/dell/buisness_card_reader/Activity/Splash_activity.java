/*
 * Shows the splash layout for 2000 milliseconds, then opens MainActivity with a slide transition
 * and finishes itself, so Back from MainActivity does not return here.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.example.dell.buisness_card_reader.R;

public class Splash_activity extends AppCompatActivity {
    TextView appname,version;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activity);
        appname=(TextView)findViewById(R.id.appname);
        version=(TextView)findViewById(R.id.version);
        final Handler handler=new Handler();
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash_activity.this, MainActivity.class);
                startActivity(intent);
                Splash_activity.this.overridePendingTransition(R.anim.lefttoright,R.anim.righttoleft);
                finish();
            }
        };
        // The delay is in milliseconds, and the runnable runs on the main thread's looper.
        handler.postDelayed(runnable,2000);
    }
}
