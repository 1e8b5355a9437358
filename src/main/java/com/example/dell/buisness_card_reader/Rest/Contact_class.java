/*
 * Wraps the response of the contact-class GET call: the JSON "data" array becomes a list of
 * GetAllContactClass.
 */
package com.example.dell.buisness_card_reader.Rest;

import java.util.ArrayList;

public class Contact_class {
    private ArrayList<GetAllContactClass> data;

    public ArrayList<GetAllContactClass> getData() {
        return data;
    }

    public void setData(ArrayList<GetAllContactClass> data) {
        this.data = data;
    }
}
