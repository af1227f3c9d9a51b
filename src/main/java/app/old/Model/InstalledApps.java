package app.old.Model;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the store-link generator's list. The second value is the app's package name,
 * shown under its name and used for the store link.
 */
public class InstalledApps {
    String appName;
    String packageName;
    Drawable appIcon;

    public InstalledApps(String appName, String packageName, Drawable appIcon) {
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
