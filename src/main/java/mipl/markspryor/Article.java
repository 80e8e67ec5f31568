/*
 * Screen that loads articles.php from the catalog host through WebPage.
 */
package mipl.markspryor;

public class Article extends WebPage {

    public Article() {
        super("articles.php");
    }
}
