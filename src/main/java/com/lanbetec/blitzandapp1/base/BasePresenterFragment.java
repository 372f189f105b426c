/*
 * Base fragment tied to a presenter type. On view teardown it calls clearView on what
 * createPresenter() returns before BaseFragment's own cleanup.
 */
package com.lanbetec.blitzandapp1.base;

public abstract class BasePresenterFragment<T extends ViewReference> extends BaseFragment {

    @Override
    public void onDestroyView() {
        createPresenter().clearView();
        super.onDestroyView();
    }

    protected abstract T createPresenter();


}
