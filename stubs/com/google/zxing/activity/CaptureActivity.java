// Stand-in for the QR code scan screen (com.google.zxing.activity.CaptureActivity), a device.
// There is no camera to scan with: the code it reads is what its starting intent hands it in
// extra "qrcode_result". It returns that code as "qrcode_result" with RESULT_OK and finishes, or
// finishes with RESULT_CANCELED when it was handed none, as when the user backs out.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra("qrcode_result");
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("qrcode_result", code));
        }
        finish();
    }
}
