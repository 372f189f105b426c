/*
 * Titled group header whose child entries are FaqModel objects, built entirely on CommonGroup.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import com.lanbetec.blitzandapp1.model.FaqModel;

public class FaqGroup extends CommonGroup<FaqModel> {
    public FaqGroup(String title) {
        super(title);
    }
}
