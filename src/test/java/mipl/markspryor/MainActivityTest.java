/*
 * Checks under Robolectric what each of the home screen's four tiles does when clicked. Product
 * and QRScanner start as plain activities, the Support tile starts CountrycodeActivity for a
 * result, and the Updates tile shows a dialog instead of starting a screen.
 */
package mipl.markspryor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeTilesStartTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.imgproduct).performClick();
        // Each getNext call takes the queued intent off the shadow, so the checks must follow the
        // order of the clicks.
        assertEquals(Product.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.imgsupport).performClick();
        // The chooser is read from the for-result queue, so its launch is checked as one that
        // expects an answer back.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(CountrycodeActivity.class.getName(), chooser.intent.getComponent().getClassName());

        activity.findViewById(R.id.imgupdate).performClick();
        Dialog updates = ShadowDialog.getLatestDialog();
        assertTrue(updates.isShowing());

        activity.findViewById(R.id.imgSmartKey).performClick();
        assertEquals(QRScanner.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
