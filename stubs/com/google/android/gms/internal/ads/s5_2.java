// Stand-in for a merged ads SDK runnable (library internal, obfuscated name): case 8 runs a script in a web view.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import app.support.WebViewBridge;

public final class s5_2 implements Runnable {
    public final Object owner;
    public final WebView webView;
    public final String script;
    public final int kind;

    public s5_2(Object owner, WebView webView, String script, int kind, int unused) {
        this.owner = owner;
        this.webView = webView;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            WebViewBridge.evaluateSafely(webView, script);
        }
    }
}
