package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

/**
 * Claim and insurance data.
 *
 */

public class ClaimInsuranceData {
  /**
   * The JSON key "status" maps to status_claim; the field name differs from the key.
   */
  @SerializedName("status")
  private String status_claim;

  @SerializedName("claimUrl")
  private String claimUrl;

  /**
   * Get the claim URL.
   */
  public String getClaimUrl() {
    return claimUrl;
  }

  /**
   * Get the status of the claim.
   */
  public String getStatus_claim() {
    return status_claim;
  }
}
