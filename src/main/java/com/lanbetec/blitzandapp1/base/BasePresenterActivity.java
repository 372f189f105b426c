/*
 * Base activity tied to a presenter type. On destroy it calls clearView on what createPresenter()
 * returns, and then BaseActivity's teardown runs.
 */
package com.lanbetec.blitzandapp1.base;

public abstract class BasePresenterActivity<T extends ViewReference>  extends BaseActivity {
    @Override
    protected void onDestroy() {
        createPresenter().clearView();
        super.onDestroy();
    }

    protected abstract T createPresenter();
}
