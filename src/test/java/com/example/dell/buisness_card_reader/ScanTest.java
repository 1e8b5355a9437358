/*
 * Follows a scan from camera to saved card. The scan screen must ask for a photo, pass the
 * returned bitmap on and finish. The result form must pick the email, phone and website out of the
 * card, save it once while writing contacts, and refuse a second save. Reopened results must show
 * the stored card with its email locked, and the saved-cards list must show it.
 */
package com.example.dell.buisness_card_reader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.dell.buisness_card_reader.Activity.Dashboard;
import com.example.dell.buisness_card_reader.Activity.Mycard;
import com.example.dell.buisness_card_reader.Activity.Scan_Result_act;
import com.example.dell.buisness_card_reader.Activity.Scan_act;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends AppTestBase {
    /** A card with a name, an email, a phone number and a website, as the camera returns it. */
    private static Bitmap card() {
        Bitmap card = Bitmap.createBitmap(900, 420, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(44);
        String[] lines = {"Jane Smith", "jane@acme.com", "555 010 2030", "www.acme.com"};
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 40, 80 + i * 90, paint);
        }
        return card;
    }

    private static String field(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void scannedCardFillsFormAndIsSavedOnce() {
        register("Ann", "Lee", "ann@example.com");
        signIn("ann@example.com", "secret");
        Scan_act scan = Robolectric.buildActivity(Scan_act.class).setup().get();
        Intent camera = shadowOf(scan).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The bitmap goes in the "data" extra, where ACTION_IMAGE_CAPTURE returns its small
        // picture when no output file is given.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", card()));
        assertTrue(scan.isFinishing());
        // Kept so the form can be opened twice from the same results below.
        Intent results = shadowOf(scan).getNextStartedActivity();

        Scan_Result_act form = open(Scan_Result_act.class, results);
        idleUntil(() -> field(form, R.id.Email).length() > 0);
        assertEquals("jane@acme.com", field(form, R.id.Email));
        assertEquals("555 010 2030", field(form, R.id.Phone));
        assertEquals("www.acme.com", field(form, R.id.CompanyURL));
        // On a first scan the name stays editable; compare the locked email once the card is
        // known.
        assertTrue(form.findViewById(R.id.FirstName).isEnabled());
        type(form, R.id.FirstName, "Jane Smith");
        type(form, R.id.CompanyName, "Acme");
        type(form, R.id.DesignationJobTitle, "Engineer");
        click(form, R.id.register_btn);
        assertEquals("Card Saved", awaitToast());
        assertEquals(Dashboard.class.getName(), awaitStarted(form).getComponent().getClassName());
        // Robolectric records the content-provider operations applied under the contacts
        // authority; three show the card was written to the phone's contacts.
        assertEquals(3, shadowOf(form.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY).size());
        // A second save of the same card must meet the refusal toast.
        click(form, R.id.register_btn);
        assertEquals("Card Already Exist ..", awaitToast());

        // A fresh form from the same intent now finds the saved card, so it fills the name and
        // disables the email.
        Scan_Result_act known = open(Scan_Result_act.class, results);
        idleUntil(() -> field(known, R.id.FirstName).length() > 0);
        assertEquals("Jane Smith", field(known, R.id.FirstName));
        assertFalse(known.findViewById(R.id.Email).isEnabled());

        Mycard cards = Robolectric.buildActivity(Mycard.class).setup().get();
        View saved = row((RecyclerView) cards.findViewById(R.id.registerd_recycle), 1, 0);
        assertEquals("Jane Smith", text(saved, R.id.name));
        assertEquals("Acme", text(saved, R.id.cmpnyname));
    }
}
