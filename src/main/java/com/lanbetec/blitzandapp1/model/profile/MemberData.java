/*
 * Holds the member profile record that Gson reads from upper-case JSON keys: identity and contact
 * details, grade and tier codes, and a set of point and balance amounts. There are no setters or
 * explicit constructors, so apart from three field defaults, all values come from deserialization
 * and are read through getters; several getters keep a lower-case letter followed by the key, such
 * as getaCCUPOINT. Fields declared as Object accept whatever JSON shape arrives, so callers must
 * check the runtime type before using them.
 */
package com.lanbetec.blitzandapp1.model.profile;

import com.google.gson.annotations.SerializedName;

public class MemberData {

    @SerializedName("ADDR_REGION_CD")
    private String addressRegionCode;

    /**
     * getCity returns the region name; the region code is kept separately in addressRegionCode.
     */
    @SerializedName("ADDR_REGION_NM")
    private String city;

    /**
     * Defaults to the four-letter string "null", not a Java null, and keeps that value when the
     * key is absent from the JSON.
     */
    @SerializedName("ADDR_STREET")
    private String addressStreet = "null";

    @SerializedName("MBR_GRD_CD")
    private String memberGradeCode;

    @SerializedName("MBR_GRD_NM")
    private String memberGradeName;

    @SerializedName("MBR_TIER_CD")
    private String memberTierCode;

    @SerializedName("MBR_TIER_NM")
    private String memberTierName;

    @SerializedName("MBR_NO")
    private String memberNo;

    @SerializedName("MBR_STATUS_CD")
    private String memberStatusCode;

    /**
     * This is a single card number string; the full card list is in ProfileModel.getCardData.
     */
    @SerializedName("MBR_CRD_NO")
    private String memberCardNo;

    @SerializedName("MBR_JOIN_TIME_REG_CD")
    private String memberJoinTimeRegCode;

    @SerializedName("MBR_JOIN_TIME_REG_NM")
    private String memberJoinTimeRegName;

    @SerializedName("STAFF_YN")
    private String staffYn;

    /**
     * Because the type is Object, Gson keeps a JSON string as a String, a number as a Double, a
     * boolean as a Boolean and an object as a map; the same holds for every Object field below.
     */
    @SerializedName("FOREIGN_YN")
    private Object foreignYn;

    /**
     * The birthday stays a raw string; BRTH_YN is a separate flag read through getbRTHYN.
     */
    @SerializedName("BIRTHDAY")
    private String birthday;

    @SerializedName("BRTH_YN")
    private String birthYn;

    @SerializedName("FIRST_NM")
    private String firstName;

    /**
     * Defaults to an empty string, so getlASTNM returns "" rather than null when LAST_NM is
     * missing.
     */
    @SerializedName("LAST_NM")
    private String lastName = "";

    @SerializedName("MBR_NM")
    private String memberName;

    @SerializedName("JOIN_THAT_NM")
    private String joinThatName;

    /**
     * MOBILE_NO feeds getPhoneNumber without any formatting.
     */
    @SerializedName("MOBILE_NO")
    private String phoneNumber;

    @SerializedName("PASSPORT_NO")
    private Object passportNo;

    @SerializedName("RIGID_CUST_YN")
    private String rigidCustomerYn;

    @SerializedName("FAV_GENRE_CD")
    private Object favGenreCode;

    @SerializedName("MBR_ID_NO")
    private Object memberIdNo;

    @SerializedName("GIFT_CRD_NO")
    private String giftCardNo;

    @SerializedName("HP_ID")
    private Object hpId;

    @SerializedName("FAV_THAT_CD")
    private Object favThatCode;

    /**
     * SEC_CD is exposed as the gender through getGender.
     */
    @SerializedName("SEC_CD")
    private String gender;

    @SerializedName("PASSWORD_YN")
    private String passwordYn;

    /**
     * Point and money amounts are primitive longs, so a missing key leaves 0 rather than null, and
     * callers cannot tell an absent value from a zero balance.
     */
    @SerializedName("EXCH_PNT")
    private long exchangePoint;

    @SerializedName("CPAY_RM_AMT")
    private long cpayRemainAmount;

    @SerializedName("EXCH_AMT")
    private long exchangeAmount;

    @SerializedName("MILEAGE_AMT")
    private long mileageAmount;

    @SerializedName("ACCU_POINT")
    private long accumulatedPoint;

    @SerializedName("AVAIL_EXPECT_PNT")
    private long availableExpectPoint;

    @SerializedName("USE_ABL_PNT")
    private long useAvailablePoint;

    @SerializedName("MIN_USE_AVL_PNT")
    private long minUseAvailablePoint;

    @SerializedName("PNT_USE_UNIT")
    private long pointUseUnit;

    @SerializedName("PNT_POLY_SEQ_NO")
    private long pointPolySeqNo;

    @SerializedName("EXPRING_POINT")
    private long expiringPoint;

    /**
     * Each point amount maps directly to its own getter; this class derives none of them from
     * another.
     */
    @SerializedName("PWD_INPUT_PNT")
    private long pwdInputPoint;

    @SerializedName("GIFT_ABL_PNT")
    private long giftAvailablePoint;

    @SerializedName("USE_GIFT_AMT")
    private long useGiftAmount;

    /**
     * Yes/no flags like this one are plain strings; nothing here converts them to booleans.
     */
    @SerializedName("PNT_USE_YN")
    private String pointUseYn;

    @SerializedName("SITE_JOIN_DY")
    private String siteJoinDay;

    @SerializedName("STAFF_THAT_CD")
    private Object staffThatCode;

    @SerializedName("STAFF_THAT_NM")
    private Object staffThatName;

    @SerializedName("EMAIL_ID")
    private String email;

    @SerializedName("WDN_YN")
    private Object withdrawalYn;

    /**
     * The picture value from PROFILE_PICT is returned unchanged by getProfile_pic.
     */
    @SerializedName("PROFILE_PICT")
    private String profile_pic;

    @SerializedName("STAFF_ID")
    private Object staffId;

    public String getAddressRegionCode() {
        return addressRegionCode;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns EMAIL_ID exactly as sent, with no validation.
     */
    public String getEmail() {
        return email;
    }

    public long getExpiringPoint() {
        return expiringPoint;
    }

    public Object getFavGenreCode() {
        return favGenreCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getMemberCardNo() {
        return memberCardNo;
    }

    public String getMemberGradeCode() {
        return memberGradeCode;
    }

    public String getMemberGradeName() {
        return memberGradeName;
    }

    public String getMemberJoinTimeRegCode() {
        return memberJoinTimeRegCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getMemberStatusCode() {
        return memberStatusCode;
    }

    public String getMemberTierName() {
        return memberTierName;
    }

    public Object getPassportNo() {
        return passportNo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    /**
     * Returns ACCU_POINT; this getter and many below keep a lower-case first letter followed by
     * the JSON key.
     */
    public long getaCCUPOINT() {
        return accumulatedPoint;
    }

    public long getaVAILEXPECTPNT() {
        return availableExpectPoint;
    }

    public String getbRTHYN() {
        return birthYn;
    }

    public long getcPAYRMAMT() {
        return cpayRemainAmount;
    }

    public long geteXCHAMT() {
        return exchangeAmount;
    }

    public long geteXCHPNT() {
        return exchangePoint;
    }

    public Object getfAVTHATCD() {
        return favThatCode;
    }

    /**
     * Returns the raw Object from FOREIGN_YN; check its type before casting.
     */
    public Object getfOREIGNYN() {
        return foreignYn;
    }

    public long getgIFTABLPNT() {
        return giftAvailablePoint;
    }

    public String getgIFTCRDNO() {
        return giftCardNo;
    }

    public Object gethPID() {
        return hpId;
    }

    public String getjOINTHATNM() {
        return joinThatName;
    }

    public String getlASTNM() {
        return lastName;
    }

    public Object getmBRIDNO() {
        return memberIdNo;
    }

    public String getmBRJOINTIMEREGNM() {
        return memberJoinTimeRegName;
    }

    public String getmBRTIERCD() {
        return memberTierCode;
    }

    public long getmILEAGEAMT() {
        return mileageAmount;
    }

    public long getmINUSEAVLPNT() {
        return minUseAvailablePoint;
    }

    public String getpASSWORDYN() {
        return passwordYn;
    }

    public long getpNTPOLYSEQNO() {
        return pointPolySeqNo;
    }

    public long getpNTUSEUNIT() {
        return pointUseUnit;
    }

    public String getpNTUSEYN() {
        return pointUseYn;
    }

    public long getpWDINPUTPNT() {
        return pwdInputPoint;
    }

    public String getrIGIDCUSTYN() {
        return rigidCustomerYn;
    }

    public String getsITEJOINDY() {
        return siteJoinDay;
    }

    public Object getsTAFFID() {
        return staffId;
    }

    public Object getsTAFFTHATCD() {
        return staffThatCode;
    }

    public Object getsTAFFTHATNM() {
        return staffThatName;
    }

    public String getsTAFFYN() {
        return staffYn;
    }

    /**
     * Returns USE_ABL_PNT as a long, which is 0 when the key was absent.
     */
    public long getuSEABLPNT() {
        return useAvailablePoint;
    }

    public long getuSEGIFTAMT() {
        return useGiftAmount;
    }

    /**
     * Returns WDN_YN untouched, as an Object.
     */
    public Object getwDNYN() {
        return withdrawalYn;
    }
}
