package com.example.dell.buisness_card_reader.Rest;

/**
 * Reply to EmployeePrivateChatSave; only its presence is checked.
 */
public class EmployeePrivateChatSave {
}
