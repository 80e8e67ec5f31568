/*
 * Shows one catalog page in a JavaScript-enabled WebView, chosen by the child name passed in the
 * launching intent's extras. onCreate reads three extras and compares the child name against a
 * fixed set of labels. It then loads the page that belongs to the matching label. The position and
 * product name are stored in fields, but only the child name decides which page loads.
 */
package mipl.markspryor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class ProductDetails extends Activity {

    WebView productdetailweb;
    String childname ;
    String selectedProductName;
    Integer  selected_itemposition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        productdetailweb = findViewById(R.id.webproductdetail);
        productdetailweb.getSettings().setJavaScriptEnabled(true);

        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing position reads as 0 rather
        // than failing.
        selected_itemposition = extras.getInt("productposition");
        selectedProductName = extras.getString("ProductName");
        childname = extras.getString("Child Name");

        // The checks are separate ifs rather than else-if, but the labels are all distinct, so at
        // most one page loads. Matching is exact and case-sensitive, and a name that matches no
        // label loads nothing.
        if(childname.equals("Dot Peen")){
            productdetailweb.loadUrl("http://catalog-site.example/sub-product.php?q=TVE9PQ==");
        }
        if(childname.equals("Scribe Marking")){
            productdetailweb.loadUrl("http://catalog-site.example/sub-product.php?q=TWc9PQ==");
        }
        if(childname.equals("Laser Marking")){
            productdetailweb.loadUrl("http://www.catalog-site.example/sub-product.php?q=TXc9PQ==");
        }
        if(childname.equals("Electrochemical Marking")){
            productdetailweb.loadUrl("http://catalog-site.example/sub-product.php?q=TkE9PQ==");
        }
        if(childname.equals("Engraved Dies")){
            productdetailweb.loadUrl("http://www.catalog-site.example/sub-product.php?q=TlE9PQ==");
        }
        if(childname.equals("Manual & Press Marking")){
            productdetailweb.loadUrl("http://catalog-site.example/sub-product.php?q=Tmc9PQ==");
        }
        // The last four labels apart from Applications load products.php instead of
        // sub-product.php, some with query values also used by the sub-product entries above.
        if(childname.equals("Overview")){
            productdetailweb.loadUrl("http://catalog-site.example/products.php?q=TWc9PQ==");
        }
        if(childname.equals("Design to order")){
            productdetailweb.loadUrl("http://catalog-site.example/products.php?q=TXc9PQ==");
        }
        if(childname.equals("Applications")){
            productdetailweb.loadUrl("http://catalog-site.example/sub-product.php?q=Tnc9PQ==");
        }
        if(childname.equals("Marked Samples")){
            productdetailweb.loadUrl("http://catalog-site.example/products.php?q=TlE9PQ==");
        }
        if(childname.equals("Softwares")){
            productdetailweb.loadUrl("http://catalog-site.example/products.php?q=Tmc9PQ==");
        }


    }


}
