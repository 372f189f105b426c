/*
 * A full-screen dialog that asks the user to confirm disconnecting a card. newInstance stores the
 * card id, and initData reads it back. The disconnect button passes the id to a
 * DisconnectListener, looked up as the hosting context first and the parent fragment second, and
 * then closes the dialog. The cancel button closes the dialog and notifies only the listener
 * field.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class DisconnectCardDialogFragment extends BaseDialogFragment {
    /**
     * Read from the "id" argument. It becomes an empty string when that key is absent, and stays
     * null when there are no arguments.
     */
    private String cardId;
    private DisconnectListener listener;

    private void setupViews(){
    }

    /**
     * The id is stored under "id", the key initData reads.
     */
    public static DisconnectCardDialogFragment newInstance(String cardId){
        Bundle args = new Bundle();
        args.putString("id", cardId);

        DisconnectCardDialogFragment fragment = new DisconnectCardDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disconnect_card_dialog;
    }

    @Override
    public void initData() {
        setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
        Bundle bundle = getArguments();
        if (bundle != null){
            cardId = bundle.getString("id", "");
        }
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void setupDialog(Dialog dialog) {
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null){
            // Same fade animation as the confirmation dialog. Skipped when the window or its
            // attributes are null.
            WindowManager.LayoutParams params = dialog
                    .getWindow()
                    .getAttributes();
            params.windowAnimations = R.style.FadeAnimation;
        }
    }

    //region Click Events
    @OnClick
    void onCancel(){
        // Here dismiss() runs before the listener is told, the reverse of onDisconnect. onCancelled
        // goes only to the listener field, never to getContext() or getParentFragment().
        dismiss();
        if (listener != null){
            listener.onCancelled();
        }
    }

    @OnClick
    void onDisconnect(){
        // getContext() is tried before getParentFragment(), and only one of them is notified.
        if (getContext() != null && getContext() instanceof DisconnectListener){
            ((DisconnectListener) getContext()).onDisconnectConfirmed(cardId);
        } else if (getParentFragment() != null && getParentFragment() instanceof DisconnectListener){
            ((DisconnectListener) getParentFragment()).onDisconnectConfirmed(cardId);
        }
        dismiss();
    }
    //endregion


    public interface DisconnectListener {
        /**
         * Receives the id given to newInstance.
         */
        void onDisconnectConfirmed(String cardId);
        void onCancelled();
    }
}
