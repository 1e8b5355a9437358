/*
 * Shows registered users in the registerd_users row layout and lets the signed-in user send each
 * of them a friend request. Binding fills in the name, company and picture, and sets the request
 * icon from the user's getIs_friend status. It also wires the icon to SentFriend_request, using
 * the signed-in id from the "pref" preferences. A successful request calls reload on the hosting
 * Exchange_card_act so the list can be refreshed.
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
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.dell.buisness_card_reader.Activity.Exchange_card_act;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.AllRegisterUsers;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.sent_friend_request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Registered_user_adapter extends RecyclerView.Adapter<Registered_user_adapter.SpecificationViewHolder> {
    Context context;

    ArrayList<AllRegisterUsers> arrayList;

    public Registered_user_adapter(ArrayList<AllRegisterUsers> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    /**
     * Swaps the backing list by reference and redraws every row.
     */
    public void setProductlist(ArrayList<AllRegisterUsers> arrayList){
        this.arrayList=arrayList;
        notifyDataSetChanged();
    }
    @Override
    public SpecificationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.registerd_users, parent, false);
        SpecificationViewHolder viewHolder = new SpecificationViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(SpecificationViewHolder holder, final int position) {
        holder.name.setText(arrayList.get(position).getfName() + " " + arrayList.get(position).getlName());
        holder.phone.setText(arrayList.get(position).getCompanyName());
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Read again on every bind, so a changed stored id is picked up without recreating the
        // adapter.
        final String serverId = sharedPreferences.getString("Id", "");
        holder.request_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // position is the bind-time index, captured as final, so the click sends the user who
             // held that slot when it was bound; the listener is replaced on each rebind.
             SentFriend_request(serverId,arrayList.get(position).getUser_id());
            }
        });
        // Only the exact text "Request Sent" shows the tick, and any other status shows the
        // add-friend icon; because both branches set an icon, a recycled row never keeps a stale
        // one.
        if(arrayList.get(position).getIs_friend().equals("Request Sent")){
           // Context.getDrawable(int) needs API 21, which the NewApi suppression above covers.
           holder.request_icon.setImageDrawable(context.getDrawable(R.drawable.tick));
        }else{
            holder.request_icon.setImageDrawable(context.getDrawable(R.drawable.addfriend));
        }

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
            user_image=(CircleImageView)view.findViewById(R.id.user_image);
            request_icon=(ImageView)view.findViewById(R.id.request_icon);
        }
    }

    /**
     * Sends the request asynchronously; Retrofit returns to the main thread, where the result is
     * shown as a toast.
     */
    public void SentFriend_request(String serverId, String friend_id){
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<sent_friend_request> call =apiInterface.SentFriendRequest(serverId,
                friend_id);
        call.enqueue(new Callback<sent_friend_request>() {
            @Override
            public void onResponse(Call<sent_friend_request> call, Response<sent_friend_request> response) {

                sent_friend_request friend_request = response.body();
                // A non-null body counts as success and its getData text is shown; the cast below
                // requires context to be an Exchange_card_act, or a ClassCastException is thrown.
                if (friend_request != null) {
                   Toast.makeText(context, ""+ friend_request.getData(), Toast.LENGTH_SHORT).show();
                    ((Exchange_card_act) context).reload(context);
                } else {
                    // Reached when the response has no parsed body, for example on a non-2xx
                    // status.
                    Toast.makeText(context, "An Error Occured...", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<sent_friend_request> call, Throwable t) {
                Toast.makeText(context, "Opps server Error..", Toast.LENGTH_LONG).show();

            }
        });

    }
}
