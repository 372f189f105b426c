package com.lanbetec.blitzandapp1.interactor;

public final class ResponseStatusMapper implements g.b.m.e_2 {
    public static final ResponseStatusMapper instance = new ResponseStatusMapper();

    private ResponseStatusMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        // Calls lambda$refreshSchedule$0 for its effect only, then hands the same response object
        // onward.
        n.m_2 result = (n.m_2) obj;
        MovieRepository.lambda$refreshSchedule$0(result);
        return result;
    }
}
