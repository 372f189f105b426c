package com.lanbetec.blitzandapp1.interactor;

public final class ResultInspectMapper implements g.b.m.e_2 {
    public static final ResultInspectMapper instance = new ResultInspectMapper();

    private ResultInspectMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Calls lambda$markAllAsRead$1 for its effect and returns the same response object onward.
        n.m_2 result = (n.m_2) obj;
        NotificationRepository.lambda$markAllAsRead$1(result);
        return result;
    }
}
