package mipl.markspryor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * A screen that, like ProductDetails, shows one page of the catalog host in a WebView with
 * JavaScript enabled.
 */
public class WebPage extends Activity {
    private final String page;

    /**
     * Each subclass passes a fixed page name, such as "query.php".
     */
    WebPage(String page) {
        this.page = page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Borrows ProductDetails' layout for its webproductdetail WebView.
        setContentView(R.layout.activity_product_details);
        WebView web = findViewById(R.id.webproductdetail);
        web.getSettings().setJavaScriptEnabled(true);
        // The page name is appended unchanged to the host root.
        web.loadUrl("http://catalog-site.example/" + page);
    }
}
