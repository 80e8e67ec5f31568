/*
 * Screen that loads spares-amc-enquiry.php from the catalog host through WebPage.
 */
package mipl.markspryor;

public class SparesAMC extends WebPage {

    public SparesAMC() {
        super("spares-amc-enquiry.php");
    }
}
