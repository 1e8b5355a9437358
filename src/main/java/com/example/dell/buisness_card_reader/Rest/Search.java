/*
 * Gson model of one person-search match: id, name parts, company and image path, each filled from
 * the JSON key of the same name.
 */
package com.example.dell.buisness_card_reader.Rest;

/**
 * One PersonSearch match.
 */
public class Search {
    private String id;
    private String fName;
    private String lName;
    private String companyName;
    /**
     * Null when the match's JSON has no profileImage key.
     */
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

    public String getCompanyName() {
        return companyName;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
