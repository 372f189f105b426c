package com.lanbetec.blitzandapp1.interactor;

public final class ResultValidationMapper implements g.b.m.e_2 {
    public static final ResultValidationMapper instance = new ResultValidationMapper();

    private ResultValidationMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Calls lambda$markAsRead$3 on the argument and passes the same object on; exceptions
        // propagate.
        n.m_2 result = (n.m_2) obj;
        NotificationRepository.lambda$markAsRead$3(result);
        return result;
    }
}
