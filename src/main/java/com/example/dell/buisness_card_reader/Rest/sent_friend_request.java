package com.example.dell.buisness_card_reader.Rest;

/**
 * Reply to SentFriendRequest and FriendRequestApproval.
 */
public class sent_friend_request {
    /**
     * No setter, so only a reflective parser can fill this field.
     */
    private String data;

    public String getData() {
        return data;
    }
}
