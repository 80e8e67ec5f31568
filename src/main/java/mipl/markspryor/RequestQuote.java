/*
 * Screen that loads request-quote.php from the catalog host through WebPage.
 */
package mipl.markspryor;

public class RequestQuote extends WebPage {

    public RequestQuote() {
        super("request-quote.php");
    }
}
