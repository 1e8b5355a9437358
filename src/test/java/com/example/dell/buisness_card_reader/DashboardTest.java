/*
 * Sets up Ann with one pending friend request from Bob, then builds Ann's Dashboard and checks it.
 * The header card and the request badge are filled from server replies. Creating the Dashboard
 * starts NotificationService, and the pager has an E-card tab and an Edit Card tab. Eight buttons
 * each open a fixed screen, and the drawer rows open their own screens, with the last row signing
 * out.
 */
package com.example.dell.buisness_card_reader;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.dell.buisness_card_reader.Activity.All_friend_act;
import com.example.dell.buisness_card_reader.Activity.Chatlist_act;
import com.example.dell.buisness_card_reader.Activity.Dashboard;
import com.example.dell.buisness_card_reader.Activity.Exchange_card_act;
import com.example.dell.buisness_card_reader.Activity.Graph_act;
import com.example.dell.buisness_card_reader.Activity.MainActivity;
import com.example.dell.buisness_card_reader.Activity.NavigationDrawerAdapter;
import com.example.dell.buisness_card_reader.Activity.Menu_activity;
import com.example.dell.buisness_card_reader.Activity.Mycard;
import com.example.dell.buisness_card_reader.Activity.NotificationService;
import com.example.dell.buisness_card_reader.Activity.Notification_act;
import com.example.dell.buisness_card_reader.Activity.Profile_act;
import com.example.dell.buisness_card_reader.Activity.Scan_act;
import com.example.dell.buisness_card_reader.Activity.Search_Activity;
import com.example.dell.buisness_card_reader.Activity.Secretory_act;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestBase {
    @Test
    public void showsOwnCardBadgeTabsAndOpensEveryScreen() {
        register("Ann", "Lee", "ann@example.com");
        register("Bob", "Ray", "bob@example.com");
        signIn("bob@example.com", "secret");
        // Bob sends a request to Ann (id "1"), so the badge counts one pending request.
        requestFriend("1");
        signIn("ann@example.com", "secret");

        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        View screen = dashboard.getWindow().getDecorView();
        // The name and the badge come from separate replies, so the test waits for both to be
        // non-empty before reading any field.
        idleUntil(() -> text(screen, R.id.name).length() > 0 && text(screen, R.id.fabCounter).length() > 0);
        assertEquals("Ann Lee", text(screen, R.id.name));
        assertEquals("ann@example.com", text(screen, R.id.mail));
        assertEquals("5550100", text(screen, R.id.mobile));
        assertEquals("www.example.com", text(screen, R.id.web));
        assertEquals("1", text(screen, R.id.fabCounter));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fabCounter).getVisibility());
        assertEquals(NotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        ViewPager pager = (ViewPager) dashboard.findViewById(R.id.viewpager);
        assertEquals("E-card", pager.getAdapter().getPageTitle(0));
        assertEquals("Edit Card", pager.getAdapter().getPageTitle(1));
        // text(pager, ...) finds the first matching view among the pages created so far, which is
        // the E-card page.
        assertEquals("Ann Lee", text(pager, R.id.name));
        assertEquals("5550100", text(pager, R.id.phone));
        // The Edit Card page holds card_recycle; the test waits until it exists and then until it
        // lists Ann's one card.
        idleUntil(() -> pager.findViewById(R.id.card_recycle) != null);
        row((RecyclerView) pager.findViewById(R.id.card_recycle), 1, 0);

        // buttons and screens run in parallel. Note that R.id.menu opens Scan_act, not
        // Menu_activity.
        int[] buttons = {R.id.profile, R.id.exchange, R.id.menu, R.id.friend, R.id.sec, R.id.notification, R.id.texttool, R.id.chat};
        Class<?>[] screens = {Profile_act.class, Exchange_card_act.class, Scan_act.class, Mycard.class, Secretory_act.class,
                Notification_act.class, Search_Activity.class, Chatlist_act.class};
        for (int i = 0; i < buttons.length; i++) {
            click(dashboard, buttons[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click opened.
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }

        RecyclerView drawer = (RecyclerView) dashboard.findViewById(R.id.fragment_navigation_drawer);
        NavigationDrawerAdapter items = (NavigationDrawerAdapter) drawer.getAdapter();
        // Going by the asserts, hideView(1) drops the Friends row, leaving 3 rows with Menu at
        // position 1; showView(1) puts it back.
        items.hideView(1);
        assertEquals("Menu", text(row(drawer, 3, 1), R.id.title));
        items.showView(1);
        assertEquals("Friends", text(row(drawer, 4, 1), R.id.title));
        Class<?>[] rows = {Graph_act.class, All_friend_act.class, Menu_activity.class, MainActivity.class};
        Intent started = null;
        for (int i = 0; i < rows.length; i++) {
            // performClick runs the handler that FragmentDrawer sets on each attached row; it
            // closes the drawer and reports position i to the Dashboard.
            row(drawer, 4, i).performClick();
            started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(rows[i].getName(), started.getComponent().getClassName());
        }
        // After the loop, started holds the Logout row's intent; logging out must remove the
        // stored "Id".
        assertNull(prefs("Id"));
        // Masking with the flag checks that FLAG_ACTIVITY_CLEAR_TASK is set, whatever other flags
        // the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
