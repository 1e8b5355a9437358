/*
 * Gson model of one entry in the friendList of AllFriends, with each field filled from the JSON
 * key of the same name.
 */
package com.example.dell.buisness_card_reader.Rest;

/**
 * One friend of the signed-in user.
 */
public class Friend {
    private String id;
    private String fName;
    private String lName;
    /**
     * A separate key from id; nothing in this class relates the two.
     */
    private String friends_Id;
    private String profileImage;

    public String getId() {
        return id;
    }

    public String getfName() {
        return fName;
    }

    public String getlName() {
        return lName;
    }

    public String getFriends_Id() {
        return friends_Id;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
