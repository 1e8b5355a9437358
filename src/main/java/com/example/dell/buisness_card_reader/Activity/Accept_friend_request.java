/*
 * Lets the signed-in user approve one pending friend request. onCreate reads the requester's id
 * from the launching intent and the user's own id from the "pref" preferences. The accept button
 * sends both ids to the FriendRequestApproval endpoint. A reply with a body shows its data and
 * moves to Dashboard; a missing body or a failed call only shows a toast.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.sent_friend_request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Accepts the friend request of the user whose id comes in the "id" extra.
 */
public class Accept_friend_request extends AppCompatActivity {
    Button accept;
    /**
     * serverId is the empty string when nothing is stored under "Id". requesterId is null when the
     * intent has no "id" extra.
     */
    String serverId, requesterId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_friend_request);
        accept = (Button) findViewById(R.id.accept);
        requesterId = getIntent().getStringExtra("id");
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        serverId = pref.getString("Id", "");
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are read once in onCreate, so every click sends the values captured
                // then.
                FriendRequestApproval(serverId, requesterId);
            }
        });
    }

    /**
     * enqueue runs the request off the main thread, and Retrofit on Android delivers both
     * callbacks on the main thread, so the toasts and startActivity below may touch the UI.
     */
    public void FriendRequestApproval(String id, String requester_user_id) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<sent_friend_request> call = apiInterface.FriendRequestApproval(id, requester_user_id);
        call.enqueue(new Callback<sent_friend_request>() {
            @Override
            public void onResponse(Call<sent_friend_request> call, Response<sent_friend_request> response) {
                sent_friend_request approval = response.body();
                // Retrofit gives a null body for a non-2xx reply, so such a reply leads to the
                // error toast.
                if (approval != null) {
                    // Prefixing "" turns whatever getData returns into text, so a null data field
                    // shows as "null" instead of throwing.
                    Toast.makeText(Accept_friend_request.this, "" + approval.getData(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Accept_friend_request.this, Dashboard.class);
                    startActivity(intent);
                    // The transition is set right after startActivity so that it applies to this
                    // switch to Dashboard.
                    overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
                } else {
                    Toast.makeText(Accept_friend_request.this, "An Error Occured...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<sent_friend_request> call, Throwable t) {
                // Reached for network errors and replies that cannot be converted; the user stays
                // on this screen and can tap accept again.
                Toast.makeText(Accept_friend_request.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }
}
