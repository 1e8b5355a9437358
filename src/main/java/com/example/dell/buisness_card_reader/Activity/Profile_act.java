/*
 * Loads the signed-in user's e-card into nine editable fields and sends the edits back on save.
 * onCreate binds the fields, reads the user's id from the "pref" preferences and calls
 * Createecard, which fills the form from the first card in the reply and keeps its image path. The
 * save button runs Validation, and only when that passes does it run UpdateUserProfile with the
 * same id and image path. Each request holds a non-cancelable progress dialog until its callback
 * dismisses it.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Ecard;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's own profile: loads the e-card into editable fields and saves the edits.
 */
public class Profile_act extends AppCompatActivity {
    /**
     * Validation checks these fields in the order they are declared here.
     */
    EditText FirstName, LastName, CompanyName, DesignationJobTitle, Phone, CompanyURL, CompanyAddress, ClassCategory, Others;
    Button save_btn;
    /**
     * profileImage stays null until the reply to Createecard sets it; UpdateUserProfile sends
     * whatever it holds at that moment.
     */
    String serverId, profileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_act);
        FirstName = (EditText) findViewById(R.id.FirstName);
        LastName = (EditText) findViewById(R.id.LastName);
        CompanyName = (EditText) findViewById(R.id.CompanyName);
        DesignationJobTitle = (EditText) findViewById(R.id.DesignationJobTitle);
        Phone = (EditText) findViewById(R.id.Phone);
        CompanyURL = (EditText) findViewById(R.id.CompanyURL);
        CompanyAddress = (EditText) findViewById(R.id.CompanyAddress);
        ClassCategory = (EditText) findViewById(R.id.ClassCategory);
        Others = (EditText) findViewById(R.id.Others);
        save_btn = (Button) findViewById(R.id.save_btn);

        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        // An empty string when no "Id" was saved.
        serverId = pref.getString("Id", "");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation shows its own toast, so a false result needs no further message here.
                if (Validation()) {
                    UpdateUserProfile();
                }
            }
        });
        // The fetch starts at once, so the fields are filled as soon as the reply comes.
        Createecard(serverId);
    }

    /**
     * Fetches the user's e-card by id and fills the form from it, without creating anything.
     */
    public void Createecard(String id) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait");
        // Not cancelable, so the user cannot start editing fields that the reply would then
        // overwrite.
        pd.setCancelable(false);
        pd.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getecard(id).enqueue(new Callback<ArrayList<Ecard>>() {
            @Override
            public void onResponse(Call<ArrayList<Ecard>> call, Response<ArrayList<Ecard>> response) {
                // Dismissed first, so every reply, usable or not, releases the screen.
                pd.dismiss();
                ArrayList<Ecard> data = response.body();
                // Only the first card is read, and any further entries are ignored. An empty list,
                // like a missing body, falls through to the toast.
                if (data != null && data.size() != 0) {
                    Ecard card = data.get(0);
                    FirstName.setText(card.getFirstName());
                    LastName.setText(card.getLastName());
                    CompanyName.setText(card.getCompanyName());
                    DesignationJobTitle.setText(card.getDesignationJobTitle());
                    Phone.setText(card.getPhone());
                    CompanyURL.setText(card.getCompanyURL());
                    CompanyAddress.setText(card.getCompanyAddress());
                    ClassCategory.setText(card.getClassCategory());
                    Others.setText(card.getOthers());
                    // Kept for UpdateUserProfile, which sends it back unchanged because no field
                    // on this screen edits it.
                    profileImage = card.getProfileImage();
                } else {
                    Toast.makeText(Profile_act.this, "Something Went Wrong !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Ecard>> call, Throwable t) {
                Toast.makeText(Profile_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
                // The dialog is dismissed on failure too, so the screen never stays blocked.
                pd.dismiss();
            }
        });
    }

    /**
     * Sends the edited fields; the contact place goes as "N/A", as at registration, and the
     * profile image as it was loaded. The raw reply is shown as it comes.
     */
    public void UpdateUserProfile() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait");
        pd.setCancelable(false);
        pd.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Arguments follow the endpoint's parameter order: the id, the seven fields up to the
        // address, the fixed "N/A", then the class, others and the kept image path.
        Call<ResponseBody> call = apiInterface.UpdateUserProfile(serverId, text(FirstName), text(LastName), text(CompanyName),
                text(DesignationJobTitle), text(Phone), text(CompanyURL), text(CompanyAddress), "N/A",
                text(ClassCategory), text(Others), profileImage);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pd.dismiss();
                ResponseBody body = response.body();
                // Default text for a missing body, which is what Retrofit gives for a non-2xx
                // reply.
                String message = "Opps server Error..";
                if (body != null) {
                    try {
                        // string() reads the whole body as text; close in finally releases the
                        // body even when that read throws.
                        message = body.string();
                    } catch (IOException e) {
                        // On a read error, the default message set above is shown.
                        e.printStackTrace();
                    } finally {
                        body.close();
                    }
                }
                Toast.makeText(Profile_act.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(Profile_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
                pd.dismiss();
            }
        });
    }

    /**
     * Returns the raw text without trimming, so a field holding only spaces counts as filled.
     */
    private static String text(EditText field) {
        return field.getText().toString();
    }

    /**
     * Stops at the first empty field with Registration_act's toast for it.
     */
    public boolean Validation() {
        // The two arrays pair by index, so a new field needs its message at the same position in
        // messages.
        EditText[] fields = {FirstName, LastName, CompanyName, DesignationJobTitle, Phone, CompanyURL, CompanyAddress, ClassCategory, Others};
        String[] messages = {"Please Enter Valid First name", "Please Enter Valid Last name", "Please Enter Valid Company name",
                "Please Enter Valid Designation", "Please Enter Valid Phone no.", "Please Enter Valid Compnay URL",
                "Please Enter Valid Company Address", "Please Enter Valid Class Category", "Please Enter in Others"};
        for (int i = 0; i < fields.length; i++) {
            // isEmpty rejects only zero-length text; for example, "  " passes the check.
            if (text(fields[i]).isEmpty()) {
                Toast.makeText(this, messages[i], Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }
}
