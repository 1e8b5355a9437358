/*
 * Gson model of one saved card, with each field filled from the JSON key of the same name.
 */
package com.example.dell.buisness_card_reader.Rest;

/**
 * One card saved by a user.
 */
public class Scandata {
    private String id;
    /**
     * Both id and user_Id arrive as strings; this class relates them to nothing else.
     */
    private String user_Id;
    private String name;
    private String designation;
    private String email;
    private String phone;
    private String companyName;
    /**
     * This getter, like the others, returns null for any key the JSON lacks.
     */
    private String companyWebsite;

    public String getId() {
        return id;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }
}
