/*
 * Login screen. It reads any remembered email, password and mode from the "pref" preferences and
 * fills the form with them. The user picks Master or Secretary mode from a dialog. Validation
 * checks the form, and then an async Retrofit call logs the user in. On a non-empty result, the
 * first record's profile fields are written to "pref"; the other screens here read "Id" from those
 * fields. The remembered credentials are then saved or reset to the defaults, depending on the
 * checkbox, and Dashboard opens.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Login;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    Button login;
    TextView registration,user_text;
    EditText number,pass;
    LinearLayout user_type;
    AlertDialog alertDialog2;
    /**
     * These are refreshed from the widgets by the click handler, by Validation and by the success
     * callback, so they hold whatever was read last rather than a stable login state.
     */
    String UserType1,email,password;
    CheckBox rlogin;
    /**
     * The indexes match the switch in User_type: 0 is Master Mode and 1 is Secretary Mode, and the
     * same strings are written into user_text.
     */
    CharSequence[] values1 = {"Master Mode", "Secretary Mode"};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        user_text=(TextView)findViewById(R.id.user_text);
        login=(Button)findViewById(R.id.login);
        registration=(TextView)findViewById(R.id.registration);
        number=(EditText)findViewById(R.id.number);
        pass=(EditText)findViewById(R.id.pass);
        user_type=(LinearLayout)findViewById(R.id.user_type);
        rlogin=(CheckBox)findViewById(R.id.rlogin);


        // These keys are written only by the login callback. The defaults (empty strings and "User
        // Type") mean a first launch shows empty fields and the placeholder mode that Validation
        // rejects.
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        String selectMail = prefs.getString("email", "");
        String selectPass = prefs.getString("password", "");
        // This default must equal the string Validation compares against; if it differed, an
        // unselected mode would pass validation.
        String selectUsertype = prefs.getString("UserType1", "User Type");
        number.setText(selectMail);
        pass.setText(selectPass);
        user_text.setText(selectUsertype);



        user_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User_type();
            }
        });


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email=number.getText().toString();
                password=pass.getText().toString();
                UserType1=user_text.getText().toString();
                // Validation re-reads all three widgets itself, and login is reached only when
                // every check passes.
                if (Validation())
                {
                    login(email,password);
                }

            }
        });

        registration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Registration_act.class);
                startActivity(intent);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });


    }



    /**
     * A new dialog is built on each tap, with checked item -1, so no choice appears selected even
     * when user_text already holds a mode.
     */
    public void User_type()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.confirm);
        builder.setTitle("Select Your Choice");
        builder.setSingleChoiceItems(values1, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item)
                {
                    case 0:

                        Toast.makeText(MainActivity.this, "You Select Master Mode", Toast.LENGTH_LONG).show();
                        user_text.setText("Master Mode");
                        break;

                    case 1:
                        Toast.makeText(MainActivity.this, "You Select Secretary Mode", Toast.LENGTH_LONG).show();
                        user_text.setText("Secretary Mode");
                        break;

                }
                // alertDialog2 is assigned below before show(), so by the time an item is tapped
                // it refers to this dialog; one pick closes it.
                alertDialog2.dismiss();
            }
        });

        alertDialog2 = builder.create();
        alertDialog2.show();
    }



    /**
     * Retrofit on Android delivers enqueue callbacks on the main thread, so the toasts, preference
     * writes and activity start inside them run on the UI thread.
     */
    public void login(String userEmail,String userPass)
    {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait");
        // Because the dialog can't be cancelled, no second login can start while one is pending;
        // both callbacks dismiss it.
        pd.setCancelable(false);
        pd.show();

        final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<Login>> call = apiInterface.login(userEmail,userPass);
        call.enqueue(new Callback<ArrayList<Login>>() {

            @Override
            public void onResponse(Call<ArrayList<Login>> call, Response<ArrayList<Login>> response) {
                pd.dismiss();
                ArrayList<Login> login=response.body();
                // A null body covers an error status or an empty response, and an empty list means
                // no matching account; both give the same message.
                if (login==null || login.isEmpty())
                {
                    Toast.makeText(MainActivity.this, "Invalid Username or password", Toast.LENGTH_LONG).show();
                }
                else {
                    // Only the first returned record is used. Mycard, NotificationService and
                    // Notification_act later read the "Id" key written from it.
                    String Id=login.get(0).getId();
                    String Email=login.get(0).getEmail();
                    String phone=login.get(0).getPhone();
                    String F_name=login.get(0).getfName();
                    String L_Name=login.get(0).getlName();
                    String companyName=login.get(0).getCompanyName();

                    SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    // Keys are case-sensitive: "Email" holds the server's value, while "email"
                    // below holds the remembered input, and both live in the same "pref" file.
                    editor.putString("Id", Id);
                    editor.putString("Email", Email);
                    editor.putString("Phone", phone);
                    editor.putString("FName", F_name);
                    editor.putString("LName", L_Name);
                    editor.putString("CompanyName", companyName);
                    editor.apply();



                    // The values are taken from the widgets again rather than from the method's
                    // parameters, though on this path they are the same text.
                    if (rlogin.isChecked())
                    {
                        email=number.getText().toString();
                        password=pass.getText().toString();
                        UserType1=user_text.getText().toString();
                        SharedPreferences prefe = getSharedPreferences("pref", MODE_PRIVATE);
                        SharedPreferences.Editor prefsEditor = prefe.edit();
                        prefsEditor.putString("email", email);
                        prefsEditor.putString("password", password);
                        prefsEditor.putString("UserType1",UserType1);
                        prefsEditor.apply();
                    }
                    else
                    {
                        // These are the same defaults onCreate falls back to, so the next launch
                        // shows empty fields and the "User Type" placeholder.
                        SharedPreferences preferences = getSharedPreferences("pref", MODE_PRIVATE);
                        SharedPreferences.Editor prefsEditor = preferences.edit();
                        prefsEditor.putString("email", "");
                        prefsEditor.putString("password", "");
                        prefsEditor.putString("UserType1", "User Type");
                        prefsEditor.apply();

                    }

                    // MainActivity is not finished, so pressing back from Dashboard returns to
                    // this form.
                    Intent intent = new Intent(MainActivity.this, Dashboard.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Login>> call, Throwable t) {
                // Network or conversion errors land here, and the progress dialog is closed so the
                // screen becomes usable again.
                Toast.makeText(MainActivity.this, "Opps server Error..", Toast.LENGTH_LONG).show();
                pd.dismiss();
            }
        });
    }


    /**
     * The checks run in order (mode, then email, then password), and the first failure shows its
     * toast and returns false. Only emptiness is checked. For example, a chosen mode, email "a"
     * and password "" stops at the password check.
     */
    public boolean Validation()
    {

        email=number.getText().toString();
        password=pass.getText().toString();
        UserType1=user_text.getText().toString();
        if (UserType1.equals("User Type"))
        {
            Toast.makeText(MainActivity.this, "Please Enter Valid User type", Toast.LENGTH_LONG).show();
            return  false;
        }
        else if (email.isEmpty()) {
            Toast.makeText(MainActivity.this, "Please Enter Valid Email", Toast.LENGTH_LONG).show();
            return false;
        }
        else if (password.isEmpty())
        {
            Toast.makeText(MainActivity.this, "Please Enter Valid Password", Toast.LENGTH_LONG).show();
            return  false;
        }

        return  true;

    }
}
