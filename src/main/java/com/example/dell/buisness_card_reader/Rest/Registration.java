package com.example.dell.buisness_card_reader.Rest;

/**
 * Reply to UsersRegistration: the server's message.
 */
public class Registration {
    /**
     * Matched by Gson to the "message" key.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
