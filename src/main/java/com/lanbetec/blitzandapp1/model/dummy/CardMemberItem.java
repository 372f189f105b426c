/*
 * One member-card row of item type 1 in a multi-type list, holding card id and balance strings
 * plus new and active flags that the setters can change after construction. The balance stays
 * display text, not a number.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CardMemberItem implements MultiItemEntity {
    private String cardId;
    private String balance;
    private boolean isNew;
    private boolean isActive;

    public CardMemberItem(String cardId, String balance, boolean isNew, boolean isActive) {
        this.cardId = cardId;
        this.balance = balance;
        this.isNew = isNew;
        this.isActive = isActive;
    }

    public String getBalance() {
        return balance;
    }

    public String getCardId() {
        return cardId;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
