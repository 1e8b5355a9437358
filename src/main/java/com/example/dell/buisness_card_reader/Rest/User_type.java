/*
 * Response of the user-type call, holding one GetUserData object under "data".
 */
package com.example.dell.buisness_card_reader.Rest;

import com.google.gson.annotations.SerializedName;

public class User_type {
    @SerializedName("data")

    private GetUserData data;

    public GetUserData getData() {
        return data;
    }
}
