/*
 * Runs a camera barcode scanner inside a frame of the layout and returns decoded text to the
 * caller. initViews picks a camera and adds a scanner view to the frame. onResume and onPause
 * start and stop that camera, so it is held only while the screen is in front. Each decode arrives
 * in handleResult, which finishes with result code 4 and the text under "BARCODE_VALUE".
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.utils.Utils;

import com.google.zxing.Result;
import com.jaeger.library.StatusBarUtil;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQRActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.fl_camera)
    FrameLayout flCamera;

    private ZXingScannerView scannerView;
    private int cameraId;

    private void setupScanner() {
        cameraId = Utils.getCameraId(0);
        // A returned -1 is treated as failure: an error toast is shown and finish is requested.
        if (cameraId == -1) {
            Utils.showToast(this, getString(R.string.error), false);
            finish();
        }
        scannerView = new ZXingScannerView(this);
        flCamera.addView(scannerView);
    }

    private void setupToolbar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_card_scan_qr;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);StatusBarUtil.setLightMode(this);
        setupToolbar();
        setupScanner();
    }

    @OnClick
    void onBack() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        // Reopens the camera chosen in setupScanner each time the screen returns to the
        // foreground, with flash off and autofocus on.
        scannerView.startCamera(cameraId);
        scannerView.setFlash(false);
        scannerView.setAutoFocus(true);
    }

    // Called by the scanner view with each decoded result
    @Override
    public void handleResult(Result result) {
        if (result.getText() != null) {
            Intent intent = new Intent();
            intent.putExtra("BARCODE_VALUE", result.getText());
            setResult(4, intent);
            finish();
        }
        // Restarts decoding, so a result with null text is skipped and scanning goes on.
        scannerView.resumeCameraPreview(this);
    }
}
