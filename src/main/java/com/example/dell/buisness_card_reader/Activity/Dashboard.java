/*
 * Shows the signed-in user's dashboard. onCreate reads the stored server id from the "pref"
 * preferences and sends two asynchronous Retrofit requests, one for the user's own e-card and one
 * for pending request notifications. It then starts NotificationService, builds a two-page
 * ViewPager and wires the tiles, toolbar icons and navigation drawer to other screens. Both
 * callbacks run on their own, fill views that onCreate has already bound, and write keys into the
 * same "pref" store that the logout branch of displayView clears. The drawer reports selections
 * through onDrawerItemSelected, which hands the position to displayView.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.dell.buisness_card_reader.Adapter.Card_adapter;
import com.example.dell.buisness_card_reader.Adapter.Searchadapter;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Ecard;
import com.example.dell.buisness_card_reader.Rest.GetUpcommingReuestNotification;
import com.example.dell.buisness_card_reader.Rest.Search;
import com.example.dell.buisness_card_reader.Rest.notification;
import com.example.dell.buisness_card_reader.fragment.FragmentDrawer;
import com.example.dell.buisness_card_reader.fragment.OneFragment;
import com.example.dell.buisness_card_reader.fragment.TwoFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dashboard extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {

    Toolbar toolbar1;
    ImageView notification_widget;
    TextView texttool;
    LinearLayout friend, menu, profile, exchange, sec;
    CircleImageView user;
    TextView name, mail, mobile, email, web;
    ImageView chat ;
    FragmentManager fragmentManager;
    TextView fabCounter;
    Intent mServiceIntent;
    /**
     * serverId is the "Id" read from preferences, or "" when none is stored, and both requests are
     * then sent with "". total_count is set only by the notification callback, which shows it on
     * the badge and stores it.
     */
    String serverId, total_count;
    private NotificationService notificationService;
    private ViewPager viewPager;
    FragmentDrawer drawerFragment;
    Context ctx;
    Searchadapter adapter;
    Card_adapter adapter1;
    ArrayList<Search> arrayList;
    ArrayList<notification> arrayList1;
    RecyclerView search_recycle, card_recyle;
    String Username;

    public Context getCtx() {
        return ctx;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        friend = (LinearLayout) findViewById(R.id.friend);
        menu = (LinearLayout) findViewById(R.id.menu);
        user = (CircleImageView) findViewById(R.id.user);
        name = (TextView) findViewById(R.id.name);
        mail = (TextView) findViewById(R.id.mail);
        mobile = (TextView) findViewById(R.id.mobile);
        email = (TextView) findViewById(R.id.email);
        web = (TextView) findViewById(R.id.web);
        profile = (LinearLayout) findViewById(R.id.profile);
        toolbar1 = (Toolbar) findViewById(R.id.toolbar);
        texttool = (TextView) findViewById(R.id.texttool);
        notification_widget = (ImageView) findViewById(R.id.notification);
        chat = (ImageView)findViewById(R.id.chat) ;
        fabCounter = (TextView) findViewById(R.id.fabCounter);
        exchange = (LinearLayout) findViewById(R.id.exchange);
        sec = (LinearLayout) findViewById(R.id.sec);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        arrayList = new ArrayList<>();
        arrayList1 = new ArrayList<>();

        // Until a notification response arrives with a body, the badge stays hidden and the bell
        // does nothing. A null body or a failure leaves this state as it is.
        fabCounter.setVisibility(View.GONE);
        notification_widget.setClickable(false);

        SharedPreferences preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        serverId = preferences.getString("Id", "");

        // Both calls only enqueue requests and return at once. Their callbacks fill the views
        // bound above, so they must stay after the findViewById calls.
        Createecard(serverId);
        GetUpcommingReuestNotification(serverId);
        mServiceIntent = new Intent(this, NotificationService.class);
        startService(mServiceIntent);


        setupViewPager(viewPager);
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Dashboard.this, Exchange_card_act.class);
                // The transition is requested right after startActivity, as in Ecard_act.
                startActivity(in);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });

        sec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Dashboard.this, Secretory_act.class);
                startActivity(in);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Dashboard.this, Scan_act.class);
                startActivity(in);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });

        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Dashboard.this, Mycard.class);
                startActivity(in);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });
        notification_widget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Dashboard.this, Notification_act.class);
                startActivity(in);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });

        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Dashboard.this, Profile_act.class);
                startActivity(in);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });
        texttool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Dashboard.this, Search_Activity.class);
                startActivity(in);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });

        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this,Chatlist_act.class);
                startActivity(intent);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });



        // The drawer fragment comes from the layout, not from a transaction. setUp needs the
        // DrawerLayout and toolbar to attach the toggle, and registering this activity as listener
        // is what routes item taps to onDrawerItemSelected.
        drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar1);
        drawerFragment.setDrawerListener(this);

    }

    /**
     * Page order follows the addFragment calls: position 0 is "E-card" and position 1 is "Edit
     * Card". Both pages are added before setAdapter, so the adapter reports a count of 2 from the
     * start.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OneFragment(), "E-card");
        adapter.addFragment(new TwoFragment(), "Edit Card");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists that addFragment grows together, so index i in one always matches
     * index i in the other. getItem, getCount and getPageTitle all read these lists by position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * This method does not call notifyDataSetChanged, which is why setupViewPager adds every
         * page before the adapter is attached.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);


        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }


    /**
     * Loads the user's own card. A non-cancelable progress dialog blocks the screen until either
     * callback dismisses it. On success only the first element of the list is used: three of its
     * fields are stored in preferences and the rest fill the profile views and avatar.
     */
    public void Createecard(String id) {

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait");
        pd.setCancelable(false);
        pd.show();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getecard(id).enqueue(new Callback<ArrayList<Ecard>>() {

            @Override
            public void onResponse(Call<ArrayList<Ecard>> call, Response<ArrayList<Ecard>> response) {
                pd.dismiss();
                ArrayList<Ecard> data = response.body();

                // A null body, for example from an error status, and an empty list both lead to
                // the same toast, and no views or preferences change.
                if (data != null && data.size() != 0) {

                    String first_name = data.get(0).getFirstName();
                    String last_name = data.get(0).getLastName();
                    String company_name = data.get(0).getCompanyName();
                    String designation_name = data.get(0).getDesignationJobTitle();
                    String phone = data.get(0).getPhone();
                    String email = data.get(0).getEmail();
                    String birth_date = data.get(0).getBirthDate();
                    String class_category = data.get(0).getClassCategory();
                    String gender = data.get(0).getGender();
                    String company_url = data.get(0).getCompanyURL();
                    String others = data.get(0).getOthers();
                    String profile_image = data.get(0).getProfileImage();
                    String address=data.get(0).getCompanyAddress();

                    // apply writes in the background. The keys "designation", "Company_address"
                    // and "URl" are case-sensitive, so any reader must use the exact same
                    // spelling.
                    SharedPreferences preferences = Dashboard.this.getSharedPreferences("pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("designation", designation_name);
                    editor.putString("Company_address", address);
                    editor.putString("URl", company_url);
                    editor.apply();


                    name.setText(first_name + " " + last_name);
                    mobile.setText(phone);
                    mail.setText(email);
                    // The local String email hides the field of the same name, so the TextView
                    // field has to be reached through Dashboard.this.
                    Dashboard.this.email.setText(email);
                    web.setText(company_url);

                    String base = "http://api.example";
                    // The server sends a relative image path, which is appended to a fixed base
                    // address. Glide shows the logo drawable while loading.
                    Glide.with(Dashboard.this).load(base + profile_image).placeholder(R.drawable.logo).into(user);


                } else {
                    Toast.makeText(Dashboard.this, "Something Went Wrong !!!", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ArrayList<Ecard>> call, Throwable t) {
                Toast.makeText(Dashboard.this, "Opps server Error..", Toast.LENGTH_LONG).show();
                pd.dismiss();
            }
        });

    }


    /**
     * Fetches the pending request count and list with no progress dialog. Only a response with a
     * body shows the badge and makes the bell clickable.
     */
    public void GetUpcommingReuestNotification(String id) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.GetUpcommingReuestNotification(id).enqueue(new Callback<GetUpcommingReuestNotification>() {
            @Override
            public void onResponse(Call<GetUpcommingReuestNotification> call, Response<GetUpcommingReuestNotification> response) {
                GetUpcommingReuestNotification data = response.body();
                if (data == null) {
                    fabCounter.setVisibility(View.GONE);
                    notification_widget.setClickable(false);
                } else {
                    // The count is a string from the server and appears on the badge unchanged.
                    // For example, "3" shows as 3 even if the list that follows holds a different
                    // number of entries.
                    total_count = data.getTotalRequestCount();
                    fabCounter.setVisibility(View.VISIBLE);
                    fabCounter.setText(total_count);
                    notification_widget.setClickable(true);
                    // Each pass writes the same two keys again, so only the last entry's requester
                    // id is kept. With three entries, "requester_user_id" ends up as the third
                    // entry's id. An empty list writes nothing, yet the badge still shows the
                    // count.
                    ArrayList<notification> info = data.getData();
                    for (int i = 0; i < info.size(); i++) {
                        String requester_user_id = info.get(i).getRequester_user_id();
                        String fname = info.get(i).getFirstName();
                        String email = info.get(i).getEmail();
                        String lname = info.get(i).getLastName();
                        String companyname = info.get(i).getCompanyName();
                        String profile_image = info.get(i).getProfile_image_url();

                        SharedPreferences preferences = Dashboard.this.getSharedPreferences("pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("requester_user_id", requester_user_id);
                        editor.putString("total_count", total_count);
                        editor.apply();

                    }
                }
            }

            @Override
            public void onFailure(Call<GetUpcommingReuestNotification> call, Throwable t) {
                // A failure only shows a toast, so the badge keeps whatever state it had before,
                // which after onCreate is hidden.
                Toast.makeText(Dashboard.this, "Opps server Error..", Toast.LENGTH_LONG).show();

            }
        });
    }


    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    /**
     * Drawer positions 0 to 3 are handled, while anything else does nothing.
     */
    private void displayView(int position) {
        switch (position) {
            case 0:
                // Positions 0 to 2 open a screen on top of the dashboard without finishing it, so
                // Back from those screens returns here.
                Intent reportsIntent = new Intent(this, Graph_act.class);
                startActivity(reportsIntent);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
                break;

            case 1:
                Intent friendsIntent = new Intent(this, All_friend_act.class);
                startActivity(friendsIntent);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
                break;

            case 2:
                Intent menuIntent = new Intent(this, Menu_activity.class);
                startActivity(menuIntent);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
                break;

            case 3:
                // Logout: clear the stored session and go back to the start screen, clearing the
                // task so that Back cannot bring this dashboard back
                Intent logoutIntent = new Intent(this, MainActivity.class);
                logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SharedPreferences preferences = this.getSharedPreferences("pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // clear removes every key in "pref", including "Id" and the values the two
                // callbacks stored. commit writes synchronously, so the store is already empty
                // before MainActivity starts and reads it.
                editor.clear();
                editor.commit();
                startActivity(logoutIntent);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
                break;


            default:
                break;
        }

    }
    // Back sends the app to the home screen instead of closing the dashboard
    @Override
    public void onBackPressed() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // The dashboard is not finished, so opening the app again brings this same instance back.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }
}
