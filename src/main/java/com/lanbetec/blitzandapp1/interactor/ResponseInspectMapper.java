package com.lanbetec.blitzandapp1.interactor;

public final class ResponseInspectMapper implements g.b.m.e_2 {
    public static final ResponseInspectMapper instance = new ResponseInspectMapper();

    private ResponseInspectMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Runs lambda$refreshPrompt$4 on the argument, then returns that same object; exceptions
        // propagate.
        n.m_2 result = (n.m_2) obj;
        BookingPresenter.lambda$refreshPrompt$4(result);
        return result;
    }
}
