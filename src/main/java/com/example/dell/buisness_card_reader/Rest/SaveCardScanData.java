/*
 * Carries the server's message text from saving a scanned card.
 */
package com.example.dell.buisness_card_reader.Rest;

/**
 * Reply to SaveCardScanData.
 */
public class SaveCardScanData {
    private String message;

    public String getMessage() {
        return message;
    }
}
