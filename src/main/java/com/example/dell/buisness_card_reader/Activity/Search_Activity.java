/*
 * Runs a live people search. Each edit that leaves at least one character in the search field
 * sends the text to the search endpoint through Retrofit, and the reply fills a ListView through
 * Searchadapter. The list starts hidden and appears only when a reply has rows and the first name
 * of its last row differs from the query. Clearing the field hides the list again. Tapping a row
 * opens Search_Profile_act with that row's id in the "id" extra, which that screen reads to load
 * the card.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.Adapter.Searchadapter;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Search;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Search_Activity extends AppCompatActivity {
    EditText search;
    ListView search_recycle;
    ArrayList<Search> arrayList;
    Searchadapter adapter;
    /**
     * Holds the first name of the last row of the most recent non-empty reply, and the visibility
     * check in the callback compares the query against it.
     */
    String Username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_);

        search = (EditText) findViewById(R.id.search);
        search_recycle = (ListView) findViewById(R.id.search_recycle);
        // The list stays hidden until a reply with rows arrives, so the screen opens with no list
        // showing.
        search_recycle.setVisibility(View.GONE);
        arrayList = new ArrayList<Search>();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field only hides the list; no request is sent for it, and the adapter
                // keeps its old rows.
                if (search.getText().length() < 1) {
                    search_recycle.setVisibility(View.GONE);
                } else {
                    String query = search.getText().toString();
                    Search(query);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Each call builds a client and enqueues one request. Retrofit delivers the reply on the main
     * thread on Android, which is why the callback can change views directly.
     */
    public void Search(final String query) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<Search>> call = apiInterface.Search(query);
        call.enqueue(new Callback<ArrayList<Search>>() {
            @Override
            public void onResponse(Call<ArrayList<Search>> call, Response<ArrayList<Search>> response) {
                final ArrayList<Search> logins = response.body();
                // A null body and an empty list are handled the same way: a toast appears, and the
                // list and its adapter stay as they were.
                if (response.body() == null) {
                    Toast.makeText(Search_Activity.this, "No Search FOund", Toast.LENGTH_SHORT).show();
                } else if (response.body().size() == 0) {
                    Toast.makeText(Search_Activity.this, "No Search FOund", Toast.LENGTH_SHORT).show();
                } else {

                    // The loop keeps only the last row's first name. For example, rows Ann then
                    // Bob leave Username as Bob, so a query of exactly Bob hides the list.
                    for (int i = 0; i < logins.size(); i++) {
                        Username = logins.get(i).getfName();
                    }

                    // Hide the list when the query exactly matches the last result's first name, or
                    // when the field was cleared before this reply arrived
                    if (query.equals(Username) || search.getText().length() < 1) {
                        search_recycle.setVisibility(View.GONE);
                    } else {
                        search_recycle.setVisibility(View.VISIBLE);
                    }
                    // Each non-empty reply gets a fresh adapter, so the list shows exactly that
                    // reply's rows.
                    Searchadapter adapter = new Searchadapter(logins, Search_Activity.this);
                    search_recycle.setAdapter(adapter);
                    // The listener is attached again for each reply and reads from this reply's
                    // logins, so position i points into the same list the adapter shows.
                    search_recycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(Search_Activity.this, Search_Profile_act.class);
                            intent.putExtra("id", logins.get(i).getId());
                            startActivity(intent);
                            overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<ArrayList<Search>> call, Throwable t) {

                // Only transport failures land here. HTTP error codes reach onResponse with a null
                // body and end in the "No Search" toast instead.
                Toast.makeText(Search_Activity.this, "Opps server Error..", Toast.LENGTH_LONG).show();

            }
        });
    }
}
