/*
 * Response of AllRegisterUsers; its JSON "data" array becomes a list of AllRegisterUsers records.
 */
package com.example.dell.buisness_card_reader.Rest;

import java.util.ArrayList;

public class Registerd_user {
    private ArrayList<AllRegisterUsers> data;

    public ArrayList<AllRegisterUsers> getData() {
        return data;
    }

    public void setData(ArrayList<AllRegisterUsers> data) {
        this.data = data;
    }
}
