// Stand-in for the Tencent X5 chrome client (com.tencent.smtt.sdk.WebChromeClient). WebView hands
// the framework's file chooser call on to onShowFileChooser; openFileChooser served old
// platforms, which the framework no longer calls.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    public static class FileChooserParams {
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
    }
}
