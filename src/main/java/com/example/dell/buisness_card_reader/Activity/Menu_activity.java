/*
 * Menu screen with three tappable layouts; each opens its own activity (Ecard_act,
 * Contact_activity or Group_folder) with the same left-to-right slide transition, and this menu
 * stays on the back stack.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.example.dell.buisness_card_reader.R;

public class Menu_activity extends AppCompatActivity {
    LinearLayout ecard,contact,group_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_activity);
        group_layout=(LinearLayout)findViewById(R.id.group_layout);
        contact=(LinearLayout)findViewById(R.id.contact);
        ecard=(LinearLayout)findViewById(R.id.ecard);

        // The transition must be applied right after startActivity for the given animations to
        // replace the default one.
        ecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_activity.this, Ecard_act.class);
                startActivity(intent);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });


        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Menu_activity.this, Contact_activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });

        group_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_activity.this, Group_folder.class);
                startActivity(intent);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });
    }
}
