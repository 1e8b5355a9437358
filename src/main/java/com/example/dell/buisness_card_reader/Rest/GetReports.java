/*
 * Response of the GetReports call; its JSON "reports" array is read into a list of Graph items.
 */
package com.example.dell.buisness_card_reader.Rest;

import java.util.ArrayList;

public class GetReports {

  private ArrayList<Graph> reports;

    public GetReports(ArrayList<Graph> reports) {
        this.reports = reports;
    }

    public ArrayList<Graph> getReports() {
        return reports;
    }

    public void setReports(ArrayList<Graph> reports) {
        this.reports = reports;
    }
}
