package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which the registries here do not serve: the
 * framework's Fragment (API 23 and up) does all the work.
 */
public class Fragment extends android.app.Fragment {
}
