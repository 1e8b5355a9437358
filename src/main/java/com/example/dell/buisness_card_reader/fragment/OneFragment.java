/*
 * Shows a contact card saved in the "pref" shared preferences. Each time the view is built, it
 * inflates the card layout, finds five text views, reads the stored strings and copies the name,
 * designation, phone, URL and company address onto the screen. Nothing is written back.
 */
package com.example.dell.buisness_card_reader.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dell.buisness_card_reader.R;

public class OneFragment extends Fragment {
    String Email1,Phone1,FName1,LName1,CompanyName1,designation1,Company_address1,URl1;
    TextView name,des,phone,web,address;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // False keeps the view unattached, since the fragment manager adds the returned view to
        // the container itself.
        View v = inflater.inflate(R.layout.fragment_one, container, false);
        name=(TextView)v.findViewById(R.id.name);
        des=(TextView)v.findViewById(R.id.des);
        phone=(TextView)v.findViewById(R.id.phone);
        web=(TextView)v.findViewById(R.id.web);
        address=(TextView)v.findViewById(R.id.address);
        // A missing key reads as an empty string, so the screen shows blanks instead of failing.
        SharedPreferences preferences = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        Email1 = preferences.getString("Email", "");
        Phone1= preferences.getString("Phone", "");
        FName1 = preferences.getString("FName", "");
        LName1 = preferences.getString("LName", "");
        CompanyName1 = preferences.getString("CompanyName", "");
        designation1 = preferences.getString("designation", "");
        Company_address1 = preferences.getString("Company_address", "");
        URl1 = preferences.getString("URl", "");
        // First and last names are joined with one space, so "Ann" and "Lee" show "Ann Lee", and
        // with neither stored the text is a single space.
        name.setText(FName1 + " " + LName1);
        des.setText(designation1);
        phone.setText(Phone1);
        web.setText(URl1);
        address.setText(Company_address1);
        return v;
    }
}
