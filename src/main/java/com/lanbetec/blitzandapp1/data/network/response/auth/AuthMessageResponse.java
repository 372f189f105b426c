/*
 * Declares no fields of its own, so Gson fills only the members that ApiStatus declares.
 */
package com.lanbetec.blitzandapp1.data.network.response.auth;

import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;

@SuppressWarnings("unused")
public class AuthMessageResponse extends ApiStatus {

}
