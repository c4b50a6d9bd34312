// Stand-in for OpenInstall (com.fm.openinstall, not served): there is no OpenInstall service here,
// so no intent is a wake-up (no call) and the install carries no data (an empty AppData) unless
// setInstallData handed some (as the service would for an attributed install).
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static AppData sInstallData = new AppData("", "");

    public static void setInstallData(AppData data) {
        sInstallData = data;
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }

    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(sInstallData);
    }

    public static void reportRegister() {
    }
}
