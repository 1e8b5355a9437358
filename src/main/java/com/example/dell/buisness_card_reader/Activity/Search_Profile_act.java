/*
 * Shows another user's e-card and lets the signed-in user send them a friend request. The viewed
 * user's id comes from the "id" extra (serverId), and the signed-in user's id comes from the
 * "pref" preferences under "Id". onCreate starts two Retrofit calls. One loads the viewed card and
 * fills both the profile header and the card views. The other fetches the signed-in user's friends
 * and swaps the add icon for a tick if the viewed user is among them. Tapping the request layout
 * sends a request from Id to serverId and shows the tick on a non-null reply.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.dell.buisness_card_reader.Adapter.Card_adapter;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.AllFriends;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Ecard;
import com.example.dell.buisness_card_reader.Rest.Friend;
import com.example.dell.buisness_card_reader.Rest.Search;
import com.example.dell.buisness_card_reader.Rest.sent_friend_request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Search_Profile_act extends AppCompatActivity {

    CircleImageView user;
    /**
     * Two sets of views show the same data: name, mobile, mail, email and web form the header,
     * while name_card, des, phone, web_card and address form the card.
     */
    TextView name, mail, mobile, email, web, name_card, des, phone, web_card, address;
    LinearLayout profile, request;
    ImageView add_icon;
    RecyclerView card_recyle;
    Card_adapter adapter1;
    ArrayList<Search> arrayList;
    ArrayList<sent_friend_request> arrayList1;
    String Username;
    /**
     * serverId is the viewed user's id and Id is the signed-in user's id; fname is set to the
     * viewed first name once the card loads.
     */
    String serverId, fname, Id;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__profile_act);
        user = (CircleImageView) findViewById(R.id.user);
        name = (TextView) findViewById(R.id.name);
        mail = (TextView) findViewById(R.id.mail);
        mobile = (TextView) findViewById(R.id.mobile);
        email = (TextView) findViewById(R.id.email);
        web = (TextView) findViewById(R.id.web);

        profile = (LinearLayout) findViewById(R.id.profile);
        name_card = (TextView) findViewById(R.id.name_card);
        des = (TextView) findViewById(R.id.des);
        phone = (TextView) findViewById(R.id.phone);
        web_card = (TextView) findViewById(R.id.web_card);
        address = (TextView) findViewById(R.id.address);
        request = (LinearLayout) findViewById(R.id.request);
        add_icon = (ImageView) findViewById(R.id.add_icon);


        arrayList = new ArrayList<Search>();
        arrayList1 = new ArrayList<sent_friend_request>();
        // Search_Activity puts the tapped row's id here. getStringExtra returns null if the
        // activity is started without this extra.
        serverId = getIntent().getStringExtra("id");
        SharedPreferences pref = getSharedPreferences("pref",MODE_PRIVATE);
        // Falls back to an empty string when no "Id" was saved, and that string is sent as is to
        // the friend list and request endpoints.
        Id = pref.getString("Id","");

        // The two requests run in parallel with no ordering; AllFriends matches friends against
        // serverId, which is set above.
        Createecard(serverId);
        AllFriends(Id);


        // Each tap sends another request with the same pair of ids.
        request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SentFriend_request(Id,serverId);
            }
        });



    }
    /**
     * Shows a non-cancelable progress dialog, which both callbacks dismiss, then reads only the
     * first card of the reply. A null or empty list, including the null body Retrofit gives for
     * HTTP error codes, produces a toast and leaves the views as laid out.
     */
    public void Createecard(String serverId) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait");
        pd.setCancelable(false);
        pd.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<Ecard>> call = apiInterface.getecard(serverId);
        call.enqueue(new Callback<ArrayList<Ecard>>() {
            @Override
            public void onResponse(Call<ArrayList<Ecard>> call, Response<ArrayList<Ecard>> response) {
                pd.dismiss();
                ArrayList<Ecard> ecard = response.body();
                if (ecard != null && ecard.size() != 0) {


                    fname = ecard.get(0).getFirstName();
                    String lname = ecard.get(0).getLastName();
                    String Companyname = ecard.get(0).getCompanyName();
                    String design = ecard.get(0).getDesignationJobTitle();
                    String phone = ecard.get(0).getPhone();
                    String email = ecard.get(0).getEmail();
                    String birthDate = ecard.get(0).getBirthDate();
                    String classCategory = ecard.get(0).getClassCategory();
                    String gender = ecard.get(0).getGender();
                    String URL = ecard.get(0).getCompanyURL();
                    String others = ecard.get(0).getOthers();
                    String profile = ecard.get(0).getProfileImage();
                    String address = ecard.get(0).getCompanyAddress();

                    // Stores the viewed card's designation, address and URL in the shared "pref"
                    // file under the keys designation, Company_address and URl, replacing whatever
                    // those keys held. apply writes to disk in the background.
                    SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("designation", design);
                    editor.putString("Company_address", address);
                    editor.putString("URl", URL);
                    editor.apply();

                    // Local variables named phone, email and address shadow the view fields, so
                    // those views are reached through Search_Profile_act.this.
                    name_card.setText(fname + " " + lname);
                    des.setText(design);
                    Search_Profile_act.this.phone.setText(phone);
                    web_card.setText(URL);
                    Search_Profile_act.this.address.setText(address);

                    name.setText(fname + " " + lname);
                    mobile.setText(phone);
                    mail.setText(email);
                    Search_Profile_act.this.email.setText(email);
                    web.setText(URL);
                    // The card's image path is appended to a fixed base address, and the logo
                    // drawable shows while Glide loads it into the round user view.
                    Glide.with(Search_Profile_act.this).load("http://profiles.example"+profile).placeholder(R.drawable.logo).into(user);


                } else {
                    Toast.makeText(Search_Profile_act.this, "Something Went Wrong !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Ecard>> call, Throwable t) {
                Toast.makeText(Search_Profile_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
                pd.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * id is the sender and id_to is the viewed user. Any non-null body counts as success: the add
     * icon becomes a tick and the body's getData text is shown in a toast.
     */
    public void SentFriend_request(String id,final String id_to){
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<sent_friend_request>call = apiInterface.SentFriendRequest(id,id_to);
        call.enqueue(new Callback<sent_friend_request>() {
            @Override
            public void onResponse(Call<sent_friend_request> call, Response<sent_friend_request> response) {
                sent_friend_request friend_request = response.body();
                if(friend_request != null){
                    add_icon.setImageResource(R.drawable.tick);
                    Toast.makeText(Search_Profile_act.this, ""+friend_request.getData(), Toast.LENGTH_SHORT).show();
                }else {

                    Toast.makeText(Search_Profile_act.this, "An Error Occured...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<sent_friend_request> call, Throwable t) {
                Toast.makeText(Search_Profile_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Scans the signed-in user's friend list for a row whose Friends_Id equals serverId and stops
     * at the first match. A null body leaves the add icon as it was. Because this runs alongside
     * Createecard, the icon can change before or after the card appears.
     */
    public void AllFriends(String Id) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<AllFriends> call = apiInterface.AllFriends(Id);
        call.enqueue(new Callback<AllFriends>() {
            @Override
            public void onResponse(Call<AllFriends> call, Response<AllFriends> response) {
                AllFriends allFriends = response.body();
                if (allFriends != null) {
                    ArrayList<Friend> friendArrayList = allFriends.getFriendList();
                    // For example, with friend rows whose Friends_Id values are 7 and 12 and a
                    // serverId of 12, the second row matches and the loop ends there.
                    for (int i = 0; i < friendArrayList.size(); i++) {
                        String Id = friendArrayList.get(i).getId();
                        String Fname = friendArrayList.get(i).getfName();
                        String Lname = friendArrayList.get(i).getlName();
                        String friend_id = friendArrayList.get(i).getFriends_Id();
                        String image = friendArrayList.get(i).getProfileImage();

                        // Already a friend: show the tick instead of the add icon
                        if(friend_id.equals(serverId)){
                            // Context.getDrawable(int) is an API 21 method; the tick set after a
                            // sent request uses setImageResource instead.
                            add_icon.setImageDrawable(getDrawable(R.drawable.tick));
                            break;
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<AllFriends> call, Throwable t) {
                Toast.makeText(Search_Profile_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }
}
