/*
 * Gson model of one pending friend request, filled by field name from the reply's JSON.
 */
package com.example.dell.buisness_card_reader.Rest;

/**
 * One pending friend request; requester_user_id is the sender.
 */
public class notification {
    private String requester_user_id;
    private String firstName;
    private String lastName;
    private String email;
    private String companyName;
    /**
     * Unlike the other models, this one maps the image key profile_image_url, so the field name
     * must stay identical to that key.
     */
    private String profile_image_url;

    public String getRequester_user_id() {
        return requester_user_id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }
}
