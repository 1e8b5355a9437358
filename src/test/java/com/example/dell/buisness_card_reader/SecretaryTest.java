/*
 * Adds a secretary through its form after the owner signs in. An empty form is refused, and a full
 * one is accepted and opens the dashboard. The new secretary can then sign in.
 */
package com.example.dell.buisness_card_reader;

import com.example.dell.buisness_card_reader.Activity.Dashboard;
import com.example.dell.buisness_card_reader.Activity.Secretory_act;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SecretaryTest extends AppTestBase {
    @Test
    public void addedSecretaryCanSignIn() throws Exception {
        register("Ann", "Lee", "ann@example.com");
        signIn("ann@example.com", "secret");
        Secretory_act form = Robolectric.buildActivity(Secretory_act.class).setup().get();
        click(form, R.id.register_btn);
        assertEquals("Please Enter Valid First name", awaitToast());

        type(form, R.id.FirstName, "Sue");
        type(form, R.id.LastName, "Kim");
        type(form, R.id.Email, "sue@example.com");
        type(form, R.id.Password, "pw");
        type(form, R.id.Phone, "5550199");
        // Month 0 is January, as in Android's date picker, so the date sent must read 1985/01/02.
        pickDate(form, 1985, 0, 2);
        click(form, R.id.Gender);
        choose(1);
        // Takes the toast from the gender choice so that the next check reads the save reply.
        awaitToast();
        type(form, R.id.CompanyAddress, "1 Main St");
        type(form, R.id.City, "Town");
        type(form, R.id.State, "State");
        type(form, R.id.Country, "Land");
        click(form, R.id.register_btn);
        assertEquals("Secretary added", awaitToast());
        assertEquals(Dashboard.class.getName(), awaitStarted(form).getComponent().getClassName());
        // date_server is private, so reflection reads the value the form sent.
        java.lang.reflect.Field sent = Secretory_act.class.getDeclaredField("date_server");
        sent.setAccessible(true);
        assertEquals("1985/01/02", sent.get(form));

        signIn("sue@example.com", "pw");
        // The secretary signs in under the owner's id, 1, with their own first name.
        assertEquals("1", prefs("Id"));
        assertEquals("Sue", prefs("FName"));
    }
}
