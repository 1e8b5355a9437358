/*
 * Registers Ann and then Bob, who get ids "1" and "2" as the test's intents use them, and signs in
 * as Ann. The test walks the chat list into a one-to-one chat. It checks that an empty send only
 * shows a toast, and that a sent message clears the box and shows in the sender's bubble. It then
 * signs in as Bob and checks that the same message shows in the other user's bubble instead.
 */
package com.example.dell.buisness_card_reader;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.dell.buisness_card_reader.Activity.Chatlist_act;
import com.example.dell.buisness_card_reader.Activity.Singlechat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTestBase {
    @Test
    public void sentMessageShowsOnEachSide() {
        register("Ann", "Lee", "ann@example.com");
        register("Bob", "Ray", "bob@example.com");
        signIn("ann@example.com", "secret");
        Chatlist_act list = Robolectric.buildActivity(Chatlist_act.class).setup().get();
        // Waits for exactly one row, so the list must hold Bob alone and not the signed-in Ann.
        View bob = row((RecyclerView) list.findViewById(R.id.registerd_recycle), 1, 0);
        assertEquals("Bob Ray", text(bob, R.id.name));
        bob.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The row passes the other user's id as the "id" extra that Singlechat reads.
        assertEquals("2", intent.getStringExtra("id"));

        Singlechat chat = open(Singlechat.class, intent);
        assertEquals("Bob Ray", text(chat.getWindow().getDecorView(), R.id.name));
        click(chat, R.id.send_button);
        assertEquals("Type Message...", awaitToast());
        type(chat, R.id.edit_text, "Hello Bob");
        click(chat, R.id.send_button);
        // Waiting for exactly one row also shows that the earlier empty send added no message.
        View mine = row((RecyclerView) chat.findViewById(R.id.recycview), 1, 0);
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.edit_text));
        // On the sender's side the message sits in other_user_cart, in spite of the view's name.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.other_user_cart).getVisibility());
        assertEquals("Hello Bob", text(mine, R.id.sender_user_text));

        // Signing in as Bob makes him the current user, so the new chat with Ann ("1") loads the
        // same conversation from the other side.
        signIn("bob@example.com", "secret");
        Intent toAnn = new Intent(RuntimeEnvironment.getApplication(), Singlechat.class).putExtra("id", "1");
        Singlechat other = Robolectric.buildActivity(Singlechat.class, toAnn).setup().get();
        View theirs = row((RecyclerView) other.findViewById(R.id.recycview), 1, 0);
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.login_user_card).getVisibility());
        assertEquals(View.GONE, theirs.findViewById(R.id.other_user_cart).getVisibility());
        assertEquals("Hello Bob", text(theirs, R.id.otheruser_text));
    }
}
