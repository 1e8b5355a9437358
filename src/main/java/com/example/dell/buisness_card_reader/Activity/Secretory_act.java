/*
 * Runs a form that registers a secretary under the signed-in user. Text fields, a gender picker
 * and a birth-date picker feed Validation, and when it passes, AddSecretary sends every value
 * along with the "Id" from the "pref" preferences. Gender_dialog writes the chosen label into
 * gender_text, and the date picker writes both the shown text and the date field, so each choice
 * counts only after its dialog has set it. A non-empty server reply shows its first message and
 * opens Dashboard. A null or empty reply shows a toast and leaves the form in place.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.AddSecretary;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Secretory_act extends AppCompatActivity {
    LinearLayout Gender;
    TextView gender_text, BirthDate, user_text;
    /**
     * The order here fixes the item index the gender dialog passes to its switch: 0 is Male, 1 is
     * Female, 2 is Others.
     */
    CharSequence values[] = {"Male", "Female", "Others"};
    /**
     * alertDialog1 is kept as a field so the item listener, which runs after create, can dismiss
     * the dialog it belongs to.
     */
    AlertDialog alertDialog1, alertDialog2;
    EditText FirstName, LastName, Phone, Email, Password, Address, City, State, Country;
    /**
     * Hold the text of each field; both Validation and the register handler fill them. date_server
     * is the birth date reformatted for the server.
     */
    String FirstName1, LastName1, Phone1, Email1, Password1, Address1, City1, State1, Country1, Gender1, BirthDate1, image1, date_server;
    Button register_btn;
    /**
     * Set only in onDateSet, so it stays null until a date is picked. The register handler formats
     * this value, not the shown text.
     */
    Date date;
    private String userChoosenTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secretory_act);

        Gender = (LinearLayout) findViewById(R.id.Gender);
        gender_text=(TextView) findViewById(R.id.gender_text);
        user_text = (TextView) findViewById(R.id.user_text);
        FirstName = (EditText) findViewById(R.id.FirstName);
        LastName = (EditText) findViewById(R.id.LastName);
        Phone = (EditText) findViewById(R.id.Phone);
        Email = (EditText) findViewById(R.id.Email);
        Password = (EditText) findViewById(R.id.Password);
        Address = (EditText) findViewById(R.id.CompanyAddress);
        City = (EditText) findViewById(R.id.City);
        State = (EditText) findViewById(R.id.State);
        Country = (EditText) findViewById(R.id.Country);
        register_btn = (Button) findViewById(R.id.register_btn);
        BirthDate = (TextView) findViewById(R.id.BirthDate);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gender_dialog();
            }
        });

        BirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date every time, not on an earlier pick.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Secretory_act.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // DatePicker months start at 0, hence the +1. For example, 3 May 1990
                        // arrives as (1990, 4, 3) and shows as 1990/5/3, with no zero padding.
                        String date = String.valueOf(year) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(dayOfMonth);
                        BirthDate.setText(date);
                        // GregorianCalendar also takes a 0-based month, so monthOfYear goes in
                        // unchanged.
                        Secretory_act.this.date = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime();
                    }
                }, year, month, day);
                datePickerDialog.show();


            }
        });
        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation returns false after the toast for the first failing field, so nothing
                // is sent until every check passes.
                if (Validation()) {
                    FirstName1 = FirstName.getText().toString();
                    LastName1 = LastName.getText().toString();
                    Phone1 = Phone.getText().toString();
                    Email1 = Email.getText().toString();
                    Password1 = Password.getText().toString();
                    Address1 = Address.getText().toString();
                    BirthDate1 = BirthDate.getText().toString();
                    Gender1 = gender_text.getText().toString();
                    City1 = City.getText().toString();
                    State1 = State.getText().toString();
                    Country1 = Country.getText().toString();
                    SharedPreferences pref = getSharedPreferences("pref",MODE_PRIVATE);
                    // Falls back to an empty string when no id was saved, and that string is sent
                    // as is.
                    String Id = pref.getString("Id","");
                    // The server receives the picked birth date in yyyy/MM/dd, so a pick of
                    // 1990/5/3 is sent as 1990/05/03.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                    // Validation accepts the birth date only once its text no longer equals
                    // "BirthDate". In this class only onDateSet changes that text, and it sets
                    // date at the same moment.
                    date_server= df.format(date);
                    AddSecretary(Id,FirstName1,LastName1,Email1,Password1,Phone1,date_server,Gender1,Address1,City1,State1,Country1);

                }
            }
        });
    }

    /**
     * The -1 means no item starts checked. A tap sets gender_text, shows a toast and closes the
     * dialog at once, so there is no confirm button. Each call builds a new dialog and replaces
     * alertDialog1.
     */
    public void Gender_dialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Secretory_act.this);

        builder.setIcon(R.drawable.confirm);
        builder.setTitle("Select Your Choice");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        Toast.makeText(Secretory_act.this, "You Select Male", Toast.LENGTH_LONG).show();
                        gender_text.setText("Male");
                        break;
                    case 1:
                        Toast.makeText(Secretory_act.this, "You Select Female", Toast.LENGTH_LONG).show();
                        gender_text.setText("Female");
                        break;
                    case 2:
                        Toast.makeText(Secretory_act.this, "You Select Others", Toast.LENGTH_LONG).show();
                        gender_text.setText("Others");
                        break;
                }
                // Closing here makes the single-choice list work as a one-tap picker.
                alertDialog1.dismiss();
            }
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }

    /**
     * The twelve values go to the server in this order, with birth already formatted as
     * yyyy/MM/dd. A non-cancelable progress dialog blocks the form until either callback dismisses
     * it.
     */
    public void AddSecretary(String Id, String first, String last, String email, String password, String phone, String birth, String gender,
                             String address, String city, String state, String country) {

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait");
        pd.setCancelable(false);
        pd.show();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<AddSecretary>> call = apiInterface.AddSecretary(Id,first,last,email,password,phone,birth,gender,address,city,state,country);
        call.enqueue(new Callback<ArrayList<AddSecretary>>() {

            @Override
            public void onResponse(Call<ArrayList<AddSecretary>> call, Response<ArrayList<AddSecretary>> response) {
                pd.dismiss();
                ArrayList<AddSecretary>addSecretary = response.body();
                // Only the first element's message is read. A null body, which Retrofit gives for
                // HTTP error codes, and an empty list both end in the connection toast.
                if (addSecretary != null && addSecretary.size() != 0) {
                    String message = addSecretary.get(0).getsMessage();
                    Toast.makeText(Secretory_act.this, "" + message, Toast.LENGTH_LONG).show();
                    // Dashboard is started on top, and this activity does not call finish here, so
                    // it stays on the back stack.
                    Intent intent = new Intent(Secretory_act.this, Dashboard.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);

                } else {
                    Toast.makeText(Secretory_act.this, "Check your Internet Connections", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ArrayList<AddSecretary>> call, Throwable t) {
                Toast.makeText(Secretory_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
                pd.dismiss();
            }
        });

    }
    /**
     * Reads every field into the holder strings, then checks them in a fixed order and stops at
     * the first miss with its toast. Text fields pass when non-empty, even if they hold only
     * spaces. Birth date and gender pass once their views no longer read "BirthDate" and "Gender",
     * and in this class only the pickers change that text. For example, with both Email and Phone
     * empty, only the Email toast appears, because Email is checked first.
     */
    public boolean Validation() {

        FirstName1 = FirstName.getText().toString();
        LastName1 = LastName.getText().toString();
        Phone1 = Phone.getText().toString();
        Email1 = Email.getText().toString();
        Password1 = Password.getText().toString();
        Address1 = Address.getText().toString();
        BirthDate1 = BirthDate.getText().toString();
        Gender1 = gender_text.getText().toString();
        City1 = City.getText().toString();
        State1 = State.getText().toString();
        Country1 = Country.getText().toString();

        if (FirstName1.isEmpty()) {
            Toast.makeText(this, "Please Enter Valid First name", Toast.LENGTH_LONG).show();
            return false;
        } else if (LastName1.isEmpty()) {
            Toast.makeText(this, "Please Enter Valid Last name", Toast.LENGTH_LONG).show();
            return false;
        }  else if (Email1.isEmpty()) {
            Toast.makeText(this, "Please Enter Valid Email", Toast.LENGTH_LONG).show();
            return false;
        } else if (Password1.isEmpty()) {
            Toast.makeText(this, "Please Enter Valid Password", Toast.LENGTH_LONG).show();
            return false;
        }  else if (Phone1.isEmpty()) {
            Toast.makeText(this, "Please Enter Valid Phone no.", Toast.LENGTH_LONG).show();
            return false;
        }  else if (BirthDate1.equals("BirthDate")) {
            Toast.makeText(this, "Please Enter Valid Birthdate", Toast.LENGTH_LONG).show();
            return false;
        } else if (Gender1.equals("Gender")) {
            Toast.makeText(this, "Please Enter Valid Gender", Toast.LENGTH_LONG).show();
            return false;


        } else if (Address1.isEmpty()) {
            Toast.makeText(this, "Please Enter Valid Company Address", Toast.LENGTH_LONG).show();
            return false;
        } else if (City1.isEmpty()) {
            Toast.makeText(this, "Please Enter Valid City", Toast.LENGTH_LONG).show();
            return false;
        } else if (State1.isEmpty()) {
            Toast.makeText(this, "Please Enter Valid State", Toast.LENGTH_LONG).show();
            return false;
        } else if (Country1.isEmpty()) {
            Toast.makeText(this, "Please Enter Valid Country", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;

    }
}
