package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.body.LoginBody;
import com.lanbetec.blitzandapp1.data.network.response.LoginTokenResponse;
import com.lanbetec.blitzandapp1.data.network.response.LogoutTokenResponse;
import g.b.e_2;
import n.m_2;
import n.s.a;
import n.s.i_2;
import n.s.n_2;

/**
 * refresh returns n.b_2 instead of the e_2<m_2<...>> wrapper used by login and logout.
 */
public interface AuthApi2 {
    @n_2("login")
    e_2<m_2<LoginTokenResponse>> login(@a LoginBody body);

    @n_2("refresh")
    n.b_2<LoginTokenResponse> refresh(@i_2(value = "Authorization") String token);

    @n_2("logout")
    e_2<m_2<LogoutTokenResponse>> logout();
}
