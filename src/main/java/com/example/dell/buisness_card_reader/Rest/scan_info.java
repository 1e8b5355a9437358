/*
 * Gson model of one entry in the dbinfo list of ScanStringConverter, with each field filled from
 * the JSON key of the same name.
 */
package com.example.dell.buisness_card_reader.Rest;

/**
 * A saved scan that matches the scanned text.
 */
public class scan_info {
    /**
     * Carries the same fields as Scandata except user_Id, which this model lacks.
     */
    private String id;
    private String name;
    private String designation;
    private String email;
    private String phone;
    private String companyName;
    private String companyWebsite;

    public String getId() {
        return id;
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
