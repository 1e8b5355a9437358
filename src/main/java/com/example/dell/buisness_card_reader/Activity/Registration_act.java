/*
 * Runs a sign-up form that collects profile fields, a birth date, a gender, a user type and a
 * profile photo, then posts them to a server. On start it asks for a fixed set of runtime
 * permissions if any is missing, and it wires click listeners to dialogs and pickers. On register,
 * Validation reads every input into the String fields and stops at the first empty or placeholder
 * value with a toast. Only after it passes does the handler format the picked Date, Base64-encode
 * the shared bm bitmap and pass everything to registration, which calls ApiInterface.register
 * asynchronously through Retrofit. The photo reaches bm through selectImage, then a camera or
 * gallery activity, then onActivityResult. A non-empty reply, like the login link, leads to
 * MainActivity.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Registration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Form state lives in fields shared by click listeners, dialogs and activity callbacks, so the
 * order of user actions decides what the register handler finds.
 */
public class Registration_act extends AppCompatActivity {
    /**
     * Input views bound in onCreate; each has a matching String field on the next line that
     * Validation and the register handler fill from its current text.
     */
    EditText FirstName, LastName, CompanyName, DesignationJobTitle, Phone, Email, Password, CompanyURL, CompanyAddress, Religion, ClassCategory, Others;
    String FirstName1, LastName1, CompanyName1, DesignationJobTitle1, Phone1, Email1, Password1, CompanyURL1, CompanyAddress1, Religion1, ClassCategory1, Others1;
    /**
     * BirthDate1, UserType1 and Gender1 take the label text of picker views, which Validation
     * compares with their placeholder strings rather than testing for empty.
     */
    String BirthDate1, UserType1, Gender1, ContactPlace1;
    LinearLayout Gender, user_type;
    TextView gender_text, user_text;
    Button register_btn;
    TextView login;
    /**
     * Set only by the date picker callback and formatted by the register handler; Validation
     * rejects the untouched BirthDate label, so a date has been picked before it is formatted.
     */
    Date date;
    /**
     * Kept as fields because each item listener is built before its dialog exists and must dismiss
     * that dialog after a choice.
     */
    AlertDialog alertDialog1, alertDialog2;
    /**
     * Request code for the startup permission request made in onCreate.
     */
    int PERMISSION_ALL = 1;
    /**
     * Checked and requested as one batch; the request is made only when at least one of these is
     * not yet granted.
     */
    String[] PERMISSIONS = {
            READ_CONTACTS,
            WRITE_CONTACTS,
            WRITE_EXTERNAL_STORAGE,
            READ_SMS,
            CAMERA,
    };
    /**
     * Order must match the switch in Gender_dialog: index 0 is Male, 1 is Female, 2 is Others.
     */
    CharSequence[] values = {"Male", "Female", "Others"};
    /**
     * Order must match the switch in User_type: index 0 is Master Mode, 1 is Secretary Mode.
     */
    CharSequence[] values1 = {"Master Mode", "Secretary Mode"};
    CircleImageView ProfileImage;
    String ProfileImage1;
    TextView BirthDate;
    String image1;
    Bitmap bitmap;
    /**
     * Current profile picture, written by the gallery and camera result handlers and encoded by
     * getStringImage on register; null until one arrives.
     */
    Bitmap bm = null;
    /**
     * Remembers the chosen picture source so onRequestPermissionsResult can launch it once access
     * is granted.
     */
    private String userChoosenTask;
    /**
     * Distinct request codes that onActivityResult uses to tell a camera result from a gallery
     * result.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    String date_server;
    String proimage_server;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_act);

        // The answer to this request comes back to onRequestPermissionsResult with request code
        // PERMISSION_ALL.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
        Gender = (LinearLayout) findViewById(R.id.Gender);
        user_type = (LinearLayout) findViewById(R.id.user_type);

        gender_text = (TextView) findViewById(R.id.gender_text);
        user_text = (TextView) findViewById(R.id.user_text);

        FirstName =(EditText) findViewById(R.id.FirstName);
        LastName =(EditText) findViewById(R.id.LastName);
        CompanyName =(EditText) findViewById(R.id.CompanyName);
        DesignationJobTitle =(EditText) findViewById(R.id.DesignationJobTitle);
        Phone =(EditText) findViewById(R.id.Phone);
        Email =(EditText) findViewById(R.id.Email);
        Password =(EditText) findViewById(R.id.Password);
        CompanyURL =(EditText) findViewById(R.id.CompanyURL);
        CompanyAddress =(EditText) findViewById(R.id.CompanyAddress);
        Religion =(EditText) findViewById(R.id.Religion);
        ClassCategory =(EditText) findViewById(R.id.ClassCategory);
        Others =(EditText) findViewById(R.id.Others);

        login = (TextView) findViewById(R.id.login);
        register_btn = (Button) findViewById(R.id.register_btn);
        BirthDate = (TextView) findViewById(R.id.BirthDate);
        ProfileImage = (CircleImageView) findViewById(R.id.ProfileImage);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Registration_act.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
            }
        });
        Gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gender_dialog();
            }
        });
        user_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User_type();
            }
        });

        BirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date each time, not on a date chosen earlier.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(Registration_act.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, so one is added for display, and
                                // nothing is padded: the ninth day of the third month ends the
                                // label in "/3/9".
                                String datee = String.valueOf(year)+"/"+String.valueOf(monthOfYear + 1)+"/"+String.valueOf(dayOfMonth);
                                BirthDate.setText(datee);
                                // GregorianCalendar also takes the zero-based month, so no
                                // adjustment is made here; this Date, not the label text, is what
                                // gets sent.
                                date = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime();
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation shows its own toast and returns false at the first problem, so
                // nothing is sent until every check passes.
                if (Validation()) {
                    // Validation has just put the same view text into these fields; reading again
                    // leaves them unchanged.
                    UserType1 = user_text.getText().toString();
                    FirstName1 = FirstName.getText().toString();
                    LastName1 = LastName.getText().toString();
                    CompanyName1 = CompanyName.getText().toString();
                    DesignationJobTitle1 = DesignationJobTitle.getText().toString();
                    Phone1 = Phone.getText().toString();
                    Email1 = Email.getText().toString();
                    Password1 = Password.getText().toString();
                    CompanyURL1 = CompanyURL.getText().toString();
                    CompanyAddress1 = CompanyAddress.getText().toString();
                    BirthDate1 = BirthDate.getText().toString();
                    Gender1 = gender_text.getText().toString();
                    Religion1 = Religion.getText().toString();
                    ClassCategory1 =ClassCategory.getText().toString();
                    Others1 = Others.getText().toString();

                    // MM and dd pad to two digits, so a label ending "/3/9" becomes "/03/09" in
                    // date_server; the format uses the default locale and time zone.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    date_server = dateFormat.format(date);

                    // The birth date goes as the zero-padded date_server, and the contact place
                    // always as the literal "N/A"; no input exists for it.
                    registration(UserType1, FirstName1, LastName1, CompanyName1, DesignationJobTitle1, Phone1, Email1, Password1, CompanyURL1,
                            CompanyAddress1, date_server, "N/A", Gender1, Religion1, ClassCategory1, Others1, getStringImage(bm));
                }
            }
        });

        ProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
    }

    /**
     * Returns false at the first permission not granted and true when all are granted; a null
     * context or null array also yields true, because the loop is skipped.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows values1 as a single-choice list with nothing preselected (-1); a pick sets user_text,
     * which then no longer equals the "User Type" text that Validation rejects, and closes the
     * dialog.
     */
    public void User_type() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Registration_act.this);
        alertDialog.setIcon(R.drawable.confirm);
        alertDialog.setTitle("Select Your Choice");
        alertDialog.setSingleChoiceItems(values1, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:

                        Toast.makeText(Registration_act.this, "You Select Master Mode", Toast.LENGTH_LONG).show();
                        user_text.setText("Master Mode");
                        break;

                    case 1:
                        Toast.makeText(Registration_act.this, "You Select Secretary Mode", Toast.LENGTH_LONG).show();
                        user_text.setText("Secretary Mode");
                        break;


                }
                // alertDialog2 is assigned before show(), so it is set by the time any item can be
                // tapped.
                alertDialog2.dismiss();
            }
        });

        alertDialog2 = alertDialog.create();
        alertDialog2.show();
    }

    /**
     * Same pattern as User_type, over values; the chosen label replaces the "Gender" text that
     * Validation rejects.
     */
    public void Gender_dialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Registration_act.this);
        alertDialog.setIcon(R.drawable.confirm);
        alertDialog.setTitle("Select Your Choice");
        alertDialog.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:

                        Toast.makeText(Registration_act.this, "You Select Male", Toast.LENGTH_LONG).show();
                        gender_text.setText("Male");

                        break;

                    case 1:
                        Toast.makeText(Registration_act.this, "You Select Female", Toast.LENGTH_LONG).show();
                        gender_text.setText("Female");
                        break;
                    case 2:
                        Toast.makeText(Registration_act.this, "You Select Others", Toast.LENGTH_LONG).show();
                        gender_text.setText("Others");
                        break;
                }
                // Closing on any tap makes the choice final; reopening builds a new dialog with no
                // item checked.
                alertDialog1.dismiss();
            }
        });

        alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }

    /**
     * Sends seventeen values in one call, and their order must match the parameters of
     * ApiInterface.register. The modal, non-cancelable ProgressDialog blocks the form until one of
     * the callbacks dismisses it.
     */
    public void registration(String UserType1, String FirstName1, String LastName1, String CompanyName1, String DesignationJobTitle1,
                                     String Phone1, String Email1, String Password1, String CompanyURL1, String CompanyAddress1,
                                     String BirthDate1, String ContactPlace1, String Gender1, String Religion1, String ClassCategory1,
                                     String Others1, String ProfileImageByte) {
        final ProgressDialog pd = new ProgressDialog(Registration_act.this);
        pd.setMessage("Please wait");
        pd.setCancelable(false);
        pd.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<Registration>> registrationCall = apiInterface.register(UserType1, FirstName1, LastName1,
                CompanyName1, DesignationJobTitle1, Phone1, Email1, Password1, CompanyURL1, CompanyAddress1, BirthDate1,
                ContactPlace1, Gender1, Religion1, ClassCategory1, Others1, ProfileImageByte);
        // enqueue runs the request off the main thread; Retrofit on Android delivers both
        // callbacks on the main thread, so the toasts and startActivity inside them are allowed
        // there.
        registrationCall.enqueue(new Callback<ArrayList<Registration>>() {
            @Override
            public void onResponse(Call<ArrayList<Registration>> call, Response<ArrayList<Registration>> response) {
                pd.dismiss();
                ArrayList<Registration> registration = response.body();
                // response.body() is null on a non-2xx reply or an unparseable body; that and an
                // empty list reach the connection message.
                if (registration != null && registration.size() != 0) {
                    // Only the first element's message is shown; any non-empty list counts as
                    // success and leads to MainActivity, whatever the message says.
                    String message = registration.get(0).getMessage();

                    // Concatenating with "" turns a null message into the text "null" rather than
                    // passing null to makeText.
                    Toast.makeText(Registration_act.this,"" + message, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Registration_act.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
                } else {
                    Toast.makeText(Registration_act.this, "Check your Internet Connections", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ArrayList<Registration>> call, Throwable t) {
                // Reached on network errors and response conversion failures; the user stays on
                // the form with all input in place.
                Toast.makeText(Registration_act.this, "Opps server Error..", Toast.LENGTH_LONG).show();
                pd.dismiss();
            }
        });

    }
    /**
     * Checks fields in screen order and reports only the first problem. Text fields need only be
     * non-empty; phone, email and URL get no format check. The three picker labels are compared
     * with their placeholder texts instead.
     */
    public boolean Validation() {
        UserType1 = user_text.getText().toString();
        FirstName1 = FirstName.getText().toString();
        LastName1 = LastName.getText().toString();
        CompanyName1 = CompanyName.getText().toString();
        DesignationJobTitle1 = DesignationJobTitle.getText().toString();
        Phone1 = Phone.getText().toString();
        Email1 = Email.getText().toString();
        Password1 = Password.getText().toString();
        CompanyURL1 = CompanyURL.getText().toString();
        CompanyAddress1 = CompanyAddress.getText().toString();
        BirthDate1 = BirthDate.getText().toString();
        Gender1 = gender_text.getText().toString();
        Religion1 = Religion.getText().toString();
        ClassCategory1 =ClassCategory.getText().toString();
        Others1 = Others.getText().toString();


        // A missing drawable means no picture has been set on the view; this check runs before all
        // others.
        if (ProfileImage.getDrawable() == null) {
            Toast.makeText(Registration_act.this, "Please Add Profile Picture !!", Toast.LENGTH_LONG).show();
            return false;

        } else {

            if (UserType1.equals("User Type")) {
                Toast.makeText(Registration_act.this, "Please Enter Valid User type", Toast.LENGTH_LONG).show();
                return false;
            } else if (FirstName1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid First name", Toast.LENGTH_LONG).show();
                return false;
            } else if (LastName1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Last name", Toast.LENGTH_LONG).show();
                return false;
            }else if (CompanyName1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Company name", Toast.LENGTH_LONG).show();
                return false;
            }else if (DesignationJobTitle1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Designation", Toast.LENGTH_LONG).show();
                return false;
            }else if (Phone1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Phone no.", Toast.LENGTH_LONG).show();
                return false;
            }else if (Email1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Email", Toast.LENGTH_LONG).show();
                return false;
            }else if (Password1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Password", Toast.LENGTH_LONG).show();
                return false;
            }else if (CompanyURL1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Compnay URL", Toast.LENGTH_LONG).show();
                return false;
            }else if (CompanyAddress1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Company Address", Toast.LENGTH_LONG).show();
                return false;
            }else if (BirthDate1.equals("BirthDate")) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Birthdate", Toast.LENGTH_LONG).show();
                return false;
            }else if (Gender1.equals("Gender")) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Gender", Toast.LENGTH_LONG).show();
                return false;
            }else if (Religion1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Religion", Toast.LENGTH_LONG).show();
                return false;
            }else if (ClassCategory1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter Valid Class Category", Toast.LENGTH_LONG).show();
                return false;
            }else if (Others1.isEmpty()) {
                Toast.makeText(Registration_act.this, "Please Enter in Others", Toast.LENGTH_LONG).show();
                return false;
            }else

                return true;
        }
    }

    /**
     * Offers camera, gallery or cancel; the permission check runs on every choice, Cancel
     * included.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // When result is false nothing launches here; onRequestPermissionsResult opens the
                // chosen source later from userChoosenTask.
                boolean result = Utility.checkPermission(Registration_act.this);

                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();

                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    if (result)
                        galleryIntent();

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void cameraIntent() {
        // The result returns to onActivityResult under REQUEST_CAMERA.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves bm and the shown picture as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }


    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                // Decodes the image at the returned URI at full size, with no scaling.
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to read the picture", Toast.LENGTH_LONG).show();
            }
        }
        // On an IOException, which is shown, or when data is null, bm keeps its previous value
        // (null at first), so the view shows the old picture or is cleared.
        ProfileImage.setImageBitmap(bm);
    }

    private void onCaptureImageResult(Intent data) {
        // The camera intent sends no output URI, so only the small thumbnail in the "data" extra
        // comes back. A result without it is ignored.
        if (data == null || data.getExtras() == null)
            return;
        bm = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        // Quality 100 is the highest JPEG setting; these bytes are only written to the file below.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // The name is the current time in milliseconds, in the root of external storage, which
        // needs the WRITE_EXTERNAL_STORAGE permission asked for in onCreate.
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                // Closing in finally releases the stream even when the write throws.
                fo.close();
            }
        } catch (FileNotFoundException e) {
            // File errors are only logged; the picture below is still shown and used from memory.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ProfileImage.setImageBitmap(bm);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // The request code that Utility.checkPermission passes when it asks for access; onCreate
            // asks with PERMISSION_ALL (1), which this switch does not handle.
            case Utility.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                // An empty grantResults means the request was cancelled; only a grant of the first
                // permission relaunches the chosen source.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // userChoosenTask was set in the same tap that triggered the request, so it
                    // names the source the user wanted.
                    if (userChoosenTask.equals("Take Photo"))
                        cameraIntent();
                    else if (userChoosenTask.equals("Choose from Library"))
                        galleryIntent();
                }
                break;
        }
    }
    /**
     * Compresses at JPEG quality 100 and Base64-encodes the bytes; Base64.DEFAULT wraps its output
     * in lines, so the string contains newlines. The bitmap must not be null.
     */
    public String getStringImage(Bitmap bitmap){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageArray = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(imageArray, Base64.DEFAULT);
        return encodedImage;
    }

}
