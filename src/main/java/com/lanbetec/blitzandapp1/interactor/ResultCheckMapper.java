package com.lanbetec.blitzandapp1.interactor;

public final class ResultCheckMapper implements g.b.m.e_2 {
    public static final ResultCheckMapper instance = new ResultCheckMapper();

    private ResultCheckMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Runs lambda$getSingleNotification$2 on the argument and returns that same object;
        // exceptions propagate.
        n.m_2 result = (n.m_2) obj;
        NotificationRepository.lambda$getSingleNotification$2(result);
        return result;
    }
}
