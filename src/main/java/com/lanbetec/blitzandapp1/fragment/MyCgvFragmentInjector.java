/*
 * Sets MyCgvFragment's QrCodePresenter field directly, so that field must stay visible to this
 * package.
 */
package com.lanbetec.blitzandapp1.fragment;

import com.lanbetec.blitzandapp1.presenter.QrCodePresenter;

/**
 * Field setter for MyCgvFragment's presenter.
 */
public final class MyCgvFragmentInjector {
    public static void injectPresenter(MyCgvFragment fragment, QrCodePresenter presenter) {
        fragment.presenter = presenter;
    }
}
