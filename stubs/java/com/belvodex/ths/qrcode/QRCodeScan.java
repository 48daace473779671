// Stand-in for the app's camera scanner view: there is no camera here, so it shows the scan frame and
// reads nothing; the scan page reads codes from album pictures.
package com.belvodex.ths.qrcode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeScan extends View {

    public QRCodeScan(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}
