/*
 * Feeds notification records to a list widget through BaseAdapter, one notification_layout row per
 * item. getView reuses a recycled row when one is offered and inflates only when convertView is
 * null. It then fills in the name, company name and profile picture for the requested position.
 */
package com.example.dell.buisness_card_reader.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.notification;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Notification_Adapter extends BaseAdapter {
    Context context;
    ArrayList<notification> arrayList;

    public Notification_Adapter(ArrayList<notification> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }


    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the notification object, so callers of getItem
        // receive an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched on every call, including calls that reuse convertView.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.notification_layout, null);
        }
        // bind on every call so recycled rows show the current item
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView phone = (TextView) convertView.findViewById(R.id.phone);
        CircleImageView user_image=(CircleImageView)convertView.findViewById(R.id.user_image);
        name.setText(arrayList.get(position).getFirstName() + " " + arrayList.get(position).getLastName());
        phone.setText(arrayList.get(position).getCompanyName());
        String profile_image_url = "http://cards-api.example"+arrayList.get(position).getProfile_image_url();
        Glide.with(context).load(profile_image_url).placeholder(R.drawable.logo).into(user_image);
        return convertView;
    }
}
