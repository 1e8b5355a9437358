/*
 * Covers the friend-request flows between Ann (id "1") and Bob (id "2"). The tests search for a
 * user and send a request from the profile, send one from the exchange-card list, accept one and
 * check the friends list and profile icons, and check the notifications the background service
 * posts. Request state shows as the request icon's drawable, addfriend before a request or
 * friendship and tick after.
 */
package com.example.dell.buisness_card_reader;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.dell.buisness_card_reader.Activity.Accept_friend_request;
import com.example.dell.buisness_card_reader.Activity.All_friend_act;
import com.example.dell.buisness_card_reader.Activity.Dashboard;
import com.example.dell.buisness_card_reader.Activity.Exchange_card_act;
import com.example.dell.buisness_card_reader.Activity.NotificationService;
import com.example.dell.buisness_card_reader.Activity.Notification_act;
import com.example.dell.buisness_card_reader.Activity.Search_Activity;
import com.example.dell.buisness_card_reader.Activity.Search_Profile_act;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendsTest extends AppTestBase {
    @Before
    public void twoUsers() {
        register("Ann", "Lee", "ann@example.com");
        register("Bob", "Ray", "bob@example.com");
        signIn("bob@example.com", "secret");
    }

    /**
     * Compares icons by the resource id the drawable was created from, which Robolectric's shadow
     * records.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchOpensProfileAndSendsRequest() {
        Search_Activity search = Robolectric.buildActivity(Search_Activity.class).setup().get();
        // "zz" is expected to match no user and to show the no-result toast; "an" must then match
        // exactly one user, Ann.
        type(search, R.id.search, "zz");
        assertEquals("No Search FOund", awaitToast());
        type(search, R.id.search, "an");
        ListView list = (ListView) search.findViewById(R.id.search_recycle);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // The list is not laid out, so the row is taken from the adapter directly, and
        // performItemClick fires the item listener as a tap would.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Ann Lee", text(first, R.id.search_user));
        list.performItemClick(first, 0, 0);

        Search_Profile_act profile = open(Search_Profile_act.class, shadowOf(search).getNextStartedActivity());
        idleUntil(() -> text(profile.getWindow().getDecorView(), R.id.name_card).length() > 0);
        assertEquals("Ann Lee", text(profile.getWindow().getDecorView(), R.id.name_card));
        assertEquals("Manager", text(profile.getWindow().getDecorView(), R.id.des));
        ImageView add = (ImageView) profile.findViewById(R.id.add_icon);
        assertEquals(R.drawable.addfriend, icon(add));
        click(profile, R.id.request);
        assertEquals("Request Sent", awaitToast());
        // The same icon view changes from addfriend to tick once the request succeeds.
        assertEquals(R.drawable.tick, icon(add));
    }

    @Test
    public void exchangeCardSendsRequestAndReloadsWithTick() {
        Exchange_card_act exchange = Robolectric.buildActivity(Exchange_card_act.class).setup().get();
        RecyclerView list = (RecyclerView) exchange.findViewById(R.id.registerd_recycle);
        View ann = row(list, 1, 0);
        assertEquals("Ann Lee", text(ann, R.id.name));
        assertEquals(R.drawable.addfriend, icon((ImageView) ann.findViewById(R.id.request_icon)));
        ann.findViewById(R.id.request_icon).performClick();
        assertEquals("Request Sent", awaitToast());
        // Going by the asserts, after a request the screen finishes and starts a new copy of
        // itself, and the new copy shows the tick for Ann.
        assertTrue(exchange.isFinishing());

        Exchange_card_act reloaded = open(Exchange_card_act.class, shadowOf(exchange).getNextStartedActivity());
        View again = row((RecyclerView) reloaded.findViewById(R.id.registerd_recycle), 1, 0);
        assertEquals(R.drawable.tick, icon((ImageView) again.findViewById(R.id.request_icon)));
    }

    @Test
    public void acceptedRequestMakesFriends() {
        // Bob asks Ann, then Ann signs in to see and accept the request.
        requestFriend("1");
        signIn("ann@example.com", "secret");
        Notification_act notifications = Robolectric.buildActivity(Notification_act.class).setup().get();
        ListView list = (ListView) notifications.findViewById(R.id.registerd_recycle);
        idleUntil(() -> list.getAdapter() != null);
        View bob = list.getAdapter().getView(0, null, list);
        assertEquals("Bob Ray", text(bob, R.id.name));
        list.performItemClick(bob, 0, 0);

        Accept_friend_request accept = open(Accept_friend_request.class, shadowOf(notifications).getNextStartedActivity());
        click(accept, R.id.accept);
        assertEquals("Request Accepted", awaitToast());
        assertEquals(Dashboard.class.getName(), awaitStarted(accept).getComponent().getClassName());
        // Accepting the same request a second time must fail with the error toast. click records
        // the previous toast, so awaitToast sees only this new one.
        click(accept, R.id.accept);
        assertEquals("An Error Occured...", awaitToast());

        All_friend_act friends = Robolectric.buildActivity(All_friend_act.class).setup().get();
        assertEquals("Bob Ray", text(row((RecyclerView) friends.findViewById(R.id.registerd_recycle), 1, 0), R.id.name));

        // Bob Kim (id "3") shares Bob Ray's first name. The icons show that friendship follows the
        // id, not the name: tick for "2", addfriend for "3".
        register("Bob", "Kim", "kim@example.com");
        assertEquals(R.drawable.tick, profileIcon("2"));
        assertEquals(R.drawable.addfriend, profileIcon("3"));
    }

    /** Opens the profile of user `id` and answers its request icon once both replies have landed. */
    private static int profileIcon(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Search_Profile_act.class).putExtra("id", id);
        Search_Profile_act profile = Robolectric.buildActivity(Search_Profile_act.class, intent).setup().get();
        // Waits until OkHttp has no running calls and the replies have run on the main thread, so
        // the icon read is final and not the layout's default.
        awaitReplies();
        return icon((ImageView) profile.findViewById(R.id.add_icon));
    }

    @Test
    public void servicePostsNotificationForEachPendingRequestUntilDestroyed() {
        // Bob and then Cy each send Ann a request, so Ann has two pending requests when the
        // service starts.
        requestFriend("1");
        register("Cy", "Day", "cy@example.com");
        signIn("cy@example.com", "secret");
        requestFriend("1");
        signIn("ann@example.com", "secret");
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Going by the asserts, each notification's tag is the sender's id and its id is 2, so one
        // notification is posted per sender: "2" for Bob and "3" for Cy.
        idleUntil(() -> shadowOf(manager).size() == 2);
        Notification posted = shadowOf(manager).getNotification("2", 2);
        assertEquals("Bob", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // FLAG_ONLY_ALERT_ONCE means an update to the same notification does not sound or vibrate
        // again.
        assertEquals(Notification.FLAG_ONLY_ALERT_ONCE, posted.flags & Notification.FLAG_ONLY_ALERT_ONCE);
        assertEquals("Cy", shadowOf(manager).getNotification("3", 2).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // After destroy and cancelAll, 31 seconds of virtual time lets any still-scheduled work
        // run, and awaitReplies lets its calls finish. The count must stay 0, so nothing may
        // repost after the service is gone.
        service.destroy();
        manager.cancelAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        awaitReplies();
        assertEquals(0, shadowOf(manager).size());
    }
}
