package mipl.markspryor;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The support chooser: lists the enquiry labels that ProfileFragment matches and returns the one
 * picked, with its position as its code.
 */
public class CountrycodeActivity extends ListActivity {
    public static final String RESULT_COUNTRYCODE = "RESULT_COUNTRYCODE";
    public static final String RESULT_COUNTRYNAME = "RESULT_COUNTRYNAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows come straight from R.array.enquiries, in that order.
        setListAdapter(ArrayAdapter.createFromResource(this, R.array.enquiries, android.R.layout.simple_list_item_1));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent data = new Intent();
        data.putExtra(RESULT_COUNTRYNAME, l.getItemAtPosition(position).toString());
        // The code is the row's zero-based index as text, so the fourth row gives "3". Reordering
        // R.array.enquiries changes every code.
        data.putExtra(RESULT_COUNTRYCODE, String.valueOf(position));
        setResult(RESULT_OK, data);
        finish();
    }
}
