package com.lanbetec.blitzandapp1.interactor;

public final class ResponseAssertMapper implements g.b.m.e_2 {
    public static final ResponseAssertMapper instance = new ResponseAssertMapper();

    private ResponseAssertMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Calls lambda$trackSeatLock$2 on the argument, then returns that same object; exceptions
        // propagate.
        n.m_2 result = (n.m_2) obj;
        BookingPresenter.lambda$trackSeatLock$2(result);
        return result;
    }
}
