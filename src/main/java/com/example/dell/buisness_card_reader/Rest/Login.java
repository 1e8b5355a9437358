/*
 * Gson model of an account returned at sign-in, with each field named after its JSON key.
 */
package com.example.dell.buisness_card_reader.Rest;

/**
 * One signed-in account from UsersLogin.
 */
public class Login {
    /**
     * Kept as a string, like every field here, and null when the key is absent.
     */
    private String id;
    private String email;
    private String phone;
    private String fName;
    private String lName;
    private String companyName;

    public String getId() {
        return id;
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
}
