/*
 * Background service that polls the server every 30 seconds for pending friend requests. A Handler
 * re-posts one Runnable. Each run reads the user "Id" from "pref" and sends an async request. The
 * response handler stores the requester id and total count back into "pref", and posts one
 * notification per requester that opens Notification_act. onDestroy removes the pending Runnable,
 * which ends the chain.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.GetUpcommingReuestNotification;
import com.example.dell.buisness_card_reader.Rest.notification;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationService extends Service {
    private static String TAG = "MyService";
    ArrayList<notification> arrayList;
     String user_id,companyName,fname,lname,phone,email,profileImage,is_friend,serverId;

    /**
     * Runtime constant in milliseconds
     */
    private final int runTime = 30 * 1000;

    /**
     * Handler from Android OS
     */
    private Handler handler;

    /**
     * Inner runnable instance
     */
    private Runnable runnable;


    /**
     * Services needs to be instantiated via empty constructor
     */
    public NotificationService() {
    }

    /**
     * Preparation of the service
     */
    @Override
    public void onCreate() {
        // The no-argument Handler below binds to the looper of the calling thread, which for a
        // service's onCreate is the main thread.
        super.onCreate();

        /**
         * Logcat output with tag
         */
        Log.i(TAG, "onCreate");

        /**
         * Object to handle asynchronous operations
         */
        handler = new Handler();

        /**
         * New inner runnable
         */
        runnable = new Runnable() {
            @Override
            /**
             * Polls the server for new friend requests
             */
            public void run() {


                // The Id is re-read on every run, so a later login takes effect on the next poll
                // without restarting the service.
                SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
                serverId = prefs.getString("Id", "");
                arrayList=new ArrayList<>();
                GetUpcommingReuestNotification(serverId);

                /**
                 * Delayed restart of the inner runnable itself (recursively)
                 */
                handler.postDelayed(runnable, runTime);
            }
        };

        /**
         * Starting the handler
         */
        handler.post(runnable);
    }

    /**
     * Stops the polling when the service goes away
     */
    @Override
    public void onDestroy() {
        // Without this removal the Handler would keep re-posting the Runnable after the service is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Only logs the start of the service
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.i(TAG, "onStart");
    }

    /**
     * Override of the standard onStartCommand-method
     * Returns START_STICKY so the service is restarted if it gets killed
     */
    @Override
     public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }


    /**
     * We dont provide any binding communication
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void GetUpcommingReuestNotification(String id)
    {
        final ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);

        Call<GetUpcommingReuestNotification> call =apiInterface.GetUpcommingReuestNotification(id);
        call.enqueue(new Callback<GetUpcommingReuestNotification>() {
            @Override
            public void onResponse(Call<GetUpcommingReuestNotification> call, Response<GetUpcommingReuestNotification> response) {

                // A null body covers an error status or an empty response; the toast shows the
                // HTTP status message.
                GetUpcommingReuestNotification request=response.body();
                if (request==null)
                {
                    Toast.makeText(NotificationService.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                }
                else
                {


                    // The total count comes from the response, not from the list, so the same
                    // value is written for every item.
                    String count=request.getTotalRequestCount();
                    ArrayList<notification> data=response.body().getData();
                    for (int i=0;i<data.size();i++)
                    {
                        String requesterId=data.get(i).getRequester_user_id();
                        String firstName=data.get(i).getFirstName();

                        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        // The same keys are overwritten on each iteration, so after the loop they
                        // hold the last item's requester id; an empty list leaves them unchanged.
                        editor.putString("requester_user_id", requesterId);
                        editor.putString("total_count", count);
                        editor.apply();

                        NotificationCompat.Builder notification= new NotificationCompat.Builder(NotificationService.this);
                        Intent intent = new Intent(NotificationService.this, Notification_act.class);
                        // Request code 0 with no flags is used for every item, so all these
                        // notifications share the same PendingIntent that opens Notification_act.
                        PendingIntent changeStatus = PendingIntent.getActivity(NotificationService.this, 0,
                                intent,
                                0);

                        notification.setAutoCancel(true);
                        notification.setDefaults(NotificationCompat.DEFAULT_ALL);
                        notification.setWhen(System.currentTimeMillis());
                        // Each poll finds the same pending requests again; alert on the first only.
                        notification.setOnlyAlertOnce(true);
                        notification.setTicker("Ticker");
                        notification.setContentInfo("Info");
                        notification.setContentIntent(changeStatus);
                        notification.setSmallIcon(R.drawable.logo);
                        notification.setContentTitle("New notification title");
                        notification.setContentText(firstName);
                        notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        // Tagged by requester, so each pending request keeps its own notification.
                        nm.notify(requesterId, 2, notification.build());

                    }



                }

            }

            @Override
            public void onFailure(Call<GetUpcommingReuestNotification> call, Throwable t) {

                // A failed poll only shows a toast; the next poll is already scheduled by the
                // Runnable.
                Toast.makeText(NotificationService.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }


}
