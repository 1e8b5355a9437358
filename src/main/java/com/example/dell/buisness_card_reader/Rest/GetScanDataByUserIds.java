/*
 * Response of the scan-data lookup; its "data" array becomes a Scandata list of the kind
 * Scandata_adpater displays.
 */
package com.example.dell.buisness_card_reader.Rest;

import java.util.ArrayList;

public class GetScanDataByUserIds {
    private ArrayList<Scandata> data;

    public GetScanDataByUserIds(ArrayList<Scandata> data) {
        this.data = data;
    }

    public ArrayList<Scandata> getData() {
        return data;
    }

    public void setData(ArrayList<Scandata> data) {
        this.data = data;
    }

}
