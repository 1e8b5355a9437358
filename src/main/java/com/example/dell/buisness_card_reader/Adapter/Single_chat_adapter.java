/*
 * Renders a one-to-one chat thread. Each AllChat message is bound to a chat_layout row that holds
 * two alternative bubbles, and only one of them is made visible. The choice compares the message's
 * employee id with the id stored under "Id" in the "pref" SharedPreferences, which is read on
 * every bind. The matching branch fills sender_user_text and sender_time, and the other branch
 * fills otheruser_text and reciver_time. Both branches load the message author's image into
 * sender_image through Glide.
 */
package com.example.dell.buisness_card_reader.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.AllChat;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Single_chat_adapter extends RecyclerView.Adapter<Single_chat_adapter.SpecificationViewHolder> {
    Context context;
    ArrayList<AllChat> arrayList;

    public Single_chat_adapter(ArrayList<AllChat> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public SpecificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_layout, parent, false);
        return new SpecificationViewHolder(v1);
    }


    @Override
    public void onBindViewHolder(Single_chat_adapter.SpecificationViewHolder holder, final int position) {
        // The stored id is read per row rather than cached, so a change of logged-in user takes
        // effect at the next bind. When nothing is stored, the default empty string matches only
        // messages whose employee id is empty.
        SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        String login_id = pref.getString("Id", "");
        // All four views are hidden first because holders are reused; without this reset a row
        // could keep the bubble made visible for a previous message.
        holder.other_image.setVisibility(View.GONE);
        holder.user_image.setVisibility(View.GONE);
        holder.login_user_card.setVisibility(View.GONE);
        holder.other_user_cart.setVisibility(View.GONE);
        // getEmployee_Id must be non-null here, since equals is called on it.
        if (arrayList.get(position).getEmployee_Id().equals(login_id)) {
            holder.other_user_cart.setVisibility(View.VISIBLE);
            holder.login_user_card.setVisibility(View.GONE);
            holder.sender_user_text.setText(arrayList.get(position).getMessage());
            holder.sender_time.setText(arrayList.get(position).getTime());
        } else {
            holder.other_user_cart.setVisibility(View.GONE);
            holder.otheruser_text.setText(arrayList.get(position).getMessage());
            holder.reciver_time.setText(arrayList.get(position).getTime());
            holder.login_user_card.setVisibility(View.VISIBLE);
        }
        String url1 = "http://businesscard.example" + arrayList.get(position).getEmployee_Image();
        Glide
                .with(context)
                .load(url1)
                .placeholder(R.drawable.logo)
                .into(holder.sender_image);
        // The receiver avatar is always set to the logo resource, whatever the message.
        holder.reciver_image.setImageResource(R.drawable.logo);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class SpecificationViewHolder extends RecyclerView.ViewHolder {

        private TextView otheruser_text, reciver_time, sender_user_text, sender_time;
        private ImageView other_image, user_image;
        /**
         * Both avatars are cast to CircleImageView in the constructor, so those ids in chat_layout
         * must be views of that type.
         */
        private CircleImageView reciver_image, sender_image;
        private LinearLayout other_user_cart, login_user_card;

        @SuppressLint("NewApi")
        public SpecificationViewHolder(View view) {
            super(view);
            reciver_image = (CircleImageView) view.findViewById(R.id.reciver_image);
            sender_image = (CircleImageView) view.findViewById(R.id.sender_image);
            other_image = (ImageView) view.findViewById(R.id.other_image);
            user_image = (ImageView) view.findViewById(R.id.user_image);
            otheruser_text = (TextView) view.findViewById(R.id.otheruser_text);
            reciver_time = (TextView) view.findViewById(R.id.reciver_time);
            sender_user_text = (TextView) view.findViewById(R.id.sender_user_text);
            sender_time = (TextView) view.findViewById(R.id.sender_time);
            login_user_card = (LinearLayout) view.findViewById(R.id.login_user_card);
            other_user_cart = (LinearLayout) view.findViewById(R.id.other_user_cart);

        }
    }
}
