/*
 * Covers registration. After sign-in, a new account's birth date and full name must reach the
 * e-card screen. A repeated email, a form without a profile picture and an error reply are each
 * refused with a message, and the last two start no activity.
 */
package com.example.dell.buisness_card_reader;

import com.example.dell.buisness_card_reader.Activity.Create_ecard_act;
import com.example.dell.buisness_card_reader.Activity.Registration_act;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationTest extends AppTestBase {
    @Test
    public void registeredUserSignsInWithThePickedBirthDate() {
        assertEquals("Registration successful", register("Ann", "Lee", "ann@example.com"));
        signIn("ann@example.com", "secret");
        Create_ecard_act card = Robolectric.buildActivity(Create_ecard_act.class).setup().get();
        idleUntil(() -> text(card.getWindow().getDecorView(), R.id.birthDate).length() > 0);
        // Expected in year/month/day order with a two-digit month and day.
        assertEquals("1990/05/03", text(card.getWindow().getDecorView(), R.id.birthDate));
        assertEquals("Ann Lee", text(card.getWindow().getDecorView(), R.id.firstName));
    }

    @Test
    public void repeatedEmailMissingPhotoAndErrorReplyAreRefused() {
        register("Ann", "Lee", "ann@example.com");
        // register hands back the reply's message, so a second account with the same email gets
        // the refusal text.
        assertEquals("This email is already registered", register("Bob", "Ray", "ann@example.com"));

        Registration_act noPhoto = fillRegistration("Cy", "Day", "cy@example.com", false);
        click(noPhoto, R.id.register_btn);
        assertEquals("Please Add Profile Picture !!", awaitToast());
        // peekNextStartedActivity leaves the queue as it is; null means the form stayed open.
        assertNull(shadowOf(noPhoto).peekNextStartedActivity());

        answerWithErrors();
        Registration_act failed = fillRegistration("Di", "Fox", "di@example.com", true);
        click(failed, R.id.register_btn);
        assertEquals("Check your Internet Connections", awaitToast());
        assertNull(shadowOf(failed).peekNextStartedActivity());
    }
}
