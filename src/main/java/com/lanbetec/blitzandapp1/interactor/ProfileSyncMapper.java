/*
 * RxJava Function that captures a list, a ProfileModel and a Response when it is built. On apply
 * it passes those three and the incoming Response to ProfileService.access$900.
 */
package com.lanbetec.blitzandapp1.interactor;

import com.lanbetec.blitzandapp1.model.profile.ProfileModel;

import java.util.List;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class ProfileSyncMapper implements Function {
    public final List items;
    public final ProfileModel profile;
    public final Response response;

    public ProfileSyncMapper(List list, ProfileModel profileModel, Response result) {
        this.items = list;
        this.profile = profileModel;
        this.response = result;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List list = this.items;
        ProfileModel profileModel = this.profile;
        Response result = this.response;
        ProfileService.access$900(list, profileModel, result, (Response) obj);
        // Returns the captured response, not the incoming one.
        return result;
    }
}
