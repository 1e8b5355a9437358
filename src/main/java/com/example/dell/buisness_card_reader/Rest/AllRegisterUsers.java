/*
 * Gson model of one user in the registered-users list. Each field is filled from the JSON key of
 * the same name and read only through getters.
 */
package com.example.dell.buisness_card_reader.Rest;

/**
 * One registered user, with is_friend telling the request state towards the signed-in user.
 */
public class AllRegisterUsers {
    private String user_id;
    private String email;
    private String phone;
    private String fName;
    private String lName;
    private String companyName;
    private String profileImage;
    /**
     * Kept as text exactly as the server sends it; nothing here interprets its values.
     */
    private String is_friend;

    public String getUser_id() {
        return user_id;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getfName() {
        return fName;
    }

    public String getlName() {
        return lName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getIs_friend() {
        return is_friend;
    }
}
