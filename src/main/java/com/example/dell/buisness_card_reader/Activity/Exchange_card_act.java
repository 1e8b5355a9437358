/*
 * Lists all registered users for card exchange. onCreate reads the stored "Id", asks the server
 * for every registered user tied to that id, and shows the result in a vertical RecyclerView
 * through Registered_user_adapter. The adapter receives this activity and can call reload, which
 * finishes it and starts it again with the same intent, so the list is fetched anew. The back
 * arrow simply calls onBackPressed.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.Adapter.Registered_user_adapter;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.AllRegisterUsers;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Registerd_user;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Exchange_card_act extends AppCompatActivity {

    RecyclerView registerd_recycle;
    Registered_user_adapter adapter;
    /**
     * These fields are overwritten for each user in the response loop, so afterwards they hold the
     * last user's values. If the list is empty they keep their earlier values.
     */
    String serverId, user_id, email, phone, fname, lname, companyName, profileImage, is_friend;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_card_act);
        registerd_recycle = (RecyclerView) findViewById(R.id.registerd_recycle);

        SharedPreferences preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        serverId = preferences.getString("Id", "");

        AllRegisterUsers(serverId);

        ImageView imageView = (ImageView) findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }



        public void AllRegisterUsers(String userId) {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            apiInterface.AllRegisterUsers(userId).enqueue(new Callback<Registerd_user>() {
                @Override
                public void onResponse(Call<Registerd_user> call, Response<Registerd_user> response) {

                    Registerd_user data = response.body();
                    // A null body and a body without a data list both end in the "No Data FOund"
                    // toast. An empty list skips the toast and attaches an adapter with no rows.
                    ArrayList<AllRegisterUsers> info = data != null ? data.getData() : null;

                    if (info != null) {
                        for (int i = 0; i < info.size(); i++) {
                            user_id = info.get(i).getUser_id();
                            email = info.get(i).getEmail();
                            phone = info.get(i).getPhone();
                            fname = info.get(i).getfName();
                            lname = info.get(i).getlName();
                            companyName = info.get(i).getCompanyName();
                            profileImage = info.get(i).getProfileImage();
                            is_friend = info.get(i).getIs_friend();

                        }
                        // The layout manager and adapter are rebuilt on every successful response,
                        // replacing any earlier ones on the RecyclerView.
                        LinearLayoutManager Manager = new LinearLayoutManager(Exchange_card_act.this);
                        Manager.setOrientation(LinearLayoutManager.VERTICAL);
                        registerd_recycle.setLayoutManager(Manager);
                        // The adapter receives this activity, which lets it call back into
                        // reload.
                        adapter = new Registered_user_adapter(info, Exchange_card_act.this);
                        registerd_recycle.setAdapter(adapter);
                    } else {
                        Toast.makeText(Exchange_card_act.this, "No Data FOund", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Registerd_user> call, Throwable t) {
                    Toast.makeText(Exchange_card_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();

                }
            });

        }


    /**
     * finish comes first so this instance leaves the back stack. The new instance built from the
     * same intent runs onCreate again, reads "Id" and repeats the request.
     */
    public void reload(Context mContext) {
        this.finish();
        startActivity(getIntent());
    }
}
