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
        // Pressing back opens a new Dashboard instead of finishing this screen. The transition
        // override is set before startActivity, and this activity stays on the back stack.
        Intent small = new Intent(Comingsoon.this, Dashboard.class);
        overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
        Comingsoon.this.startActivity(small);
    }
}
