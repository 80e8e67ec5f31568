/*
 * Checks the Updates dialog. For each of its two items, the test reopens the dialog, taps the
 * item, and expects the matching screen, Article or SocialMedia, to start and the dialog to close.
 */
package mipl.markspryor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {

    @Test
    public void eachUpdateItemStartsItsScreenAndClosesTheDialog() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        int[] items = {R.id.article, R.id.media};
        Class<?>[] screens = {Article.class, SocialMedia.class};
        for (int i = 0; i < items.length; i++) {
            // The dialog is reopened on each pass because a tap on an item closes it.
            home.findViewById(R.id.imgupdate).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertFalse(dialog.isShowing());
        }
    }
}
