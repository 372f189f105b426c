/*
 * A full-screen confirmation dialog with a title, a message and two buttons. newInstance puts five
 * strings into the arguments. initData copies them into fields, and initViews writes four of them
 * onto the bound views. The cancel and positive buttons report to a ConfirmationListener, looked
 * up as the hosting context first and the parent fragment second. The fifth string, tag, is passed
 * back unchanged in both callbacks.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;

public class ConfirmationDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;

    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_positive)
    Button btPositive;

    /**
     * Filled only by initData. They stay null if the fragment has no arguments.
     */
    private String title, text, backButtonText, actionText, tag;

    /**
     * Needs the views bound and initData already run, since it only copies fields onto views.
     */
    private void populateViews(){
        tvTitle.setText(title);
        tvText.setText(text);
        btCancel.setText(backButtonText);
        btPositive.setText(actionText);
    }

    /**
     * The parameter is called message, but it is stored under the "text" key, which initData reads
     * back.
     */
    public static ConfirmationDialogFragment newInstance(String title,
                                                 String message,
                                                 String backButtonText,
                                                 String actionText,
                                                 String tag){
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", message);
        args.putString("back_btn", backButtonText);
        args.putString("action", actionText);
        args.putString("tag", tag);

        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_dialog;
    }

    @Override
    public void initData() {
        setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
        Bundle bundle = getArguments();
        // Each missing key falls back to an empty string. Missing arguments leave every field null
        // instead.
        if (bundle != null){
            title = bundle.getString("title", "");
            text = bundle.getString("text", "");
            backButtonText = bundle.getString("back_btn", "");
            actionText = bundle.getString("action", "");
            tag = bundle.getString("tag", "");
        }
    }

    @Override
    public void initViews() {
        populateViews();
    }

    @Override
    public void setupDialog(Dialog dialog) {
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null){
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Fade animation, compared with the slide used by the selector dialogs.
            params.windowAnimations = R.style.FadeAnimation;
        }
    }

    @OnClick
    void onClose(){
        // getContext() is checked first, and getParentFragment() only if getContext() is not a ConfirmationListener, so at most
        // one listener is told. If neither implements it, the dialog just closes.
        if (getContext() != null && getContext() instanceof ConfirmationListener){
           ((ConfirmationListener) getContext()).onDismiss(tag);
        } else if (getParentFragment() != null && getParentFragment() instanceof ConfirmationListener){
            ((ConfirmationListener) getParentFragment()).onDismiss(tag);
        }
        dismiss();
    }

    @OnClick
    void onAction(){
        // Uses the same lookup order as onClose. onConfirm is called before dismiss().
        if (getContext() != null && getContext() instanceof ConfirmationListener){
           ((ConfirmationListener) getContext()).onConfirm(tag);
        } else if (getParentFragment() != null && getParentFragment() instanceof ConfirmationListener){
            ((ConfirmationListener) getParentFragment()).onConfirm(tag);
        }
        dismiss();
    }

    public interface ConfirmationListener{
        /**
         * Receives the tag from newInstance, so one listener can tell several confirmation dialogs
         * apart.
         */
        void onDismiss(String tag);
        void onConfirm(String tag);
    }
}
