package com.lanbetec.blitzandapp1.interactor;

public final class ResponseVerifyMapper implements g.b.m.e_2 {
    public static final ResponseVerifyMapper instance = new ResponseVerifyMapper();

    private ResponseVerifyMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Runs lambda$trackSeatLock$21 on the argument, then returns that same object unchanged in
        // identity.
        n.m_2 result = (n.m_2) obj;
        BookingPresenter.lambda$trackSeatLock$21(result);
        return result;
    }
}
