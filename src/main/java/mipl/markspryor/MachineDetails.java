/*
 * Screen that loads machine-enquiry.php from the catalog host through WebPage.
 */
package mipl.markspryor;

public class MachineDetails extends WebPage {

    public MachineDetails() {
        super("machine-enquiry.php");
    }
}
