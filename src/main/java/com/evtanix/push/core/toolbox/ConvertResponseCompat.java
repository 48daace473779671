/*
 * Chains several ResponseConvertors, with list order as priority: the earliest-added convertor
 * that returns non-null decides the result.
 */
package com.evtanix.push.core.toolbox;

import android.os.Bundle;

import com.evtanix.push.core.base.PushResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks each registered convertor in turn; the first that recognises the extras wins.
 */
public class ConvertResponseCompat implements ResponseConvertor {
    private final List<ResponseConvertor> convertors = new ArrayList<>();

    public void addPushResponseList(List<ResponseConvertor> list) {
        // Appends without removing duplicates; a null list throws.
        convertors.addAll(list);
    }

    @Override
    public PushResponse convertResponse(Bundle extras) {
        if (extras == null) {
            // Convertors are never called with null extras, so they may read them directly.
            return null;
        }
        for (ResponseConvertor convertor : convertors) {
            PushResponse response = convertor.convertResponse(extras);
            if (response != null) {
                return response;
            }
        }
        return null;
    }
}
