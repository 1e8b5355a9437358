/*
 * Menu screen built on the activity_group_activity layout. It binds three tiles that open e-card
 * creation, the profile and the card exchange list, each with the same slide transition. Every
 * target opens on top of this activity, so Back returns here.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.example.dell.buisness_card_reader.R;

public class Ecard_act extends AppCompatActivity {

    LinearLayout create_ecard, quick_cam, profile, exchange;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_activity);
        create_ecard = (LinearLayout) findViewById(R.id.create_ecard);
        profile = (LinearLayout) findViewById(R.id.profile);
        exchange = (LinearLayout) findViewById(R.id.exchange);
        create_ecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Ecard_act.this, Create_ecard_act.class);
                startActivity(in);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Ecard_act.this, Profile_act.class);
                startActivity(in);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });

        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Ecard_act.this, Exchange_card_act.class);
                startActivity(in);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });


    }
}
