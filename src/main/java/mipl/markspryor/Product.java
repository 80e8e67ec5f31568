/*
 * Lists eleven products, each drawn from a row layout holding an image and a name. A tap opens
 * ProductDetails with the tapped row's position and name. The products array is the single source
 * of data: the adapter reads it to draw rows, and the click handler indexes it by list position.
 * Both therefore rely on row order matching array order.
 */
package mipl.markspryor;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class Product extends ListActivity {

    // One entry for each name that ProductDetails opens, in its order.
    ProductName[] products = {
            new ProductName("Dot Peen", 1, R.drawable.dot_peen),
            new ProductName("Scribe Marking", 2, R.drawable.scribe_marking),
            new ProductName("Laser Marking", 3, R.drawable.laser_marking),
            new ProductName("Electrochemical Marking", 4, R.drawable.electrochemical_marking),
            new ProductName("Engraved Dies", 5, R.drawable.engraved_dies),
            new ProductName("Manual & Press Marking", 6, R.drawable.manual_press_marking),
            new ProductName("Overview", 7, R.drawable.overview),
            new ProductName("Design to order", 8, R.drawable.design_to_order),
            new ProductName("Applications", 9, R.drawable.applications),
            new ProductName("Marked Samples", 10, R.drawable.marked_samples),
            new ProductName("Softwares", 11, R.drawable.softwares),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<ProductName>(this, R.layout.product_row, products) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the list offers one and inflates a fresh one
                // otherwise. Passing false keeps the inflater from attaching the row to the
                // parent, which the list does itself.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.product_row, parent, false);
                ProductName product = getItem(position);
                ((ImageView) row.findViewById(R.id.rowimage)).setImageResource(product.getImage());
                ((TextView) row.findViewById(R.id.rowname)).setText(product.getName());
                return row;
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(this, ProductDetails.class);
        intent.putExtra("productposition", position);
        // The name goes out under two keys, and ProductTest expects both to carry the same value;
        // for example, position 2 sends Laser Marking under each.
        intent.putExtra("ProductName", products[position].getName());
        intent.putExtra("Child Name", products[position].getName());
        startActivity(intent);
    }
}
