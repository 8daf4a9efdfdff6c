package com.belnevo.haohuo.belnevo.utils;

import android.content.Context;

import java.util.UUID;

/**
 * The device id, made once and kept in the settings under SP_DEVICES_ID.
 */
public class GetDeviceId {
    public static final String SP_DEVICES_ID = "sp_devices_id";

    public static String getDeviceId(Context context) {
        String id = (String) MySharePreferencesUtils.getParam(context, SP_DEVICES_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            MySharePreferencesUtils.setParam(context, SP_DEVICES_ID, id);
        }
        return id;
    }
}
