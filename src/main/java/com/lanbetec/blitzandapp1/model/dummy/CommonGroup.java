package com.lanbetec.blitzandapp1.model.dummy;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Titled top-level row of an expandable list (section header, payment method, card group) whose
 * children are the sub items. Item type 0 is the header layout the list adapters register; the
 * children report type 1.
 */
public class CommonGroup<T> extends AbstractExpandableItem<T> implements MultiItemEntity {
    private String title;

    public CommonGroup(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 marks this as a top-level row that can expand.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
