package com.example.dell.buisness_card_reader.Rest;

import java.util.ArrayList;

/**
 * Fields parsed from a card's scanned text, and the saved scans that match them in dbinfo.
 */
public class ScanStringConverter {
    private String email;
    private String mobile;
    private String website;
    /**
     * Null when the reply carries no "dbinfo". Empty means no saved match.
     */
    private ArrayList<scan_info> dbinfo;

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWebsite() {
        return website;
    }

    public ArrayList<scan_info> getDbinfo() {
        return dbinfo;
    }
}
