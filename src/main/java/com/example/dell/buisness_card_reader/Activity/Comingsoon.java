package com.example.dell.buisness_card_reader.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.dell.buisness_card_reader.R;

public class Comingsoon extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comingsoon);


}

    @Override
    public void onBackPressed() {
        // Pressing back opens the Dashboard and finishes this screen, with the transition set
        // after startActivity.
        Intent intent = new Intent(Comingsoon.this, Dashboard.class);
        Comingsoon.this.startActivity(intent);
        overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
        finish();
    }
}
