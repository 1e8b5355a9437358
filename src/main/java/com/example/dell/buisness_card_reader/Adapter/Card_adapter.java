/*
 * Supplies a RecyclerView with one card_layout row per Ecard in the list it is given. The row
 * count follows the list size, but onBindViewHolder sets nothing, so every row shows the layout
 * exactly as inflated.
 */
package com.example.dell.buisness_card_reader.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.Ecard;

import java.util.ArrayList;

public class Card_adapter extends RecyclerView.Adapter<Card_adapter.SpecificationViewHolder> {
    Context context;
    ArrayList<Ecard> arrayList;
    public Card_adapter(ArrayList<Ecard> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }
    /**
     * Inflated against the parent with attachToRoot false, so the RecyclerView applies the layout
     * params and adds the view itself.
     */
    @Override
    public Card_adapter.SpecificationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_layout, parent, false);
        Card_adapter.SpecificationViewHolder viewHolder = new Card_adapter.SpecificationViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read on every layout pass.
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(Card_adapter.SpecificationViewHolder holder, int position) {

    }
    public class SpecificationViewHolder extends RecyclerView.ViewHolder {
        private ImageView card;
        @SuppressLint("NewApi")
        public SpecificationViewHolder(View view) {
            super(view);
        }
    }
}
