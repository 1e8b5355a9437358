/*
 * Lists registered users in the chat_list row layout and opens a conversation when a row is
 * tapped. Each bound row shows the full name, the company name and a Glide-loaded profile picture.
 * Its click listener starts Singlechat with the extras "id", "name" and "profileImage", which
 * Singlechat reads in onCreate. setProductlist swaps the backing list and redraws all rows.
 */
package com.example.dell.buisness_card_reader.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.dell.buisness_card_reader.Activity.Singlechat;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.AllRegisterUsers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Chat_list_adapter extends RecyclerView.Adapter<Chat_list_adapter.SpecificationViewHolder> {
    Context context;

    ArrayList<AllRegisterUsers> arrayList;

    public Chat_list_adapter(ArrayList<AllRegisterUsers> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and refreshes every row.
     */
    public void setProductlist(ArrayList<AllRegisterUsers> arrayList){
        this.arrayList=arrayList;
        notifyDataSetChanged();
    }
    @Override
    public SpecificationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_list, parent, false);
        SpecificationViewHolder viewHolder = new SpecificationViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(SpecificationViewHolder holder, int position) {
        holder.name.setText(arrayList.get(position).getfName() + " " + arrayList.get(position).getlName());
        // In this layout, the phone TextView holds the company name.
        holder.phone.setText(arrayList.get(position).getCompanyName());
        String profile_image_url = "http://cards-api.example"+arrayList.get(position).getProfileImage();
        Glide.with(context).load(profile_image_url).placeholder(R.drawable.logo).into(holder.user_image);
        // Captured in a final local so the listener opens the user bound at this moment; a rebind
        // of the holder replaces the listener.
        final AllRegisterUsers user = arrayList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context is expected to be an Activity, because the intent carries no new-task
                // flag.
                Intent intent = new Intent(context, Singlechat.class);
                intent.putExtra("id", user.getUser_id());
                // The name extra is the already-joined full name, which Singlechat shows as its
                // title.
                intent.putExtra("name", user.getfName() + " " + user.getlName());
                // Only the image path is passed; Singlechat prepends the base URL itself.
                intent.putExtra("profileImage", user.getProfileImage());
                context.startActivity(intent);
            }
        });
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
            user_image=(CircleImageView)view.findViewById(R.id.user_image);
            request_icon=(ImageView)view.findViewById(R.id.request_icon);
        }
    }
}
