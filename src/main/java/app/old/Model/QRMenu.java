package app.old.Model;

import android.app.Activity;

/**
 * One row of the generator list: its title, description, icon, the generator activity it opens and
 * the help text of its info button.
 */
public class QRMenu {
    String title;
    String description;
    int resId;
    Class<? extends Activity> cls;
    String infoText;

    public QRMenu(String title, String description, int resId, Class<? extends Activity> cls, String infoText) {
        this.title = title;
        this.description = description;
        this.resId = resId;
        this.cls = cls;
        this.infoText = infoText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getResId() {
        return resId;
    }

    public Class<? extends Activity> getCls() {
        return cls;
    }

    public String getInfoText() {
        return infoText;
    }
}
