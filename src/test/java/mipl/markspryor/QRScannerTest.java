/*
 * Exercises QRScanner under Robolectric by faking the external barcode scanner. setUp grants
 * storage and Bluetooth permissions and registers a package that answers the SCAN intent. The scan
 * helper then taps Scan and feeds a chosen result back to the activity. The tests check the dialog
 * that shows the scanned code, the text file its positive button writes and shares, the toast for
 * a cancelled scan, and that the neutral button finishes the screen.
 */
package mipl.markspryor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QRScannerTest {
    private QRScanner scanner;

    @Before
    public void setUp() {
        // Granted before setupActivity, so any permission check the scanner makes, at creation or
        // later, finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // The Barcode Scanner app is another program; the test plays its part.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.google.zxing.client.android";
        app.activityInfo.name = "CaptureActivity";
        // Registers the fake so that the SCAN intent, with the default category, resolves to an
        // installed activity in the package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT), app);
        scanner = Robolectric.setupActivity(QRScanner.class);
    }

    /** Taps Scan and answers the scan with the given result; returns the dialog shown, if any. */
    private AlertDialog scan(int resultCode, Intent result) {
        scanner.findViewById(R.id.buttonScan).performClick();
        ShadowActivity shadow = shadowOf(scanner);
        // Passing back the very intent the button started matches the result to that launch's
        // request code.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, result);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void sendWritesTheCodeAndSharesIt() throws Exception {
        AlertDialog dialog = scan(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "AB12"));
        assertEquals("AB12", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work posted by the button click finish before the file and
        // the share intent are checked.
        shadowOf(Looper.getMainLooper()).idle();

        File file = new File(Environment.getExternalStorageDirectory(), "Sample Vendor/Product Code.txt");
        // The file under the external storage root must hold exactly the scanned text, AB12, with
        // nothing added.
        assertEquals("AB12", new String(Files.readAllBytes(file.toPath())));
        Intent share = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anEmptyScanToasts() {
        scan(Activity.RESULT_CANCELED, null);
        // A cancelled scan with no result intent is expected to give this toast instead of a
        // dialog.
        assertEquals("Result Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelClosesTheScreen() {
        scan(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "AB12"))
                .getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling first, as in the send test, lets the click's work run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
    }
}
