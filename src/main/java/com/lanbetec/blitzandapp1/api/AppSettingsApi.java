/*
 * Retrofit interface for app-wide calls: sending a contact-us message, reading settings and
 * welcome screens, and registering a device token. Each method returns a cold RxJava Observable of
 * the raw Retrofit Response. Nothing is sent until subscription, and callers can read the HTTP
 * code and error body as well as the parsed model.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.ContactUsBody;
import com.lanbetec.blitzandapp1.data.network.body.DeviceTokenBody;
import com.lanbetec.blitzandapp1.data.network.response.ConfigResponse;
import com.lanbetec.blitzandapp1.data.network.response.WelcomeScreenResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppSettingsApi {
    @POST("contact-us-messages/add")
    Observable<Response<BaseResponse>> postContactUs(
            @Body ContactUsBody body
    );

    @GET("settings")
    Observable<Response<ConfigResponse>> getSettings();

    @GET("welcome-screens")
    Observable<Response<WelcomeScreenResponse>> getWelcomeScreens();


    /**
     * The member id goes in the memberid header and the token details in the JSON body. Retrofit
     * leaves out a header whose value is null.
     */
    @POST("device-tokens/add")
    Observable<Response<BaseResponse>> addDeviceToken(
            @Header(value = "memberid") String memberId,
            @Body DeviceTokenBody body
            );

}
