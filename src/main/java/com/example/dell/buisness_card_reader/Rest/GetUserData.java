package com.example.dell.buisness_card_reader.Rest;

/**
 * The user-type data of GetUserTypeDetails; the app reads none of it.
 */
public class GetUserData {
}
