package com.example.dell.buisness_card_reader.Rest;

/**
 * One contact class.
 */
public class GetAllContactClass {
    private String id;
    private String class_name;

    public String getId() {
        return id;
    }

    public String getClass_name() {
        return class_name;
    }

    /**
     * The grid's click toast appends the item itself, so it reads as its class name.
     */
    @Override
    public String toString() {
        // Null when the reply has no class_name, so the toast then reads "null".
        return class_name;
    }
}
