/*
 * Carries only the server's message text from an add-secretary reply.
 */
package com.example.dell.buisness_card_reader.Rest;

/**
 * Reply to AddSecretary.
 */
public class AddSecretary {
    private String sMessage;

    public String getsMessage() {
        return sMessage;
    }
}
