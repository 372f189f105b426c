package com.lanbetec.blitzandapp1.interactor;

public final class ResultAuditMapper implements g.b.m.e_2 {
    public static final ResultAuditMapper instance = new ResultAuditMapper();

    private ResultAuditMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Calls lambda$bulkMarkAsRead$0 on the argument and returns that same object; exceptions
        // propagate.
        n.m_2 result = (n.m_2) obj;
        NotificationRepository.lambda$bulkMarkAsRead$0(result);
        return result;
    }
}
