/*
 * Follows the Support flow in two halves under Robolectric. pick runs CountrycodeActivity alone
 * and returns the result it finishes with, and support feeds such a result into a new home screen
 * as the answer to its chooser. Together they check that each chooser position opens its enquiry
 * screen while online and that offline or cancelled answers open nothing. They also check that
 * every WebPage screen loads its own .php page with JavaScript on.
 */
package mipl.markspryor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /** Taps the Support tile and answers the chooser with the given result. */
    private static ShadowActivity support(int resultCode, Intent result) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.imgsupport).performClick();
        // Each call builds a fresh home activity, so the result answers only the chooser it has
        // just started.
        shadow.receiveResult(shadow.getNextStartedActivity(), resultCode, result);
        return shadow;
    }

    /** Picks the chooser's row at the given position and returns what the chooser hands back. */
    private static Intent pick(int position) {
        CountrycodeActivity chooser = Robolectric.setupActivity(CountrycodeActivity.class);
        shadowOf(chooser.getListView()).performItemClick(position);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        return shadowOf(chooser).getResultIntent();
    }

    @Test
    public void eachChoiceOpensItsEnquiryScreenOnline() {
        // Position 3 comes back with the name Request A Quote and the code "3", the code being the
        // position as a string.
        Intent quote = pick(3);
        assertEquals("Request A Quote", quote.getStringExtra(CountrycodeActivity.RESULT_COUNTRYNAME));
        assertEquals("3", quote.getStringExtra(CountrycodeActivity.RESULT_COUNTRYCODE));

        // Array index equals chooser position: pick(0) must open MachineDetails and pick(5) must
        // open FeedBack.
        Class<?>[] screens = {MachineDetails.class, SparesAMC.class, RequestCallBack.class,
                RequestQuote.class, Query.class, FeedBack.class};
        for (int i = 0; i < screens.length; i++) {
            Intent started = support(Activity.RESULT_OK, pick(i)).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void offlineAChoiceOnlyToasts() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is what ConnectionDetector reads as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline, a valid choice is expected to toast rather than start a screen.
        assertNull(support(Activity.RESULT_OK, pick(0)).getNextStartedActivity());
        assertEquals("Please Check Internet Connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledChooserOpensNothing() {
        assertNull(support(Activity.RESULT_CANCELED, null).getNextStartedActivity());
    }

    @Test
    public void eachWebScreenLoadsItsPage() {
        Object[][] pages = {{MachineDetails.class, "machine-enquiry"}, {SparesAMC.class, "spares-amc-enquiry"},
                {RequestCallBack.class, "request-call-back"}, {RequestQuote.class, "request-quote"},
                {Query.class, "query"}, {FeedBack.class, "feedback"}, {Article.class, "articles"},
                {SocialMedia.class, "social-media"}};
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.setupActivity((Class<? extends Activity>) page[0]);
            WebView web = screen.findViewById(R.id.webproductdetail);
            assertTrue(web.getSettings().getJavaScriptEnabled());
            // Each page is expected at the catalog host root with .php appended; for example,
            // query becomes query.php.
            assertEquals("http://catalog-site.example/" + page[1] + ".php", shadowOf(web).getLastLoadedUrl());
        }
    }
}
