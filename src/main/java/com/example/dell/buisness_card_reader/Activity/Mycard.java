/*
 * Lists the logged-in user's scanned cards. It reads the "Id" that the login screen stored in
 * "pref", asks the server for that user's scan data in onCreate, and binds the returned list to a
 * vertical RecyclerView through Scandata_adpater. A null response only shows a toast.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.Adapter.Scandata_adpater;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.GetScanDataByUserIds;
import com.example.dell.buisness_card_reader.Rest.Scandata;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mycard extends AppCompatActivity  {
    RecyclerView registerd_recycle;
    Scandata_adpater adapter;
    /**
     * Only serverId is set in this class; it is filled from preferences before the request is
     * sent.
     */
    String serverId,user_id,companyName,fname,lname,phone,email,profileImage,is_friend;
    Toolbar toolbar1;
    TextView texttool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycard);
        registerd_recycle=(RecyclerView)findViewById(R.id.registerd_recycle);
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        // If no login has stored an Id, this is the empty string, and that is still sent to the
        // server.
        serverId = prefs.getString("Id", "");
        toolbar1 =(Toolbar)findViewById(R.id.toolbar);
        texttool=(TextView)findViewById(R.id.texttool);
        texttool.setText("Scan Cards");

        ImageView imageView = (ImageView)findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The fetch happens only in onCreate, so the list is loaded once per creation of the
        // activity.
        GetScanDataByUserIds(serverId);

    }

    public void GetScanDataByUserIds(String id)
    {
        final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<GetScanDataByUserIds> call =apiInterface.GetScanDataByUserIds(id);
        call.enqueue(new Callback<GetScanDataByUserIds>() {
            @Override
            public void onResponse(Call<GetScanDataByUserIds> call, Response<GetScanDataByUserIds> response) {

                GetScanDataByUserIds userIds=response.body();
                // A null body covers an error status or empty response. A non-null body whose data
                // list is empty shows an empty list with no message.
                if (userIds==null)
                {
                    Toast.makeText(Mycard.this, "No Card Found", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // response.body() returns the same object held in userIds, so this is that
                    // object's data list.
                    ArrayList<Scandata> data=response.body().getData();

                    // The layout manager and adapter are attached only after data arrives; until
                    // then the RecyclerView has no adapter.
                    LinearLayoutManager llm = new LinearLayoutManager(Mycard.this);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    adapter = new Scandata_adpater(data,Mycard.this);
                    registerd_recycle.setLayoutManager(llm);
                    registerd_recycle.setAdapter(adapter);

                }

            }

            @Override
            public void onFailure(Call<GetScanDataByUserIds> call, Throwable t) {

                // Called for network or parsing errors; the list stays unset.
                Toast.makeText(Mycard.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }
}
