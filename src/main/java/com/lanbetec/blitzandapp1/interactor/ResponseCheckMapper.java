package com.lanbetec.blitzandapp1.interactor;

public final class ResponseCheckMapper implements g.b.m.e_2 {
    public static final ResponseCheckMapper instance = new ResponseCheckMapper();

    private ResponseCheckMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Calls lambda$getBioVerifyNotification$9 on the argument and returns the same object;
        // exceptions propagate.
        n.m_2 result = (n.m_2) obj;
        BookingPresenter.lambda$getBioVerifyNotification$9(result);
        return result;
    }
}
