/*
 * Walks the menu and e-card screens: each row click must start the expected activity, which open
 * then brings up from the captured intent. The contacts grid must list six classes with Friends
 * first. The profile form must refuse an empty designation, then save values that the card screen
 * shows afterwards. A last case sets error replies and reads the message each screen toasts.
 */
package com.example.dell.buisness_card_reader;

import android.view.View;
import android.widget.GridView;

import com.example.dell.buisness_card_reader.Activity.Contact_activity;
import com.example.dell.buisness_card_reader.Activity.Create_ecard_act;
import com.example.dell.buisness_card_reader.Activity.Ecard_act;
import com.example.dell.buisness_card_reader.Activity.Exchange_card_act;
import com.example.dell.buisness_card_reader.Activity.Group_folder;
import com.example.dell.buisness_card_reader.Activity.Menu_activity;
import com.example.dell.buisness_card_reader.Activity.Profile_act;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTestBase {
    @Test
    public void menuRowsOpenTheirScreensAndProfileEditsShowOnTheCard() {
        register("Ann", "Lee", "ann@example.com");
        signIn("ann@example.com", "secret");
        Menu_activity menu = Robolectric.buildActivity(Menu_activity.class).setup().get();
        click(menu, R.id.group_layout);
        // getNextStartedActivity removes the intent from the shadow's queue, so each click's
        // intent is read straight after that click.
        open(Group_folder.class, shadowOf(menu).getNextStartedActivity());
        click(menu, R.id.contact);
        Contact_activity contacts = open(Contact_activity.class, shadowOf(menu).getNextStartedActivity());
        click(menu, R.id.ecard);
        Ecard_act ecard = open(Ecard_act.class, shadowOf(menu).getNextStartedActivity());

        GridView grid = (GridView) contacts.findViewById(R.id.grid_view);
        // Reading the adapter straight after setup could meet null, so idleUntil waits for it
        // first.
        idleUntil(() -> grid.getAdapter() != null);
        // Six rows, one per contact class, with Friends at position 0.
        assertEquals(6, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Friends", text(first, R.id.grid_text));
        grid.performItemClick(first, 0, 0);
        assertEquals("You Clicked at Friends", awaitToast());

        click(ecard, R.id.exchange);
        open(Exchange_card_act.class, shadowOf(ecard).getNextStartedActivity());
        click(ecard, R.id.profile);
        Profile_act profile = open(Profile_act.class, shadowOf(ecard).getNextStartedActivity());
        // Waits for the loaded first name so that the edits below go onto a filled form.
        idleUntil(() -> text(profile.getWindow().getDecorView(), R.id.FirstName).length() > 0);
        // A cleared designation must make save refuse with its own message.
        type(profile, R.id.DesignationJobTitle, "");
        click(profile, R.id.save_btn);
        assertEquals("Please Enter Valid Designation", awaitToast());
        type(profile, R.id.DesignationJobTitle, "Director");
        type(profile, R.id.Phone, "5550111");
        click(profile, R.id.save_btn);
        assertEquals("Profile updated", awaitToast());

        // The card screen is opened after the save, so it must show the new designation and phone,
        // with first and last name joined in one field.
        click(ecard, R.id.create_ecard);
        Create_ecard_act card = open(Create_ecard_act.class, shadowOf(ecard).getNextStartedActivity());
        idleUntil(() -> text(card.getWindow().getDecorView(), R.id.phone).length() > 0);
        assertEquals("Director", text(card.getWindow().getDecorView(), R.id.designationJobTitle));
        assertEquals("5550111", text(card.getWindow().getDecorView(), R.id.phone));
        assertEquals("Ann Lee", text(card.getWindow().getDecorView(), R.id.firstName));
    }

    @Test
    public void errorRepliesShowAMessage() {
        // Called before the screens are built, so their first loads meet error replies; the two
        // screens word the failure differently.
        answerWithErrors();
        Robolectric.buildActivity(Contact_activity.class).setup();
        assertEquals("Weak Connection...", awaitToast());
        Robolectric.buildActivity(Create_ecard_act.class).setup();
        assertEquals("Something Went Wrong !!!", awaitToast());
    }
}
