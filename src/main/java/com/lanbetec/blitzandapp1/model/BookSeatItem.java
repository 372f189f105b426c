package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

/**
 * Book seat item
 */

public class BookSeatItem {
    /**
     * Get the id
     */
    public String getId() {
        return id;
    }

    /**
     * Book seat item.
     *
     * @param id ID
     */
    public BookSeatItem(String id) {
        this.id = id;
    }

    /**
     * Gson writes and reads this under the key "id", so renaming the field keeps the JSON key.
     */
    @SerializedName("id")
    private String id;
}
