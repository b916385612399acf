// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected WebView create(Context context) {
        // No WebViewClient is set, so no page events fire, unlike B4A's WebView.
        return new WebView(context);
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        getObject().getSettings().setJavaScriptEnabled(enabled);
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setBuiltInZoomControls(enabled);
    }
}
