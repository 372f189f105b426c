/*
 * Plain holder for a card's id, its balance text and a main-card flag, plus an optional int icon.
 * The three-argument constructor leaves icon at 0, and isMainCard is the only field that setters
 * can change after construction.
 */
package com.lanbetec.blitzandapp1.model.dummy;

public class CGVCardModel {
    private boolean isMainCard;
    private String  cardId;
    private String  balance;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or set it
     * without the getter.
     */
    int icon;

    public CGVCardModel(int icon, String cardId, String balance, boolean isMainCard) {
        this.icon = icon;
        this.cardId = cardId;
        this.balance = balance;
        this.isMainCard = isMainCard;
    }

    public CGVCardModel(String cardId, String balance, boolean isMainCard){
        this.cardId = cardId;
        this.balance = balance;
        this.isMainCard = isMainCard;
    }

    public String getBalance() {
        return balance;
    }

    public String getCardId() {
        return cardId;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isMainCard() {
        return isMainCard;
    }

    public void setMainCard(boolean mainCard) {
        isMainCard = mainCard;
    }
}
