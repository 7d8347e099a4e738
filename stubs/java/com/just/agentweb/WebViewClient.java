// Stand-in for the web view helper library's WebViewClient: the platform WebViewClient under the
// name the app imports, with no extra behaviour.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
