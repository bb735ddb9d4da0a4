/*
 * Replaces the scanner library's default screen with this app's layout. initializeContent adds a
 * title bar and hands back the layout's DecoratedBarcodeView, which CaptureActivity then drives to
 * produce the scan result.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫描医生的二维码,结果由IntentIntegrator返回给调用的页面
 */
public class ZXingCaptureQRCodeActivity extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_zxing_capture_qrcode);
        ImageView titleImgBack = (ImageView) findViewById(R.id.title_img_back);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("扫一扫");
        titleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setting a result reports the scan to the caller as cancelled.
                finish();
            }
        });
        return (DecoratedBarcodeView) findViewById(R.id.dbv_scanner);
    }
}
