package com.lanbetec.blitzandapp1.interactor;

public final class ResponseGuardMapper implements g.b.m.e_2 {
    public static final ResponseGuardMapper instance = new ResponseGuardMapper();

    private ResponseGuardMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Calls lambda$updatePaymentIntent$16 for its effect, then returns the same response
        // object; exceptions propagate.
        n.m_2 result = (n.m_2) obj;
        BookingPresenter.lambda$updatePaymentIntent$16(result);
        return result;
    }
}
