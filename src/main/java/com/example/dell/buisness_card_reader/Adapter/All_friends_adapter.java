/*
 * Binds a list of Friend records to RecyclerView rows built from the friend_list layout; each row
 * shows the full name and a profile picture loaded with Glide. The adapter keeps a reference to
 * the list it is given, and setProductlist swaps in a new list and redraws every row. Rows have no
 * click handling.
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

import com.bumptech.glide.Glide;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.Friend;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class All_friends_adapter extends RecyclerView.Adapter<All_friends_adapter.SpecificationViewHolder> {
    Context context;

    ArrayList<Friend> arrayList;

    public All_friends_adapter(ArrayList<Friend> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    /**
     * Replaces the reference rather than copying the list, so later changes to the passed list
     * show on the next rebind; notifyDataSetChanged redraws all rows because no per-item
     * difference is computed.
     */
    public void setProductlist(ArrayList<Friend> arrayList){
        this.arrayList=arrayList;
        notifyDataSetChanged();
    }
    @Override
    public All_friends_adapter.SpecificationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.friend_list, parent, false);
        All_friends_adapter.SpecificationViewHolder viewHolder = new All_friends_adapter.SpecificationViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(All_friends_adapter.SpecificationViewHolder holder, int position) {
        // First and last name are joined with one space; a null part prints as "null".
        holder.name.setText(arrayList.get(position).getfName() + " " + arrayList.get(position).getlName());
        // Profile image values are server paths, appended to the fixed base URL; the logo shows
        // until loading finishes.
        String profile_image_url = "http://cards-api.example"+arrayList.get(position).getProfileImage();
        Glide.with(context).load(profile_image_url).placeholder(R.drawable.logo).into(holder.user_image);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class SpecificationViewHolder extends RecyclerView.ViewHolder {
        private TextView c_name,name,phone;
        private ImageView request_icon,user_image;

        @SuppressLint("NewApi")
        public SpecificationViewHolder(View view) {
            super(view);
            name=(TextView)view.findViewById(R.id.name);
            phone=(TextView)view.findViewById(R.id.phone);
            // The view is cast to CircleImageView, so the layout's user_image must be one; phone
            // and request_icon are looked up, but this adapter leaves them as the layout defines
            // them.
            user_image=(CircleImageView)view.findViewById(R.id.user_image);
            request_icon=(ImageView)view.findViewById(R.id.request_icon);
        }
    }
}
