/*
 * Shows a scanned business card and turns its recognised text into a saved contact. onCreate reads
 * the image path and result-file name from the launching Intent, starts AsyncProcessTask with
 * both, and loads the stored server user id. Once updateResults(true) runs, the result file is
 * read and sent to the server converter, whose reply fills the six EditText fields. Tapping the
 * register button validates those fields, posts them with the user id, and on a non-null reply
 * inserts a device contact and opens Dashboard. The EditText views and their String copies are the
 * state shared by these steps.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.SaveCardScanData;
import com.example.dell.buisness_card_reader.Rest.ScanStringConverter;
import com.example.dell.buisness_card_reader.Rest.scan_info;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Scan_Result_act extends Activity {

    Button register_btn;
    int timeout = 30000;
    /**
     * File name taken from the RESULT_PATH extra and read back by updateResults through
     * openFileInput, so it is a name inside the app's private files directory; it stays null when
     * the Intent has no extras.
     */
    String outputPath;
    ImageView ProfileImage;
    /**
     * These six views must be bound in onCreate before any server callback arrives, since both
     * callbacks write to them.
     */
    EditText FirstName,CompanyName,DesignationJobTitle,Phone,Email,CompanyURL;
    /**
     * Plain-text copies of the six fields, refreshed by Validation and again by the click listener
     * just before saving.
     */
    String FirstName1,CompanyName1,DesignationJobTitle1,Phone1,Email1,CompanyURL1;

    EditText ClassCategory, LastName,  CompanyAddress,  Religion, Others, Password;
    /**
     * User id read from preferences in onCreate and sent as the first field of every save request.
     */
    String serverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanregistration_act);

        register_btn=(Button)findViewById(R.id.register_btn);
        FirstName=(EditText)findViewById(R.id.FirstName);
        CompanyName=(EditText)findViewById(R.id.CompanyName);
        DesignationJobTitle=(EditText)findViewById(R.id.DesignationJobTitle);
        Phone=(EditText)findViewById(R.id.Phone);
        Email=(EditText)findViewById(R.id.Email);
        CompanyURL=(EditText)findViewById(R.id.CompanyURL);


        ProfileImage=(ImageView)findViewById(R.id.ProfileImage);
        // Stays "unknown" only when the Intent has no extras; it is still passed to the task in
        // that case.
        String imgPath="unknown";
        Bundle extras = getIntent().getExtras();
        if(extras!=null)
        {
            imgPath = extras.getString("IMAGE_PATH");
            outputPath = extras.getString("RESULT_PATH");
        }

        // The task receives the image path first and the result-file name second.
        AsyncProcessTask processTask = new AsyncProcessTask(this);
        processTask.execute(imgPath, outputPath);

        // Adds pinch-zoom and pan gestures to ProfileImage; update() recomputes the view's display
        // matrix for its current drawable.
        PhotoViewAttacher attacher = new PhotoViewAttacher(ProfileImage);
        attacher.update();

        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
         // Falls back to an empty string when no "Id" entry exists in the "pref" file.
         serverId = sharedPreferences.getString("Id", "");


        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation already copies all six fields and returns false at the first empty
                // one, so nothing is sent unless all six hold text.
                if (Validation()) {
                    FirstName1=FirstName.getText().toString();
                    CompanyName1=CompanyName.getText().toString();
                    DesignationJobTitle1=DesignationJobTitle.getText().toString();
                    Phone1=Phone.getText().toString();
                    Email1=Email.getText().toString();
                    CompanyURL1=CompanyURL.getText().toString();
                    SaveCardScanData(serverId,FirstName1,DesignationJobTitle1,Email1,Phone1,CompanyName1,CompanyURL1);
                }

            }
        });

    }

    /**
     * Ignores a false flag. Otherwise it reads the whole result file line by line and appends the
     * system line separator after every line, including the last. A file holding "A\nB" therefore
     * yields "A\nB\n" on Android.
     */
    public void updateResults(Boolean isFinished) {
        if(!isFinished)
            return;

        try {
            StringBuffer contents = new StringBuffer();
            // A missing file or a null name ends in the catch below, so the server is never
            // called.
            FileInputStream f = openFileInput(outputPath);
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(f, "UTF-8"));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    contents.append(line).append(System.getProperty("line.separator"));
                }
            } finally {
                // Closing the underlying stream in finally releases the file even when a read
                // throws; the reader wraps this stream and needs no separate close.
                f.close();
            }
            displayMessage(contents.toString());
        } catch (Exception e) {
            // Read failures are shown to the user and nothing is sent to the server.
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void displayMessage(String message) {
        ScanStringConverter(message);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_results, menu);
        return true;
    }


    class MessagePoster implements Runnable {
        public MessagePoster(String message) {
            _message = message;
        }

        private final String _message;

        @Override
        public void run() {
        }
    }

    /**
     * Posts the recognised text to the converter endpoint. Retrofit on Android runs both callbacks
     * on the main thread, which is why they can touch the views directly. A null body, which
     * includes non-2xx replies, and a network failure both end in the same toast with no field
     * changes.
     */
    public void ScanStringConverter(String ScanData){

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ScanStringConverter> call = apiInterface.ScanStringConverter(ScanData);
        call.enqueue(new Callback<ScanStringConverter>() {
            @Override
            public void onResponse(Call<ScanStringConverter> call, Response<ScanStringConverter> response) {

              ScanStringConverter returnData = response.body();
                if (returnData == null) {
                    Toast.makeText(Scan_Result_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
                    return;
                }
                ArrayList<scan_info> dbinfo = returnData.getDbinfo();
                // An empty dbinfo means no stored card matched. Only email, mobile and website
                // come from the parsed text; name, company and designation keep whatever they
                // held. All six fields become editable.
                if (dbinfo.size()==0){
                    Email.setText(returnData.getEmail());
                    Phone.setText(returnData.getMobile());
                    CompanyURL.setText(returnData.getWebsite());

                    Email.setEnabled(true);
                    Phone.setEnabled(true);
                    CompanyURL.setEnabled(true);
                    FirstName.setEnabled(true);
                    CompanyName.setEnabled(true);
                    DesignationJobTitle.setEnabled(true);
                }
                else {
                    // Card already known on the server: show its data read-only
                    for (int i = 0; i < dbinfo.size(); i++) {
                        String Id = dbinfo.get(i).getId();
                        String Name = dbinfo.get(i).getName();
                        String designation = dbinfo.get(i).getDesignation();
                        String email = dbinfo.get(i).getEmail();
                        String phone = dbinfo.get(i).getPhone();
                        String companyName = dbinfo.get(i).getCompanyName();
                        String website = dbinfo.get(i).getCompanyWebsite();
                        Email.setText(email);
                        Phone.setText(phone);
                        CompanyURL.setText(website);
                        FirstName.setText(Name);
                        CompanyName.setText(companyName);
                        DesignationJobTitle.setText(designation);

                        Email.setEnabled(false);
                        Phone.setEnabled(false);
                        CompanyURL.setEnabled(false);
                        FirstName.setEnabled(false);
                        CompanyName.setEnabled(false);
                        DesignationJobTitle.setEnabled(false);
                    }

                }
            }


            @Override
            public void onFailure(Call<ScanStringConverter> call, Throwable t) {
                Toast.makeText(Scan_Result_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the card fields to the save endpoint. On a non-null reply it also writes a contact to
     * the device and moves to Dashboard; a null body is reported as an already existing card.
     */
    public void SaveCardScanData(final String userId, final String Name, final String designation, final String email, final String Phone, final String companyName, final String website){

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // userId carries the serverId taken from preferences, not anything from the card.
        Call<SaveCardScanData> call = apiInterface.SaveCardScanData(userId,Name,designation,email,Phone,companyName,website);
        call.enqueue(new Callback<SaveCardScanData>() {
            @Override
            public void onResponse(Call<SaveCardScanData> call, Response<SaveCardScanData> response) {

              SaveCardScanData returnData = response.body();

                if(returnData!=null){
                    // The empty-string prefix turns a null message into the text "null" instead of
                    // throwing.
                    Toast.makeText(Scan_Result_act.this, ""+returnData.getMessage(), Toast.LENGTH_SHORT).show();

                    ArrayList<ContentProviderOperation> ops = new ArrayList<>();

                    // The raw contact is inserted with no account type or name, so it is not tied
                    // to any sync account. It must stay at index 0 because the inserts below refer
                    // back to it.
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                            .build());



                        if (Name != null) {
                            // The back reference to index 0 fills RAW_CONTACT_ID with the id
                            // produced by the first insert when the batch is applied.
                            ops.add(ContentProviderOperation.newInsert(
                                    ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference(
                                            ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                                    .withValue(ContactsContract.Data.MIMETYPE,
                                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                                    .withValue(
                                            ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, Name).build());
                        }

                        // Here Phone is the String parameter, which hides the EditText field of
                        // the same name inside this method. Only name and mobile number go into
                        // the contact; email, company and website are sent to the server only.
                        if (Phone != null) {
                            ops.add(ContentProviderOperation.newInsert(
                                    ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                                    .withValue(ContactsContract.Data.MIMETYPE,
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, Phone)
                                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                                    .build());
                        }



                    // Any failure of the batch, such as a SecurityException when contact-write
                    // permission is missing, is only printed. The server save stands and Dashboard
                    // still opens.
                    try {
                        getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This activity is not finished, so Back from Dashboard returns to the filled
                    // form.
                    Intent intent = new Intent(Scan_Result_act.this,Dashboard.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(Scan_Result_act.this, "Card Already Exist ..", Toast.LENGTH_SHORT).show();
                }

            }






            @Override
            public void onFailure(Call<SaveCardScanData> call, Throwable t) {
                Toast.makeText(Scan_Result_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Copies all six fields into their String fields, then checks them in a fixed order and toasts
     * the first empty one. Only zero-length text fails, so a single space passes.
     */
    public boolean Validation(){

        FirstName1=FirstName.getText().toString();
        CompanyName1=CompanyName.getText().toString();
        DesignationJobTitle1=DesignationJobTitle.getText().toString();
        Phone1=Phone.getText().toString();
        Email1=Email.getText().toString();
        CompanyURL1=CompanyURL.getText().toString();


        if(FirstName1.isEmpty()){
            Toast.makeText(this, "Please Enter Valid First name", Toast.LENGTH_LONG).show();

            return false;
        }
        if(CompanyName1.isEmpty()){
            Toast.makeText(this, "Please Enter Valid Company name", Toast.LENGTH_LONG).show();

            return false;
        }
        if(DesignationJobTitle1.isEmpty()){
            Toast.makeText(this, "Please Enter Valid Designation", Toast.LENGTH_LONG).show();

            return false;
        }
        if(Phone1.isEmpty()){
            Toast.makeText(this, "Please Enter Valid Phone no.", Toast.LENGTH_LONG).show();

            return false;
        }
        if(Email1.isEmpty()){
            Toast.makeText(this, "Please Enter Valid Email", Toast.LENGTH_LONG).show();

            return false;
        }
        if(CompanyURL1.isEmpty()){
            Toast.makeText(this, "Please Enter Valid Compnay URL", Toast.LENGTH_LONG).show();

            return false;
        }

        return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 gets a toast; RESULT_OK and RESULT_CANCELED each have their own
        // message, and other result codes show nothing.
        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                Toast.makeText(this, "Added Contact", Toast.LENGTH_SHORT).show();
            }
            if (resultCode == RESULT_CANCELED)
            {
                Toast.makeText(this, "Cancelled Added Contact", Toast.LENGTH_SHORT).show();

            }
        }
    }


}
