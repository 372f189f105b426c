package com.lanbetec.blitzandapp1.interactor;

public final class ErrorCheckingMapper implements g.b.m.e_2 {
    public static final ErrorCheckingMapper instance = new ErrorCheckingMapper();

    private ErrorCheckingMapper() {
    }

    /**
     * Runs lambda$getFaqTopic$0 on the argument, then returns that same object; exceptions
     * propagate.
     */
    @Override
    public final Object a(Object obj) throws Exception {
        n.m_2 result = (n.m_2) obj;
        FaqRepository.lambda$getFaqTopic$0(result);
        return result;
    }
}
