package app.old.Global;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.R;

public class GlobalMethods {

    /** Shows the help text of a generator in a dialog with one OK button. */
    public static void QrInfo(Context context, String infoText) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(infoText)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Writes the bitmap as a PNG into the cache folder shared through the FileProvider
     * (res/xml/file_paths.xml, "images/") and returns its content Uri; null when there is no
     * bitmap or the file can't be written.
     */
    public static Uri bitmapToUri(Bitmap bitmap, Context context) {
        if (bitmap == null) return null;
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, "qr_code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** Offers the image (with the code's text) to the apps that can send it. */
    public static void shareImage(Uri uri, Context context, String text) {
        if (uri == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose)));
    }
}
