/*
 * RecyclerView adapter for drawer rows, each showing a NavDrawerItem's title and icon. Every bound
 * row slides in from the left, and rows further down take longer. The data list passed in is kept
 * and changed in place, so removals also change the caller's list. allItems holds an unchanged
 * snapshot, which lets showView restore a row by index.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dell.buisness_card_reader.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The empty default is replaced in the constructor; the list given there must be mutable
     * because delete, hideView and showView change it.
     */
    List<NavDrawerItem> data = Collections.emptyList();

    List<NavDrawerItem> allItems = new ArrayList<>();

    public NavigationDrawerAdapter(Context context, List<NavDrawerItem> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        // Every item is kept here by its original position, so showView can put a hidden one back.
        allItems.addAll(data);


    }

    /**
     * This removes the row from data only; allItems still has it, so showView for the same index
     * can bring it back.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        NavDrawerItem current = data.get(position);
        holder.title.setText(current.getTitle());
        holder.icon.setImageResource(current.getImageId());
        setAnimation(holder.itemView,position);
    }

    private void setAnimation(View view, int position) {
        Animation move = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        // Duration is 600 ms plus 50 ms per position: row 0 takes 600 ms and row 4 takes 800 ms.
        move.setDuration(position * 50 + 600);
        view.startAnimation(move);
    }

    @Override
    public int getItemCount() {
        return data.size();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title,count;
        ImageView icon;

        public MyViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            icon = (ImageView) itemView.findViewById(R.id.imageView);

        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so all of them replay the slide-in
     * animation.
     */
    public void hideView(int position) {

        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The same index is used in both lists. For example, hideView(2) followed by showView(2) puts
     * allItems[2] back at index 2 of data.
     */
    public void showView(int position) {
        // fetch the data to show
        data.add(position, allItems.get(position));
        notifyDataSetChanged();
    }
}
