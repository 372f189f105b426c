/*
 * Maps the top-level profile response: one member record plus lists of vouchers, coupons and
 * cards, and an untyped ds_VISTCRD_LIST, all read by Gson. getFilteredCardData derives the cards
 * that are still connected.
 */
package com.lanbetec.blitzandapp1.model.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.util.Collections;
import java.util.List;

public class ProfileModel {

    @SerializedName("ds_mbrList")
    private MemberData memberData;

    @SerializedName("ds_GFT_LIST")
    private List<VoucherData> vouchers = null;

    @SerializedName("ds_CPN_LIST")
    private List<CouponData> coupons = null;

    @SerializedName("ds_VISTCRD_LIST")
    private List<Object> dsVISTCRDLIST = null;

    @SerializedName("ds_CRD_LIST")
    private List<CardData> cardData = null;

    public List<CardData> getCardData() {
        return cardData;
    }

    public List<CouponData> getCoupons() {
        return coupons;
    }

    public List<Object> getDsVISTCRDLIST() {
        return dsVISTCRDLIST;
    }

    // Cards that are still connected
    public List<CardData> getFilteredCardData() {
        List<CardData> cards = getCardData();
        // A missing card list yields an empty list, so callers never receive null from this
        // method.
        if (cards == null) {
            return Collections.emptyList();
        }
        // Builds a new list of the cards whose disconnected flag is false, in their original
        // order; for example, three cards with the second one disconnected give a two-card list.
        return CollectionsKt.filter(cards, data -> !data.isDisconnected());
    }

    public MemberData getMemberData() {
        return memberData;
    }

    public List<VoucherData> getVouchers() {
        return vouchers;
    }
}
