/*
 * Claims extras only when they hold a non-empty pushMsg string. Otherwise it returns null, so
 * ConvertResponseCompat can try the next convertor.
 */
package com.evtanix.push.hw;

import android.os.Bundle;
import android.text.TextUtils;

import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.toolbox.ResponseConvertor;

/**
 * Reads an HMS message ("pushMsg") from a tapped notification's extras.
 */
public class HwResponseConvertor implements ResponseConvertor {
    @Override
    public PushResponse convertResponse(Bundle extras) {
        // extras is read without a null check, because the chain filters out null first.
        String pushMsg = extras.getString("pushMsg");
        return TextUtils.isEmpty(pushMsg) ? null : new HwMessageAdapter(extras, pushMsg);
    }
}
