/*
 * Groups FaqModel rows under a header string handed to CommonGroup.
 */
package com.lanbetec.blitzandapp1.model;

import com.lanbetec.blitzandapp1.model.dummy.CommonGroup;

public class FaqSection extends CommonGroup<FaqModel> {
    public FaqSection(String header) {
        super(header);
    }


}
