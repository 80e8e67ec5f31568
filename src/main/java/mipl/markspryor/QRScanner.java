/*
 * Scans a QR code through ZXing's IntentIntegrator and, when the contents do not parse as a JSON
 * object, offers to save them to a text file on external storage and share that file. onCreate
 * requests storage and Bluetooth permissions and wires both the button and the image to start a
 * scan. The scan comes back through onActivityResult, whose dialog saves and sends, rescans, or
 * closes the screen. Saving picks one of two writers by SDK level, and each ends by calling
 * bluetoothFunctionality, which rebuilds the same fixed path and sends it with a share intent. The
 * file is deleted and rewritten on each save, so only the latest code is kept.
 */
package mipl.markspryor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class QRScanner extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set only by createImageFile, as the absolute path with a file: prefix in front.
     */
    String mCurrentPhotoPath;
    ImageView ivQR;
    private Button buttonScan;
    private IntentIntegrator qrScan;
    String TAG = "PERMISSIONS";
    /**
     * Request code sent with the permission request in getPermission.
     */
    private  static  final int REQUEST_CONTACTS = 1;
    /**
     * The four permissions requested together; getPermission checks the same four one by one.
     */
    private static  String [] PERMISSIONS_CONTACT = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);

        // Default VM policy, so file:// URIs can be shared
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The permission request is asynchronous, so the views below are set up whether or not the
        // user has answered yet.
        getPermission();

        buttonScan = findViewById(R.id.buttonScan);
        ivQR = findViewById(R.id.ivQR);

        //intializing scan object
        qrScan = new IntentIntegrator(this);
        buttonScan.setOnClickListener(this);
        ivQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image starts a scan just as the button does.
                qrScan.initiateScan();
            }
        });
    }


    //Getting the scan results
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to the superclass in the else branch. The result is final so the dialog's
        // button listeners can read its contents later.
        final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            //if qrcode has nothing in it
            if (result.getContents() == null) {
                // ZXing also returns null contents when the user backs out of the scanner, so this
                // toast covers cancellation too.
                Toast.makeText(this, "Result Not Found", Toast.LENGTH_LONG).show();
            } else {
                //if qr contains data
                try {
                    //converting the data to json
                    JSONObject obj = new JSONObject(result.getContents());

                } catch (JSONException e) {
                    e.printStackTrace();

                    AlertDialog.Builder builder = new AlertDialog.Builder(QRScanner.this);
                    builder.setTitle("Product Code");
                    builder.setMessage(result.getContents());
                    builder.setPositiveButton("SEND", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // API 24 (N) and up uses the stream writer, which stores the code as
                            // is. Older versions use FileWriter, which also adds two newlines.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                generateNoteOnSD_N(QRScanner.this, result.getContents());
                            } else {
                                generateNoteOnSD(QRScanner.this, result.getContents());
                            }

                        }
                    });

                    builder.setNegativeButton("RESCAN", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            qrScan.initiateScan();
                        }
                    });

                    builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });


                    // AlertDialog builds its buttons when shown, so getButton and the colour
                    // changes must come after show.
                    AlertDialog dialog = builder.create();
                    dialog.show();

                    Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button btnNeutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    btnPositive.setTextColor(Color.parseColor("#FF0B8B42"));
                    btnPositive.setBackgroundColor(Color.parseColor("#FFE1FCEA"));
                    btnNegative.setTextColor(Color.parseColor("#FFFF0400"));
                    btnNegative.setBackgroundColor(Color.parseColor("#FFFCB9B7"));
                    btnNeutral.setTextColor(Color.parseColor("#FF1B5AAC"));
                    btnNeutral.setBackgroundColor(Color.parseColor("#FFD9E9FF"));

                }
            }
        } else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        qrScan.initiateScan();
    }

    /**
     * Deletes any earlier file, creates it empty, writes sBody with no trailing newline through an
     * OutputStreamWriter, then shares it. Any IOException on the way shows a toast and skips
     * sharing.
     */
    public void generateNoteOnSD_N(Context context, String sBody) {
        try {

            // File joins the leading-slash child under the storage root, giving the folder Sample
            // Vendor there.
            File root = new File(Environment.getExternalStorageDirectory(), "/Sample Vendor");
            if (!root.exists()) {
                // The mkdirs result is not checked; if the folder cannot be made, createNewFile
                // below throws and the toast shows.
                root.mkdirs();
            }

            File codeFile = new File(root, "Product Code.txt");
            if (codeFile.exists()) {
                codeFile.delete();
            }

            // Rebuilds the same path as codeFile as a string. It has to match the path in
            // bluetoothFunctionality, or a different file would be shared.
            String codePath = Environment.getExternalStorageDirectory() + "/Sample Vendor/Product Code.txt";
            File f2 = new File(codePath);
            f2.createNewFile();
            FileOutputStream fop = new FileOutputStream(f2);
            OutputStreamWriter out = new OutputStreamWriter(fop);
            out.append(sBody);
            // Closing the writer flushes it and also closes fop, so the later fop.close() has no
            // further effect.
            out.close();
            fop.close();

            // Reached only when every write above succeeded, since any exception jumps to the
            // catch.
            bluetoothFunctionality();


        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Product Code Not Saved", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-N path: the same delete-then-write flow through FileWriter, with two newlines added
     * after the code. A scanned ABC123 is stored as ABC123 followed by two line breaks.
     */
    public void generateNoteOnSD(Context context, String sBody) {
        try {
            File root = new File(Environment.getExternalStorageDirectory(), "/Sample Vendor");
            if (!root.exists()) {
                root.mkdirs();
            }

            File codeFile = new File(root, "Product Code.txt");
            if (codeFile.exists()) {
                codeFile.delete();

            }

            // Once the old file is deleted, append mode starts from an empty file, and the empty
            // write adds nothing.
            FileWriter writer = new FileWriter(codeFile, true);
            writer.write("");
            sBody += "\n\n";
            writer.append(sBody);

            writer.flush();
            writer.close();

            bluetoothFunctionality();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Product Code Not Saved", Toast.LENGTH_LONG).show();
        }
    }

    public void bluetoothFunctionality(){
        try {
            String codePath = Environment.getExternalStorageDirectory() + "/Sample Vendor/Product Code.txt";

            File f2 = new File(codePath);

            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            Uri fileUri = Uri.fromFile(f2);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startActivity(intent);


        } catch (Exception e){
            // Failures, such as no app handling the intent, are only logged, and the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * Creates a uniquely named file in the Sample Vendor folder, named Product Code followed by
     * random digits and .txt. It records the file's path with a file: prefix in mCurrentPhotoPath
     * and throws IOException if the folder is missing.
     */
    private File createImageFile() throws IOException {
        // Create a temp text file in the app folder
        String imageFileName = "Product Code";
        File storageDir = new File(Environment.getExternalStorageDirectory(), "Sample Vendor");
        File image = File.createTempFile(imageFileName, ".txt", storageDir);
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }

    /**
     * Checks the four permissions, and if any is missing, asks for all four at once under
     * REQUEST_CONTACTS. When all are already granted, it only logs.
     */
    public void getPermission(){
        // Check if the permission has been granted
        Log.i(TAG, "Show contacts button pressed. Checking permissions.");

        // Verify that all required permissions have been granted.

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_ADMIN)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // All required permissions have been granted.
            Log.i(TAG, "Contact permissions have already been granted. Displaying contact details.");

        } else {
            Log.i(TAG, "Contact permissions has NOT been granted. Requesting permissions.");

            // Permissions are requested in both cases; only the log differs.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.BLUETOOTH)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.BLUETOOTH_ADMIN)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.i(TAG, "Displaying contacts permission rationale to provide additional context.");
                ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, REQUEST_CONTACTS);

            } else {

                // Permissions have not been granted yet. Request them directly.
                ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, REQUEST_CONTACTS);
            }
        }



    }
}
