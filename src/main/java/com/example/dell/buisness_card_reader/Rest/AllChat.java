/*
 * Holds one chat message: ids for the message, its author and the chat partner, the author's name
 * and image path, the text, a tag, date, time and an active flag, all kept as strings.
 * Single_chat_adapter reads getEmployee_Id to decide which side a message appears on. It uses
 * getMessage and getTime for the bubble text and getEmployee_Image as a path appended to the image
 * host. Being Serializable, a message or a list of them can be placed in an Intent or Bundle.
 */
package com.example.dell.buisness_card_reader.Rest;

import java.io.Serializable;

public class AllChat implements Serializable {
    private String chat_Id;
    private String employee_Id;
    private String employee_Chat_Id;
    private String employee_Name;
    private String employee_Image;
    private String message;
    private String tag_Chat;
    private String date;
    private String time;
    /**
     * isActive is a string, not a boolean, so any check on it must compare text.
     */
    private String isActive;


    /**
     * Arguments are assigned in declaration order. Since all ten are strings, swapping two of them
     * at a call site still compiles without error.
     */
    public AllChat(String chat_Id, String employee_Id, String employee_Chat_Id, String employee_Name, String employee_Image, String message, String tag_Chat, String date, String time, String isActive) {
        this.chat_Id = chat_Id;
        this.employee_Id = employee_Id;
        this.employee_Chat_Id = employee_Chat_Id;
        this.employee_Name = employee_Name;
        this.employee_Image = employee_Image;
        this.message = message;
        this.tag_Chat = tag_Chat;
        this.date = date;
        this.time = time;
        this.isActive = isActive;

    }

    public String getChat_Id() {
        return chat_Id;
    }

    public void setChat_Id(String chat_Id) {
        this.chat_Id = chat_Id;
    }

    public String getEmployee_Id() {
        return employee_Id;
    }

    public void setEmployee_Id(String employee_Id) {
        this.employee_Id = employee_Id;
    }

    public String getEmployee_Chat_Id() {
        return employee_Chat_Id;
    }

    public void setEmployee_Chat_Id(String employee_Chat_Id) {
        this.employee_Chat_Id = employee_Chat_Id;
    }

    public String getEmployee_Name() {
        return employee_Name;
    }

    public void setEmployee_Name(String employee_Name) {
        this.employee_Name = employee_Name;
    }

    public String getEmployee_Image() {
        return employee_Image;
    }

    public void setEmployee_Image(String employee_Image) {
        this.employee_Image = employee_Image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTag_Chat() {
        return tag_Chat;
    }

    public void setTag_Chat(String tag_Chat) {
        this.tag_Chat = tag_Chat;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
