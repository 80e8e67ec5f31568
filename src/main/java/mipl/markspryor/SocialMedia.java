/*
 * Screen that loads social-media.php from the catalog host through WebPage.
 */
package mipl.markspryor;

public class SocialMedia extends WebPage {

    public SocialMedia() {
        super("social-media.php");
    }
}
