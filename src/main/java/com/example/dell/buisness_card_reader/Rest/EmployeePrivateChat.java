/*
 * Response of the private-chat call; its JSON "chats" array becomes a list of AllChat messages.
 */
package com.example.dell.buisness_card_reader.Rest;

import java.util.ArrayList;

public class EmployeePrivateChat {
    private ArrayList<AllChat> chats;

    public ArrayList<AllChat> getChats() {
        return chats;
    }

    public void setChats(ArrayList<AllChat> chats) {
        this.chats = chats;
    }
}
