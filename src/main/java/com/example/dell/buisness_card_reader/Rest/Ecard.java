/*
 * Gson model of the e-card fields. Gson fills the private fields directly by name, so renaming one
 * breaks the mapping to its JSON key. Profile_act reads nine of these fields plus profileImage.
 */
package com.example.dell.buisness_card_reader.Rest;

/**
 * A user's e-card from UserECardDetails. profileImage is a server-relative path.
 */
public class Ecard {
    private String firstName;
    private String lastName;
    private String companyName;
    private String designationJobTitle;
    private String phone;
    private String email;
    /**
     * Held as text as received; no date parsing happens here.
     */
    private String birthDate;
    private String classCategory;
    private String gender;
    private String companyURL;
    private String others;
    private String profileImage;
    /**
     * A getter returns null whenever the JSON lacks that field's key.
     */
    private String companyAddress;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDesignationJobTitle() {
        return designationJobTitle;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getClassCategory() {
        return classCategory;
    }

    public String getGender() {
        return gender;
    }

    public String getCompanyURL() {
        return companyURL;
    }

    public String getOthers() {
        return others;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }
}
