package app.old.Model;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the store-link generator's list. The second value is the app's package name,
 * shown under its name and used for the store link.
 */
public class InstalledApps {
    String appName;
    String versionName;
    Drawable appIcon;

    public InstalledApps(String appName, String versionName, Drawable appIcon) {
        this.appName = appName;
        this.versionName = versionName;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
