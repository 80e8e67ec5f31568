package mipl.markspryor;

import android.app.Activity;
import android.os.Bundle;

/**
 * Home screen. MainActivityTest checks where each of its four tiles leads.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds ProfileFragment, the home screen's four tiles.
        setContentView(R.layout.activity_main);
    }
}
