package com.example.dell.buisness_card_reader;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.Activity.Dashboard;
import com.example.dell.buisness_card_reader.Activity.MainActivity;
import com.example.dell.buisness_card_reader.Activity.Registration_act;
import com.example.dell.buisness_card_reader.Activity.Search_Profile_act;
import com.example.dell.buisness_card_reader.Rest.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import stubserver.StubServer;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server for each test and points the app at it; drives the app's own
 * screens to register and sign in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        // Set before any activity is built so the app picks up the server's address.
        System.setProperty("api.base.url", server.url());
        System.setProperty("ocr.url", server.url() + "ocr");
    }

    /** Points the app at a path the server doesn't know, so every call gets an error status. */
    protected void answerWithErrors() {
        // Only the base URL changes; ocr.url still points at the working server.
        System.setProperty("api.base.url", server.url() + "missing/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    protected static void idleUntil(BooleanSupplier condition) {
        // A wall-clock deadline, since idling the looper doesn't advance real time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives the HTTP threads time to post their replies to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The latest toast seen at the last click or read; awaitToast answers only a newer one.
     * Static, so it is shared by all tests in the process.
     */
    private static Toast lastToast;

    /** Waits for a toast newer than the last click and answers its text. */
    protected static String awaitToast() {
        idleUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast);
        lastToast = ShadowToast.getLatestToast();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the activity to start another one and answers its intent. */
    protected static Intent awaitStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so a second call answers the one started
        // after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until every call to the server has been answered, then runs the replies. */
    protected static void awaitReplies() {
        // The cast holds only while ApiClient builds its Retrofit on OkHttp.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        idleUntil(() -> client.dispatcher().runningCallsCount() == 0);
        // One more idle runs the callbacks the finished calls posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        // Recorded before the click so a toast the click raises counts as new.
        lastToast = ShadowToast.getLatestToast();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks item `item` in the latest single-choice dialog. */
    protected static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list position is passed as both position and row id.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the registration form, picking the date 1990/05/03, with a photo if asked. */
    protected static Registration_act fillRegistration(String first, String last, String email, boolean photo) {
        // Granted up front so the registration screen doesn't stop at permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CONTACTS, WRITE_CONTACTS,
                READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_SMS, CAMERA);
        Registration_act activity = Robolectric.buildActivity(Registration_act.class).setup().get();
        if (photo) {
            takePhoto(activity);
        }
        click(activity, R.id.user_type);
        choose(0);
        type(activity, R.id.FirstName, first);
        type(activity, R.id.LastName, last);
        type(activity, R.id.CompanyName, first + " Ltd");
        type(activity, R.id.DesignationJobTitle, "Manager");
        type(activity, R.id.Phone, "5550100");
        type(activity, R.id.Email, email);
        type(activity, R.id.Password, "secret");
        type(activity, R.id.CompanyURL, "www.example.com");
        type(activity, R.id.CompanyAddress, "1 Main St");
        // Month 4 is May, since months count from 0.
        pickDate(activity, 1990, 4, 3);
        click(activity, R.id.Gender);
        choose(1);
        type(activity, R.id.Religion, "None");
        type(activity, R.id.ClassCategory, "VIP");
        type(activity, R.id.Others, "-");
        return activity;
    }

    /** Takes a photo through the registration screen's photo dialog and the camera's result. */
    protected static void takePhoto(Registration_act activity) {
        click(activity, R.id.ProfileImage);
        choose(0);
        // Item 0 of the photo dialog must start an image capture.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // The camera's thumbnail comes back as a Bitmap in the "data" extra.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /** Picks a date in the BirthDate picker; the month counts from 0. */
    protected static void pickDate(Activity activity, int year, int month, int day) {
        click(activity, R.id.BirthDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Registers a user through the registration screen and answers the server's message. */
    protected static String register(String first, String last, String email) {
        Registration_act activity = fillRegistration(first, last, email, true);
        click(activity, R.id.register_btn);
        String message = awaitToast();
        // Registration ends by starting the login screen.
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        return message;
    }

    /** Signs in through the login screen and answers it once it has opened the Dashboard. */
    protected static MainActivity signIn(String email, String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user-type field gets its text typed directly, not picked through a dialog.
        type(activity, R.id.user_text, "Master Mode");
        type(activity, R.id.number, email);
        type(activity, R.id.pass, password);
        click(activity, R.id.login);
        assertEquals(Dashboard.class.getName(), awaitStarted(activity).getComponent().getClassName());
        return activity;
    }

    /** Sends a friend request from the signed-in user through the profile screen. */
    protected static Search_Profile_act requestFriend(String toId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Search_Profile_act.class).putExtra("id", toId);
        Search_Profile_act profile = Robolectric.buildActivity(Search_Profile_act.class, intent).setup().get();
        // A non-empty name shows the profile has loaded; the request button is clicked only after
        // that.
        idleUntil(() -> text(profile.getWindow().getDecorView(), R.id.name_card).length() > 0);
        click(profile, R.id.request);
        assertEquals("Request Sent", awaitToast());
        return profile;
    }

    /** Builds the activity that the intent names, as the system would start it. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the recycler view shows `count` rows, then answers the row at `position`. */
    protected static View row(RecyclerView list, int count, int position) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A fixed 480 by 800 layout binds the rows; findViewHolderForAdapterPosition answers null
        // for a row outside that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String prefs(String key) {
        // Mode 0 is MODE_PRIVATE on the same "pref" file TwoFragment reads; null when the key is
        // absent.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).getString(key, null);
    }
}
