/*
 * Holds one gift certificate from the profile's ds_GFT_LIST, as Gson reads it from upper-case JSON
 * keys, and exposes the values only through getters.
 */
package com.lanbetec.blitzandapp1.model.profile;

import com.google.gson.annotations.SerializedName;

public class VoucherData {

    @SerializedName("GFTCERT_NO")
    private String certNo;

    @SerializedName("GFTCERT_CD")
    private String certCode;

    @SerializedName("GFTCERT_NM")
    private String certName;

    /**
     * Type and kind are separate codes: typeCode comes from GFTCERT_TYP_CD, and certKindCode comes
     * from GFTCERT_KND_CD.
     */
    @SerializedName("GFTCERT_TYP_CD")
    private String typeCode;

    @SerializedName("GFTCERT_TYP_NM")
    private String typeName;

    @SerializedName("GFTCERT_KND_CD")
    private String certKindCode;

    @SerializedName("GFTCERT_TGT_TYP_CD")
    private String targetTypeCode;

    /**
     * The quantity is a primitive long, so a missing key reads as 0.
     */
    @SerializedName("GFTCERT_QTY")
    private long certQty;

    /**
     * The registration and expiry dates stay as the raw strings from the response.
     */
    @SerializedName("GFCERT_REG_DT")
    private String certRegDate;

    @SerializedName("GFCERT_AVL_TO_DY")
    private String expiredDate;

    public String getCertCode() {
        return certCode;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public long getCertQty() {
        return certQty;
    }

    public String getCertRegDate() {
        return certRegDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getTargetTypeCode() {
        return targetTypeCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Returns GFTCERT_KND_CD; this is the only getter in the class that keeps the key-style name.
     */
    public String getgFTCERTKNDCD() {
        return certKindCode;
    }

}
