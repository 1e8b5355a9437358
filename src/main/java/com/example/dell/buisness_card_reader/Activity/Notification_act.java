/*
 * Screen listing the user's pending friend requests. In onCreate it reads "Id" from "pref",
 * fetches pending requests once, and writes the same "requester_user_id" and "total_count" keys
 * that NotificationService writes. It then shows the list in a ListView through
 * Notification_Adapter. Tapping a row opens Accept_friend_request with that requester's id in the
 * "id" extra.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.Adapter.Notification_Adapter;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.GetUpcommingReuestNotification;
import com.example.dell.buisness_card_reader.Rest.notification;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class Notification_act extends AppCompatActivity {
    TextView texttool;
    ListView registerd_recycle;
    Notification_Adapter adapter;
    ArrayList<notification> arrayList;
    String user_id,companyName,fname,lname,phone,email,profileImage,is_friend,serverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_act);
        registerd_recycle=(ListView) findViewById(R.id.registerd_recycle);
        texttool=(TextView)findViewById(R.id.texttool);
        texttool.setText("Notifications");
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        serverId = prefs.getString("Id", "");
        arrayList=new ArrayList<>();
        // The fetch is async, so the back button below is wired before any data arrives and works
        // during loading.
        GetUpcommingReuestNotification(serverId);

        ImageView imageView = (ImageView)findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    public void GetUpcommingReuestNotification(String id)
    {
        final ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);

        Call<GetUpcommingReuestNotification> call =apiInterface.GetUpcommingReuestNotification(id);
        call.enqueue(new retrofit2.Callback<GetUpcommingReuestNotification>() {
            @Override
            public void onResponse(Call<GetUpcommingReuestNotification> call, Response<GetUpcommingReuestNotification> response) {

                GetUpcommingReuestNotification request=response.body();
                if (request==null)
                {
                    // A null body covers an error status or an empty response; the toast shows the
                    // HTTP status message, and no adapter is set.
                    Toast.makeText(Notification_act.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                }
                else
                {


                    String count=request.getTotalRequestCount();
                    // The list is final so the click listener below can index into it after this
                    // callback returns.
                    final ArrayList<notification> notifications=response.body().getData();
                    // Each pass overwrites the same keys, so the last item's requester id is the
                    // one left in preferences; an empty list writes nothing.
                    for (int i=0;i<notifications.size();i++)
                    {
                        String requesterId=notifications.get(i).getRequester_user_id();

                        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("requester_user_id", requesterId);
                        editor.putString("total_count", count);
                        editor.apply();



                    }
                    // The adapter is built from the same list the click handler reads, so a row
                    // position maps directly to an index in notifications.
                    Notification_Adapter adapter=new Notification_Adapter(notifications,Notification_act.this);
                    registerd_recycle.setAdapter(adapter);
                    registerd_recycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(Notification_act.this, Accept_friend_request.class);
                            // Accept_friend_request receives the requester id under the "id" extra
                            // key.
                            intent.putExtra("id", notifications.get(position).getRequester_user_id());
                            startActivity(intent);
                            overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
                        }
                    });


                }

            }

            @Override
            public void onFailure(Call<GetUpcommingReuestNotification> call, Throwable t) {

                // On network or parsing failure the list stays empty and only this message is
                // shown.
                Toast.makeText(Notification_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }

}
