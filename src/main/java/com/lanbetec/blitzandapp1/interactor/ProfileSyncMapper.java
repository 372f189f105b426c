package com.lanbetec.blitzandapp1.interactor;

import com.lanbetec.blitzandapp1.model.profile.ProfileModel;

import java.util.List;

public final class ProfileSyncMapper implements g.b.m.e_2 {
    public final List items;
    public final ProfileModel profile;
    public final n.m_2 response;

    public ProfileSyncMapper(List list, ProfileModel profileModel, n.m_2 result) {
        this.items = list;
        this.profile = profileModel;
        this.response = result;
    }

    /**
     * Passes the three captured values plus the incoming argument to lambda$doExport$17, then
     * returns the captured response rather than the argument.
     */
    @Override
    public final Object a(Object obj) throws Exception {
        List list = this.items;
        ProfileModel profileModel = this.profile;
        n.m_2 result = this.response;
        ProfileService.lambda$doExport$17(list, profileModel, result, (n.m_2) obj);
        return result;
    }
}
