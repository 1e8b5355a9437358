/*
 * Shows the activity_group_folder layout and does nothing else, binding no views and setting no
 * listeners.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.dell.buisness_card_reader.R;

public class Group_folder extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_folder);
    }
}
