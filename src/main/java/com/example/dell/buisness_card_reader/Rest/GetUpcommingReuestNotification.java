/*
 * Response of the pending-request notification call: a total count, a message and a "data" array
 * of notification entries.
 */
package com.example.dell.buisness_card_reader.Rest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetUpcommingReuestNotification {

    @SerializedName("totalRequestCount")
    private String totalRequestCount;
    @SerializedName("message")
    private String message;
    private ArrayList<notification> data;

    public GetUpcommingReuestNotification(String totalRequestCount, String message, ArrayList<notification> data) {
        this.totalRequestCount = totalRequestCount;
        this.message = message;
        this.data = data;
    }

    public ArrayList<notification> getData() {
        return data;
    }

    public void setData(ArrayList<notification> data) {
        this.data = data;
    }

    public String getTotalRequestCount() {
        return totalRequestCount;
    }

    public void setTotalRequestCount(String totalRequestCount) {
        this.totalRequestCount = totalRequestCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
