/*
 * Screen that loads feedback.php from the catalog host through WebPage.
 */
package mipl.markspryor;

public class FeedBack extends WebPage {

    public FeedBack() {
        super("feedback.php");
    }
}
