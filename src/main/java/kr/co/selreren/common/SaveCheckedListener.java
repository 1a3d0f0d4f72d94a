/*
 * Persists the banner dialog's checkbox under a caller-given preference key. Checked stores the id
 * from DeviceInfo.getId and unchecked stores an empty string, so a non-empty value means checked.
 * AppBase must already be created.
 */
package kr.co.selreren.common;

import android.widget.CompoundButton;

import kr.co.selreren.AppBase;
import kr.co.selreren.util.DeviceInfo;

class SaveCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final String flagKey;

    SaveCheckedListener(String flagKey) {
        this.flagKey = flagKey;
    }

    @Override
    public void onCheckedChanged(CompoundButton btnView, boolean isChecked) {
        if (isChecked) {
            String did = DeviceInfo.getId();
            AppBase.getInstance().putPref(flagKey, did);
        } else {
            AppBase.getInstance().putPref(flagKey, "");
        }
    }
}
