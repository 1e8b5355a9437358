package com.example.dell.buisness_card_reader.Rest;

import java.util.ArrayList;

/**
 * Gson wrapper for the "friendList" array.
 */
public class AllFriends {
    /**
     * Null when the reply lacks "friendList". All_friend_act checks for that.
     */
    private ArrayList<Friend> friendList;

    public ArrayList<Friend> getFriendList() {
        return friendList;
    }
}
