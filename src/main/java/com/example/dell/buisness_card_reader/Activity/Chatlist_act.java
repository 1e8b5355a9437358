/*
 * Lists the registered users the signed-in user can chat with. onCreate reuses the activity_mycard
 * layout titled "Chat", reads the user's id from the "pref" preferences and sends it to
 * AllRegisterUsers. The data list of the reply feeds a Chat_list_adapter in a vertical
 * RecyclerView. A missing body or missing list yields a toast instead.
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

import com.example.dell.buisness_card_reader.Adapter.Chat_list_adapter;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.AllRegisterUsers;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Registerd_user;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The registered users to chat with; a tap on one opens Singlechat.
 */
public class Chatlist_act extends AppCompatActivity {
    RecyclerView registerd_recycle;
    /**
     * Empty when no "Id" is stored; the request still goes out with that value.
     */
    String serverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycard);
        registerd_recycle = (RecyclerView) findViewById(R.id.registerd_recycle);
        ((TextView) findViewById(R.id.texttool)).setText("Chat");
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        serverId = prefs.getString("Id", "");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow behaves like the system back key.
                onBackPressed();
            }
        });
        // The request is sent as soon as the screen is built, with no progress indicator, so the
        // list appears whenever the reply arrives.
        AllRegisterUsers(serverId);
    }

    public void AllRegisterUsers(String userId) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.AllRegisterUsers(userId).enqueue(new Callback<Registerd_user>() {
            @Override
            public void onResponse(Call<Registerd_user> call, Response<Registerd_user> response) {
                Registerd_user data = response.body();
                // Folds a missing body and a missing data field into one null check.
                ArrayList<AllRegisterUsers> info = data != null ? data.getData() : null;
                if (info != null) {
                    registerd_recycle.setLayoutManager(new LinearLayoutManager(Chatlist_act.this));
                    registerd_recycle.setAdapter(new Chat_list_adapter(info, Chatlist_act.this));
                } else {
                    // A present but empty list does not reach this branch; it installs the adapter
                    // and shows an empty screen with no toast.
                    Toast.makeText(Chatlist_act.this, "No Data FOund", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Registerd_user> call, Throwable t) {
                // Network errors and unconvertible replies end here, and the list stays empty.
                Toast.makeText(Chatlist_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }
}
