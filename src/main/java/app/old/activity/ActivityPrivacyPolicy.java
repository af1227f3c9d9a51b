/*
 * Shows the privacy policy page from AppClass.PRIVACY_URL in a WebView, with a loading dialog
 * while each page loads. The inner WebView client calls ShowLoadingDialog when a page starts and
 * DismissLoadingDialog when it finishes. The dialog is kept in a static field, so at most one is
 * tracked across instances, and Back simply finishes the activity.
 */
package app.old.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.R;
import app.old.Global.AppClass;

public class ActivityPrivacyPolicy extends AppCompatActivity {
    protected WebView webView;
    String dialog_message = "Fetching Privacy & Policy";
    /**
     * Static, so it outlives the activity instance; DismissLoadingDialog sets it back to null
     * after dismissing it.
     */
    private static Dialog loading_dialog;
    private static TextView loading_dialog_message;

    /**
     * Does nothing when no dialog is showing, so it can be called whether or not a page load is
     * running.
     */
    public static void DismissLoadingDialog() {
        if (loading_dialog != null) {
            loading_dialog.dismiss();
            loading_dialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, because window features can't be requested once content
        // has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy_policy);

        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new MyWebViewClient());
        // Wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.loadUrl(AppClass.PRIVACY_URL);
    }

    public void ShowLoadingDialog(String message) {
        LoadingDialog(message);
    }

    public void LoadingDialog(String message) {
        // Dismissing first means that a redirect or link, which starts a new page, replaces the
        // dialog instead of leaving an older one on screen.
        DismissLoadingDialog();
        loading_dialog = new Dialog(this, R.style.TransparentBackground);
        loading_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.dialog_loading);
        loading_dialog_message = loading_dialog.findViewById(R.id.dialog_loading_txt_message);
        loading_dialog_message.setText(message);
        loading_dialog.show();
    }

    @Override
    public void onBackPressed() {
        BackScreen();
    }

    public void BackScreen() {
        finish();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each link in this same WebView and returns true, so navigation never leaves
            // the activity.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ShowLoadingDialog(dialog_message);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            DismissLoadingDialog();
        }
    }
}
