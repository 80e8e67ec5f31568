package android.support.v7.app;

/**
 * Stand-in for the support library's AppCompatActivity, which the registries here do not serve:
 * the framework's Activity does all the work.
 */
public class AppCompatActivity extends android.app.Activity {
}
