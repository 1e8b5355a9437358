/*
 * Fetches the list of contact classes from the server when the screen opens and shows them in a
 * grid. onCreate sets the layout and then calls GetAllContactClass. That method blocks the screen
 * with a progress dialog and sends the request through Retrofit's enqueue. The result is handled
 * in callbacks on the main thread, where the adapter is built from the returned list. Tapping a
 * cell shows a toast naming the tapped entry.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.Adapter.Contact_grid_adapter;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Contact_class;
import com.example.dell.buisness_card_reader.Rest.GetAllContactClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Contact_activity extends Activity{
    // Declare Variables
    GridView grid_view;
    String[] labels = {
            "Friend1",
            "Friend2",
            "Friend3",
            "Formal",
            "Buisness VVIP",
            "Buisness VIP",
            "Officials",
            "Buisnessman",
            "Others"
    } ;
    int[] imageId = {
            R.drawable.contacts,
            R.drawable.contacts,
            R.drawable.contacts,
            R.drawable.contacts,
            R.drawable.contacts,
            R.drawable.contacts,
            R.drawable.contacts,
            R.drawable.contacts,
            R.drawable.plus,

    };

    /**
     * Set by the response loop. Afterwards they hold the class name and id of the last entry, and
     * they stay unchanged when the list is empty.
     */
    String category,ID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_activity);


       GetAllContactClass();



    }
    public void GetAllContactClass(){

        // The dialog cannot be cancelled by the user, so it stays on screen until one of the two
        // callbacks dismisses it.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait");
        pd.setCancelable(false);
        pd.show();

        // A new service proxy is created from the client on each call. The request runs
        // asynchronously, so this method returns before any callback fires.
        ApiInterface apiService =ApiClient.getClient().create(ApiInterface.class);
        Call<Contact_class> call = apiService.GetAllContactClass();
        call.enqueue(new Callback<Contact_class>() {
            @Override
            public void onResponse(Call<Contact_class> call, final Response<Contact_class> response) {
                pd.dismiss();
                Contact_class model = response.body();
                // An error response has a null body, so Data stays null and the message below shows.
                final ArrayList<GetAllContactClass> Data = model == null ? null : model.getData();
                if (Data != null) {

                    // Each pass overwrites category and ID, so only the last element's values
                    // remain once the loop ends.
                    for (int i=0;i<Data.size();i++)
                    {
                        category = Data.get(i).getClass_name();
                        ID = Data.get(i).getId();
                    }
                    Contact_grid_adapter adapter = new Contact_grid_adapter(Contact_activity.this, Data);
                    // The grid view is looked up only here, after data arrives, so grid_view stays
                    // null until the first response that carries a list.
                    grid_view = (GridView) findViewById(R.id.grid_view);
                    grid_view.setAdapter(adapter);


                    grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes the same Data list that was handed to the adapter,
                            // and the entry is joined to the text through its toString.
                            Toast.makeText(Contact_activity.this, "You Clicked at " + Data.get(position), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else{
                    // This branch runs on an error response or when the body's data list was null.
                    // Transport failures go to onFailure instead.
                    Toast.makeText(Contact_activity.this,"Weak Connection...",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Contact_class> call, Throwable t) {
                // The dialog is dismissed here as well, so a request that never gets a response
                // does not leave the screen blocked.
                Toast.makeText(Contact_activity.this,"Opps server Error..",Toast.LENGTH_LONG).show();
                pd.dismiss();
            }
        });

    }



}
