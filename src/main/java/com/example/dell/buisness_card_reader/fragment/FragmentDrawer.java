/*
 * Builds the drawer's list of rows, forwards row taps to one listener and ties a toggle button on
 * the toolbar to a DrawerLayout. onCreateView fills the list from getData and puts a click handler
 * on each row as it attaches. setUp supplies the drawer layout and the view to close, and it must
 * run before any row is tapped. Each tap closes the drawer first and then passes the row's adapter
 * position to the listener, if one is set.
 */
package com.example.dell.buisness_card_reader.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.dell.buisness_card_reader.Activity.NavDrawerItem;
import com.example.dell.buisness_card_reader.Activity.NavigationDrawerAdapter;
import com.example.dell.buisness_card_reader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Dashboard's navigation drawer. Its rows are, by position, Reports, Friends, Menu and
 * Logout, which is the order Dashboard.displayView acts on.
 */
public class FragmentDrawer extends Fragment {
    /**
     * These arrays run in parallel, so index i of each describes row i. getData reads icons by
     * titles' index, so an icons array shorter than titles throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] titles = {"Reports", "Friends", "Menu", "Logout"};
    private static final int[] icons = {R.drawable.logo, R.drawable.contacts, R.drawable.plus, R.drawable.confirm};
    private RecyclerView recyclerView;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    /**
     * Stays null until setDrawerListener is called; a tap then only closes the drawer.
     */
    private FragmentDrawerListener drawerListener;

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * Static and builds a new list on each call, so every adapter gets its own copy of the rows.
     */
    public static List<NavDrawerItem> getData() {
        List<NavDrawerItem> data = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            data.add(new NavDrawerItem(titles[i], icons[i]));
        }
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        recyclerView = (RecyclerView) layout.findViewById(R.id.drawerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new NavigationDrawerAdapter(getActivity(), getData()));
        // Each row, as it is attached, closes the drawer and reports its position when tapped.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                // The listener is set again each time a recycled row reattaches, so rows whose
                // views are reused keep a handler.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mDrawerLayout and containerView are only set in setUp, so a tap before
                        // setUp throws NullPointerException.
                        mDrawerLayout.closeDrawer(containerView);
                        if (drawerListener != null) {
                            // Reports the adapter position rather than the child index; for
                            // example, tapping the "Menu" row gives 2.
                            drawerListener.onDrawerItemSelected(v, recyclerView.getChildAdapterPosition(v));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        return layout;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The id is looked up in the hosting activity, not in this fragment's layout; that view is
        // what closeDrawer closes.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        final ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState is posted so that it runs after the drawer's pending layout pass; the toggle
        // icon then matches the drawer's restored open or closed state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
    }
}
