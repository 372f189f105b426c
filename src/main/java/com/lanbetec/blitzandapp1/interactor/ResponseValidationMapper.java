package com.lanbetec.blitzandapp1.interactor;

public final class ResponseValidationMapper implements g.b.m.e_2 {
    public static final ResponseValidationMapper instance = new ResponseValidationMapper();

    private ResponseValidationMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Runs lambda$null$2 on the argument for its effect and returns the same object.
        n.m_2 result = (n.m_2) obj;
        BannerService.lambda$null$2(result);
        return result;
    }
}
