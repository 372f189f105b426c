/*
 * Titled group header whose child entries are CardData, built entirely on CommonGroup.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import com.lanbetec.blitzandapp1.model.profile.CardData;

public class CardMemberHeader extends CommonGroup<CardData> {
    public CardMemberHeader(String title) {
        super(title);
    }
}
