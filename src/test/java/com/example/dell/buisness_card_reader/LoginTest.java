/*
 * Drives the login screen through Robolectric. A user registered beforehand signs in with the
 * remember box ticked, and the id and first name read back through prefs must match that account.
 * The email, password and user type must then reappear when the screen opens again. A second case
 * walks the checks in order (user type, email, password, then credentials) and reads the toast
 * each one raises.
 */
package com.example.dell.buisness_card_reader;

import android.widget.CheckBox;

import com.example.dell.buisness_card_reader.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTestBase {
    @Test
    public void registeredUserReachesDashboardAndIsRemembered() {
        register("Ann", "Lee", "ann@example.com");
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.rlogin)).setChecked(true);
        type(login, R.id.user_text, "Master Mode");
        type(login, R.id.number, "ann@example.com");
        type(login, R.id.pass, "secret");
        click(login, R.id.login);
        awaitStarted(login);
        assertEquals("1", prefs("Id"));
        assertEquals("Ann", prefs("FName"));

        // A fresh MainActivity, built after the sign-in, must show the remembered values without
        // any typing.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("ann@example.com", text(again.getWindow().getDecorView(), R.id.number));
        assertEquals("secret", text(again.getWindow().getDecorView(), R.id.pass));
        assertEquals("Master Mode", text(again.getWindow().getDecorView(), R.id.user_text));
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        register("Ann", "Lee", "ann@example.com");
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(login, R.id.login);
        assertEquals("Please Enter Valid User type", awaitToast());
        click(login, R.id.user_type);
        // Picks entry 1 of the user-type list, which the toast names Secretary Mode; each click
        // after it gets one check further.
        choose(1);
        assertEquals("You Select Secretary Mode", awaitToast());
        click(login, R.id.login);
        assertEquals("Please Enter Valid Email", awaitToast());
        type(login, R.id.number, "ann@example.com");
        click(login, R.id.login);
        assertEquals("Please Enter Valid Password", awaitToast());
        type(login, R.id.pass, "wrong");
        click(login, R.id.login);
        assertEquals("Invalid Username or password", awaitToast());
    }
}
