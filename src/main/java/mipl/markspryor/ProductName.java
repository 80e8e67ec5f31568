/*
 * Holds one product list entry: a name, an integer id and an integer image id, set by the
 * constructor and read back through getters.
 */
package mipl.markspryor;

import java.util.List;

public class ProductName {
    private List<ProductName> persons;

    String pname;
    int id_, pimgid;

    ProductName(String pname, int id_, int pimgid){
        this.pname = pname;
        this.id_ = id_;
        this.pimgid = pimgid;
    }

    public String getName() {
        return pname;
    }
    public int getId() {
        return id_;
    }
    public int getImage() {
        return pimgid;
    }


}
