/*
 * Shows saved scanned-card records in a RecyclerView. Each Scandata item supplies six strings,
 * which onBindViewHolder copies into six TextViews that the holder constructor looks up once per
 * row. The list is held by reference. setProductlist swaps it and calls notifyDataSetChanged, so
 * every visible row is rebound from the new list.
 */
package com.example.dell.buisness_card_reader.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.Scandata;

import java.util.ArrayList;

public class Scandata_adpater extends RecyclerView.Adapter<Scandata_adpater.SpecificationViewHolder> {
    Context context;
    ArrayList<Scandata> arrayList;

    /**
     * Replaces the whole list rather than merging into it. notifyDataSetChanged makes RecyclerView
     * requery getItemCount and rebind, so without it stale rows would stay until they scrolled
     * out.
     */
    public void setProductlist(ArrayList<Scandata> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public Scandata_adpater(ArrayList<Scandata> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public SpecificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.scandata_layout, parent, false);
        return new SpecificationViewHolder(v1);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(Scandata_adpater.SpecificationViewHolder holder, final int position) {

        // Each call overwrites all six fields, so a recycled holder never keeps text from an
        // earlier item.
        holder.name.setText(arrayList.get(position).getName());
        holder.des.setText(arrayList.get(position).getDesignation());
        holder.mail.setText(arrayList.get(position).getEmail());
        holder.phone.setText(arrayList.get(position).getPhone());
        holder.cmpnyname.setText(arrayList.get(position).getCompanyName());
        holder.web.setText(arrayList.get(position).getCompanyWebsite());

    }

    @Override
    public int getItemCount() {
        // The list must be non-null whenever RecyclerView asks for the count.
        return arrayList.size();
    }


    public class SpecificationViewHolder extends RecyclerView.ViewHolder {

        private TextView name, phone, des, mail, web, cmpnyname;
        private ImageView user_image;
        private ImageView request_icon;

        @SuppressLint("NewApi")
        public SpecificationViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            phone = (TextView) view.findViewById(R.id.phone);
            des = (TextView) view.findViewById(R.id.des);
            mail = (TextView) view.findViewById(R.id.mail);
            cmpnyname = (TextView) view.findViewById(R.id.cmpnyname);
            web = (TextView) view.findViewById(R.id.web);
        }
    }
}
