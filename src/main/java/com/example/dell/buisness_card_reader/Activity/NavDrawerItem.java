package com.example.dell.buisness_card_reader.Activity;

/**
 * One row of the navigation drawer: its title and its icon's drawable id.
 */
public class NavDrawerItem {
    private String title;
    /**
     * A drawable resource id, not an image. 0 would mean no resource.
     */
    private int imageId;

    public NavDrawerItem(String title, int imageId) {
        this.title = title;
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageId() {
        return imageId;
    }
}
