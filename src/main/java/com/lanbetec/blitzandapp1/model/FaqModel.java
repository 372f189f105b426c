/*
 * Holds one FAQ list row (id, title and category_name) parsed by Gson, and offers it to a
 * multi-type list adapter as a MultiItemEntity.
 */
package com.lanbetec.blitzandapp1.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

public class FaqModel implements MultiItemEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("category_name")
    private String category_name;

    public String getCategory_name() {
        return category_name;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Every instance reports item type 1, so all FAQ rows share one view type.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
