/*
 * Screen that loads request-call-back.php from the catalog host through WebPage.
 */
package mipl.markspryor;

public class RequestCallBack extends WebPage {

    public RequestCallBack() {
        super("request-call-back.php");
    }
}
