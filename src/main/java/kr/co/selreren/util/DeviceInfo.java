package kr.co.selreren.util;

import kr.co.selreren.AppBase;

/**
 * This device's id: the "did" that AppBase made once and keeps in its prefs.
 */
public class DeviceInfo {
    public static String getId() {
        // Only reads the pref; this never makes a new id.
        return AppBase.getInstance().getPref("did");
    }
}
