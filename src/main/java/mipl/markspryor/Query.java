/*
 * Screen that loads query.php from the catalog host through WebPage.
 */
package mipl.markspryor;

public class Query extends WebPage {

    public Query() {
        super("query.php");
    }
}
