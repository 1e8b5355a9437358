/*
 * Feeds a ListView-style widget with search results. getView inflates search_layout only when no
 * recycled row is passed in, then fills in the person's first and last name, the company name and
 * a round profile image. The image path from each Search item is appended to a fixed host prefix.
 * Glide loads it asynchronously and shows the logo drawable until the download finishes.
 */
package com.example.dell.buisness_card_reader.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.dell.buisness_card_reader.R;
import com.example.dell.buisness_card_reader.Rest.Search;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Searchadapter extends BaseAdapter {
    ArrayList<Search> arrayList;
    Context context;

    public Searchadapter(ArrayList<Search> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflating with a null parent means the layout params from the root of search_layout
            // are not applied.
            convertView = inflater.inflate(R.layout.search_layout, null);
        }
        // Bind on every call so recycled rows show the current item
        TextView search_user = (TextView) convertView.findViewById(R.id.search_user);
        TextView company_user = (TextView) convertView.findViewById(R.id.company);
        CircleImageView imageView = (CircleImageView) convertView.findViewById(R.id.image);

        // A null first or last name appears as the text "null", because string concatenation
        // converts it that way.
        search_user.setText(arrayList.get(position).getfName() + " " + arrayList.get(position).getlName());
        company_user.setText(arrayList.get(position).getCompanyName());
        String url1 = "http://businesscard.example"+arrayList.get(position).getProfileImage();
        Glide
                .with(context)
                .load(url1)
                .placeholder(R.drawable.logo)
                .into(imageView);

        return convertView;
    }
}
