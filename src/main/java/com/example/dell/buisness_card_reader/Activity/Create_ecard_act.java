/*
 * Shows the signed-in user's e-card from the server. onCreate binds the text and image views,
 * reads the id stored under "Id" in the "pref" preferences and passes it to Createecard.
 * Createecard shows a blocking progress dialog and requests the card list asynchronously. In the
 * response callback it copies the fields of the first list entry into the views and loads the
 * profile image with Glide. StringToBitMap is a separate helper that turns a Base64 string into a
 * Bitmap.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Ecard;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Create_ecard_act extends AppCompatActivity {

    String serverId ;
    /**
     * These are all bound in onCreate before the request starts, so they exist by the time the
     * response callback writes to them.
     */
    TextView firstName,companyName,designationJobTitle,phone,email,birthDate,classCategory;

    ImageView u_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ecard_act);


        firstName = (TextView)findViewById(R.id.firstName);
        companyName = (TextView)findViewById(R.id.companyName);
        designationJobTitle = (TextView)findViewById(R.id.designationJobTitle);
        phone = (TextView)findViewById(R.id.phone);
        email = (TextView)findViewById(R.id.email);
        birthDate = (TextView)findViewById(R.id.birthDate);
        classCategory = (TextView)findViewById(R.id.classCategory);
        u_image = (ImageView)findViewById(R.id.u_image);


        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        // With no stored id the empty default is used, and the request is still sent with an empty
        // id rather than skipped.
        serverId = pref.getString("Id", "");


        Createecard(serverId);
    }

    /**
     * u_id goes straight into the getecard request. The dialog blocks the screen until either
     * callback dismisses it, and both callbacks do so.
     */
    public void Createecard(String u_id){

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait");
        pd.setCancelable(false);
        pd.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<Ecard>> call = apiService.getecard(u_id);
        call.enqueue(new Callback<ArrayList<Ecard>>() {
            @Override
            public void onResponse(Call<ArrayList<Ecard>> call, final Response<ArrayList<Ecard>> response) {
                pd.dismiss();
                final ArrayList<Ecard> Data =  response.body();
                // A null body, as on an error response, and an empty list show the toast below
                // instead of filling the card.
                if (Data != null && Data.size() != 0)
                {
                    // Only the first entry is read. For example, a response with three cards fills
                    // the views from index 0 alone.
                    String fName = Data.get(0).getFirstName();
                    String lName = Data.get(0).getLastName();
                    String cName = Data.get(0).getCompanyName();
                    String designation = Data.get(0).getDesignationJobTitle();
                    String _phone = Data.get(0).getPhone();
                    String _email = Data.get(0).getEmail();
                    String dob = Data.get(0).getBirthDate();
                    String category = Data.get(0).getClassCategory();
                    String gender = Data.get(0).getGender();
                    String webSite = Data.get(0).getCompanyURL();
                    String other = Data.get(0).getOthers();
                    String image = Data.get(0).getProfileImage();
                    String Addrs = Data.get(0).getCompanyAddress();

                    // The names are joined with one space, as on every other screen.
                    firstName.setText(fName+" "+lName);
                    // Each view receives its field exactly as returned by the server, with no
                    // formatting. birthDate, for example, shows the server's date string as it is.
                    companyName.setText(cName);
                    designationJobTitle.setText(designation);
                    phone.setText(_phone);
                    email.setText(_email);
                    birthDate.setText(dob);
                    classCategory.setText(category);


                    // The profile image value is treated as a path and appended to a fixed host
                    // prefix. The logo drawable is shown while the image loads.
                    Glide.with(Create_ecard_act.this)
                            .load("http://cards.example"+image)
                            .placeholder(R.drawable.logo)
                            .into(u_image);

                }
                else
                {
                    Toast.makeText(Create_ecard_act.this, "Something Went Wrong !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Ecard>> call, Throwable t) {
                // Network or conversion failures end here rather than in onResponse. The dialog is
                // dismissed after the toast.
                Toast.makeText(Create_ecard_act.this,"Opps server Error..",Toast.LENGTH_LONG).show();
                pd.dismiss();
            }
        });
    }
    /**
     * The string is decoded with the default Base64 flags, and the bytes are then decoded as an
     * image. BitmapFactory returns null for bytes it cannot read as an image, and any exception
     * thrown along the way is caught, so the caller gets null in both cases.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

}
