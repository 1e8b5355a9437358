/*
 * Shows the signed-in user's friends in a vertical list. onCreate reuses the activity_mycard
 * layout, retitles its toolbar and reads the user's id from the "pref" preferences. It then
 * requests AllFriends at once. A reply with a friend list gets a LinearLayoutManager and an
 * All_friends_adapter; anything else gets a toast.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.Adapter.All_friends_adapter;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.AllFriends;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's friends.
 */
public class All_friend_act extends AppCompatActivity {
    RecyclerView registerd_recycle;
    /**
     * Empty string when no "Id" was saved; it is still sent as it is.
     */
    String serverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycard);
        registerd_recycle = (RecyclerView) findViewById(R.id.registerd_recycle);
        ((TextView) findViewById(R.id.texttool)).setText("Friends");
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        serverId = prefs.getString("Id", "");
        ImageView back = (ImageView) findViewById(R.id.back);
        // The toolbar's back arrow acts like the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The fetch runs each time onCreate runs, so a recreated activity requests the list again.
        AllFriends(serverId);
    }

    public void AllFriends(String Id) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.AllFriends(Id).enqueue(new Callback<AllFriends>() {
            @Override
            public void onResponse(Call<AllFriends> call, Response<AllFriends> response) {
                AllFriends allFriends = response.body();
                // Both the wrapper and its friendList must be present. A present but empty list
                // still installs the adapter and shows no rows, with no toast.
                if (allFriends != null && allFriends.getFriendList() != null) {
                    // The layout manager and adapter are set only once data exists, so until the
                    // reply arrives the RecyclerView has neither and draws nothing.
                    registerd_recycle.setLayoutManager(new LinearLayoutManager(All_friend_act.this));
                    registerd_recycle.setAdapter(new All_friends_adapter(allFriends.getFriendList(), All_friend_act.this));
                } else {
                    Toast.makeText(All_friend_act.this, "No Data FOund", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AllFriends> call, Throwable t) {
                // Covers network errors and unconvertible replies; the list stays empty.
                Toast.makeText(All_friend_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }
}
