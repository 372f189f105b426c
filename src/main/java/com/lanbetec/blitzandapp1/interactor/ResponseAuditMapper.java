package com.lanbetec.blitzandapp1.interactor;

public final class ResponseAuditMapper implements g.b.m.e_2 {
    public static final ResponseAuditMapper instance = new ResponseAuditMapper();

    private ResponseAuditMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Runs lambda$trackAddOnJob$25 on the argument, then returns that same object; exceptions
        // propagate.
        n.m_2 result = (n.m_2) obj;
        BookingPresenter.lambda$trackAddOnJob$25(result);
        return result;
    }
}
