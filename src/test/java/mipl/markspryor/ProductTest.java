/*
 * Drives the product list under Robolectric and follows a tap through to the detail screen's
 * WebView. loadedUrl builds ProductDetails from a given intent and reads the last URL its WebView
 * was asked to load. This lets each test check which page a name leads to, and an unrecognised
 * name is expected to load none.
 */
package mipl.markspryor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    private static String loadedUrl(Intent intent) {
        ProductDetails details = Robolectric.buildActivity(ProductDetails.class, intent).setup().get();
        return shadowOf((WebView) details.findViewById(R.id.webproductdetail)).getLastLoadedUrl();
    }

    @Test
    public void tappingARowOpensThatProductsPage() {
        Product product = Robolectric.setupActivity(Product.class);
        ListView list = product.getListView();
        // Eleven rows, one per products entry; row 2 is the third entry, Laser Marking.
        assertEquals(11, list.getCount());
        TextView name = list.getAdapter().getView(2, null, list).findViewById(R.id.rowname);
        assertEquals("Laser Marking", name.getText().toString());

        shadowOf(list).performItemClick(2);
        Intent started = shadowOf(product).getNextStartedActivity();
        assertEquals(ProductDetails.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("productposition", -1));
        assertEquals("Laser Marking", started.getStringExtra("ProductName"));
        assertEquals("Laser Marking", started.getStringExtra("Child Name"));
        // The started intent is replayed into ProductDetails, tying the list's extras to the page
        // that screen opens.
        assertEquals("http://www.catalog-site.example/sub-product.php?q=TXc9PQ==", loadedUrl(started));
    }

    @Test
    public void anUnknownNameLoadsNoPage() {
        assertNull(loadedUrl(new Intent().putExtra("Child Name", "Unknown")));
    }
}
