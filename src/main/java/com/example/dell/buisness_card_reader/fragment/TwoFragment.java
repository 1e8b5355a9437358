/*
 * Shows the signed-in user's e-cards in a vertical list. The server id saved under "Id" in the
 * "pref" preferences is sent to getecard. The reply arrives asynchronously through Retrofit and
 * either installs a Card_adapter or, on failure, shows a toast.
 */
package com.example.dell.buisness_card_reader.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.dell.buisness_card_reader.Adapter.Card_adapter;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.ApiClient;
import com.example.dell.buisness_card_reader.Rest.ApiInterface;
import com.example.dell.buisness_card_reader.Rest.Ecard;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Edit Card" tab: the signed-in user's e-cards.
 */
public class TwoFragment extends Fragment {
    RecyclerView card_recycle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_two, container, false);
        card_recycle = (RecyclerView) v.findViewById(R.id.card_recycle);
        card_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // If no id is stored, the empty string is sent as it is.
        String serverId = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE).getString("Id", "");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getecard(serverId).enqueue(new Callback<ArrayList<Ecard>>() {
            @Override
            public void onResponse(Call<ArrayList<Ecard>> call, Response<ArrayList<Ecard>> response) {
                // The body is null on an error status, and the list then stays empty with no
                // toast. getActivity() is null if the reply lands after the fragment has detached.
                if (response.body() != null && getActivity() != null) {
                    card_recycle.setAdapter(new Card_adapter(response.body(), getActivity()));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Ecard>> call, Throwable t) {
                // Retrofit calls onFailure only for network or conversion errors, not for error
                // statuses.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Opps server Error..", Toast.LENGTH_LONG).show();
                }
            }
        });
        return v;
    }
}
