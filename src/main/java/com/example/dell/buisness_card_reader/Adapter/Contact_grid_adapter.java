/*
 * Feeds a GridView from a list of contact classes, one cell per entry, and labels each cell with
 * the class name. Cells come from the grid_single layout and are reused through convertView, so
 * each call sets only the text for its position.
 */
package com.example.dell.buisness_card_reader.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.GetAllContactClass;

import java.util.ArrayList;

/**
 * GridView adapter for the contact classes: one cell per class with its name and the contacts
 * icon.
 */
public class Contact_grid_adapter extends BaseAdapter {
    Context context;
    ArrayList<GetAllContactClass> arrayList;

    public Contact_grid_adapter(Context context, ArrayList<GetAllContactClass> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // The list is used as it was passed, so it must not be null, and later changes to it
        // appear after notifyDataSetChanged.
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent without attaching, so the grid's layout params apply and the
            // grid adds the view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_single, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.grid_text);
        // Set on every call, because a reused cell still shows the previous entry's name.
        textView.setText(arrayList.get(position).getClass_name());
        return convertView;
    }
}
