package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

/**
 * Book snack item
 */

public class BookSnackItem {

    /**
     * Get the id.
     */
    public String getId() {
        return id;
    }

    /**
     * Book snack item.
     *
     * @param id ID
     */
    public BookSnackItem(String id) {
        this.id = id;
    }

    /**
     * Gson writes and reads this under the key "id", so renaming the field keeps the JSON key.
     */
    @SerializedName("id")
    private String id;

}
