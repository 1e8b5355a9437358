/*
 * Shows a one-to-one chat between the signed-in user and one other person, and keeps it refreshed
 * from the server. onCreate reads the friend's id, name and image path from the launching intent
 * and the user's own id from the "pref" preferences, fills the toolbar, and fetches the thread
 * once with Allchat. While the screen is visible, a Handler runs Allchat again every delay
 * milliseconds; onResume starts that loop and onPause stops it. A send goes through Validation and
 * then EmployeePrivateChatSave, whose success clears the input and fetches the thread again.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.dell.buisness_card_reader.Adapter.Single_chat_adapter;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.AllChat;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.EmployeePrivateChat;
import com.example.dell.buisness_card_reader.Rest.EmployeePrivateChatSave;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Singlechat extends AppCompatActivity {

    Toolbar toolbar1;
    ImageView image,send_button,camera_image;
    TextView name;
    EditText edit_text;
    /**
     * Id, Name and ProfileImage come from the intent extras "id", "name" and "profileImage"; Id is
     * the other person's user id, passed to every fetch and send.
     */
    String Name,ProfileImage,Id;
    String chat_Id,employee_Id,employee_Chat_Id,
            employee_Name,employee_Image,message,tag_Chat,date,time,isActive;
    /**
     * Holds the polling task so that onPause can remove the same instance that onResume posted.
     */
    Runnable runnable;
    Handler handler = new Handler();
    /**
     * Interval between polls: with 5000, the first refresh after resuming arrives 5 seconds later
     * and then repeats every 5 seconds.
     */
    int delay = 5000; //milliseconds
    RecyclerView recycview;
    Single_chat_adapter chat_adpater;
    /**
     * Signed-in user's id, read from the "pref" preferences under "Id" and sent as the first
     * argument of every chat call.
     */
    String serverId;
    String msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singlechat);
        recycview=(RecyclerView)findViewById(R.id.recycview);
        edit_text=(EditText)findViewById(R.id.edit_text);
        send_button=(ImageView)findViewById(R.id.send_button);
        camera_image=(ImageView)findViewById(R.id.camera_image);
        Id =getIntent().getStringExtra("id");
        Name =getIntent().getStringExtra("name");
        ProfileImage=getIntent().getStringExtra("profileImage");
        SharedPreferences sharedPreferences =
                getSharedPreferences("pref", MODE_PRIVATE);
        serverId = sharedPreferences.getString("Id", "");
        toolbar1=(Toolbar)findViewById(R.id.toolbar);
        ImageView backButton=(ImageView)findViewById(R.id.back);
        image=(ImageView)findViewById(R.id.image);
        name=(TextView)findViewById(R.id.name);
        name.setText(Name);
        // The intent carries only a path, so it is appended to the fixed server base URL; the logo
        // is shown until Glide has loaded the picture.
        String profile_image_url = "http://cards-api.example"+ProfileImage;
        Glide.with(this).load(profile_image_url).placeholder(R.drawable.logo).into(image);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Initial load, so the thread appears without waiting for the first poll.
        Allchat(serverId,Id);
        send_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation also stores the text in msg, so reading it again here gives the same
                // value; this button always passes "NA" as the tag.
                if (Validation()) {
                    msg=edit_text.getText().toString();
                    EmployeePrivateChatSave(serverId,Id,msg,"NA");
                }
            }
        });
    }
    @Override
    protected void onResume() {
        //start handler as activity become visible

        handler.postDelayed( runnable = new Runnable() {
            public void run() {
                Allchat(serverId,Id);
                handler.postDelayed(runnable, delay);
            }
        }, delay);

        super.onResume();
    }


    @Override
    protected void onPause() {
        // Without this, the loop would keep polling and rebuilding the list while the activity is
        // in the background.
        handler.removeCallbacks(runnable); //stop handler when activity not visible
        super.onPause();
    }




    /**
     * Fetches the whole conversation between serverId and friendId asynchronously; Retrofit
     * delivers the callback on the main thread, so the callback touches views directly.
     */
    public void Allchat(String serverId, String friendId){

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<EmployeePrivateChat> call =apiInterface.EmployeePrivateChat(serverId,
                friendId);
        call.enqueue(new Callback<EmployeePrivateChat>() {
            @Override
            public void onResponse(Call<EmployeePrivateChat> call, Response<EmployeePrivateChat> response) {

                EmployeePrivateChat employeePrivateChat = response.body();
                // Only an HTTP 200 updates the list; any other code leaves the current list as it
                // is and shows nothing.
                if (response.code() == 200) {
                    ArrayList<AllChat> chats = response.body().getChats();
                    // Copies each chat's fields into the activity fields in turn, so after the
                    // loop they hold the values of the last chat; an empty list leaves them
                    // untouched.
                    for(int i=0; i<chats.size(); i++){
                        chat_Id = chats.get(i).getChat_Id();
                        employee_Id = chats.get(i).getEmployee_Id();
                        employee_Chat_Id = chats.get(i).getEmployee_Chat_Id();
                        employee_Name = chats.get(i).getEmployee_Name();
                        employee_Image = chats.get(i).getEmployee_Image();
                        message = chats.get(i).getMessage();
                        tag_Chat = chats.get(i).getTag_Chat();
                        date = chats.get(i).getDate();
                        time = chats.get(i).getTime();
                        isActive = chats.get(i).getIsActive();
                    }
                    // A new layout manager and adapter are built on each successful fetch, so
                    // every poll replaces the whole list; stacking from the end keeps the last
                    // item in view.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(Singlechat.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    layoutManager.setStackFromEnd(true);
                    recycview.setLayoutManager(layoutManager);
                    chat_adpater=new Single_chat_adapter(chats,Singlechat.this);
                    recycview.setAdapter(chat_adpater);
                }

            }

            @Override
            public void onFailure(Call<EmployeePrivateChat> call, Throwable t) {
                Toast.makeText(Singlechat.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Posts one message from serverId to employee_Id; the parameters shadow activity fields of the
     * same names, so the reload below names Singlechat.this.serverId and Id explicitly.
     */
    public void EmployeePrivateChatSave(String serverId, String employee_Id,String message,String tag_Chat){
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<EmployeePrivateChatSave> call =apiInterface.EmployeePrivateChatSave(serverId,
                employee_Id,message,tag_Chat);
        call.enqueue(new Callback<EmployeePrivateChatSave>() {
            @Override
            public void onResponse(Call<EmployeePrivateChatSave> call, Response<EmployeePrivateChatSave> response) {

                EmployeePrivateChatSave PrivateChatSave = response.body();
                // Any non-null body counts as sent; its contents are not checked.
                if (PrivateChatSave != null) {
                    edit_text.setText("");
                    Allchat(Singlechat.this.serverId,Id);
                } else {
                    Toast.makeText(Singlechat.this, "Message not sent!!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<EmployeePrivateChatSave> call, Throwable t) {
                Toast.makeText(Singlechat.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Returns false and shows a prompt when the input is empty; text made only of spaces is not
     * empty and passes.
     */
    public boolean Validation(){
        msg = edit_text.getText().toString();
        if (msg.isEmpty()) {
            Toast.makeText(this, "Type Message...", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
