package com.lanbetec.blitzandapp1.contract2;

import com.lanbetec.blitzandapp1.model.profile.MemberData;

/**
 * Provides the member data.
 */

public interface MemberProvider {
    /**
     * Implementations supply the MemberData; null handling is up to them.
     */
    MemberData getMemberData();
}
