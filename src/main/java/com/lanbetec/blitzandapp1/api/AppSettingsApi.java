package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.ContactUsBody;
import com.lanbetec.blitzandapp1.data.network.body.DeviceTokenBody;
import com.lanbetec.blitzandapp1.data.network.response.ConfigResponse;
import com.lanbetec.blitzandapp1.data.network.response.WelcomeScreenResponse;
import g.b.e_2;
import n.m_2;
import n.s.a;
import n.s.f_2;
import n.s.i_2;
import n.s.n_2;

/**
 * Contact-us posts carry no memberid, while device tokens are always tied to a member.
 */
public interface AppSettingsApi {
    @n_2("contact-us-messages/add")
    e_2<m_2<BaseResponse>> postContactUs(
            @a ContactUsBody body
    );

    @f_2("settings")
    e_2<m_2<ConfigResponse>> getSettings();

    @f_2("welcome-screens")
    e_2<m_2<WelcomeScreenResponse>> getWelcomeScreens();


    /**
     * The member id is sent beside the body rather than inside it.
     */
    @n_2("device-tokens/add")
    e_2<m_2<BaseResponse>> addDeviceToken(
            @i_2(value = "memberid") String memberId,
            @a DeviceTokenBody body
            );

}
