/*
 * Home fragment that turns four tappable layouts into navigation: a product screen, a two-choice
 * updates dialog, a QR scanner, and a picker activity launched for a result. The name the picker
 * returns selects one of six enquiry screens in onActivityResult, and each screen opens only if a
 * connectivity check passes. onCreateView must run first, because it binds the layout fields that
 * onClick compares against. actionListener maps dialog item indexes 0 to 5 onto the same six
 * screens.
 */
package mipl.markspryor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    /**
     * Tap targets bound in onCreateView; onClick tells them apart by comparing the clicked view
     * with these exact instances.
     */
    LinearLayout imgproduct, imgsupport, imgupdate, imgSmartKey;
    /**
     * Context of the inflated root view, used to build the updates dialog in onClick.
     */
    Context context;
    View rootView;
    /**
     * Replaced with a new detector on each result in onActivityResult rather than created once.
     */
    ConnectionDetector cd;
    AlertDialog actions;

    /**
     * Maps a list dialog's item index to a screen: 0 machine details, 1 spares/AMC, 2 call back, 3
     * feedback, 4 quote, 5 query, and any other index does nothing. Unlike onActivityResult, it
     * starts screens without a connectivity check, and its order differs from that method's.
     */
    DialogInterface.OnClickListener actionListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent;
            switch (which) {
                case 0:
                    intent = new Intent(getContext(), MachineDetails.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(getContext(), SparesAMC.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(getContext(), RequestCallBack.class);
                    startActivity(intent);

                    break;
                case 3:
                    intent = new Intent(getContext(), FeedBack.class);
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(getContext(), RequestQuote.class);
                    startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(getContext(), Query.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The actions field is never assigned in this class, so it must be set before this
            // listener runs.
            actions.show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        context = rootView.getContext();

        imgproduct = rootView.findViewById(R.id.imgproduct);
        imgsupport = rootView.findViewById(R.id.imgsupport);
        imgupdate = rootView.findViewById(R.id.imgupdate);
        imgSmartKey = rootView.findViewById(R.id.imgSmartKey);
        // imgsupport is left out here because it gets its own listener below.
        imgupdate.setOnClickListener(this);
        imgproduct.setOnClickListener(this);
        imgSmartKey.setOnClickListener(this);


        // Built once per view creation and reused for every tap on imgsupport.
        final Intent intent = new Intent(getContext(), CountrycodeActivity.class);
        imgsupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the value onActivityResult checks to recognise the picker's
                // answer.
                startActivityForResult(intent, 1);

            }
        });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results fall through with no action.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra(CountrycodeActivity.RESULT_COUNTRYCODE);
                // Only this name extra picks the screen; it is matched exactly against six labels,
                // and a name that matches none does nothing.
                String countryname = data.getStringExtra(CountrycodeActivity.RESULT_COUNTRYNAME);

                // Connectivity is checked once, before matching, so one answer gates whichever
                // screen is chosen.
                cd = new ConnectionDetector(getActivity());
                boolean isConnected = cd.isConnectingToInternet();

                // For example, a returned name of "Request A Quote" skips the first three branches
                // and opens RequestQuote when connected. Offline, it shows the toast and stays on
                // this screen.
                if (countryname.equals("Machine Enquiry")) {

                    if (isConnected) {
                        Intent intent = new Intent(getContext(), MachineDetails.class);
                        startActivity(intent);

                    } else {
                        Toast.makeText(getActivity(), "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                    }
                }
                else if (countryname.equals("Spares / AMC Enquiry")) {
                    if (isConnected) {
                        Intent intent = new Intent(getContext(), SparesAMC.class);
                        startActivity(intent);

                    } else {
                        Toast.makeText(getActivity(), "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                    }
                } else if (countryname.equals("Request Call Back")) {
                    if (isConnected) {
                        Intent intent = new Intent(getContext(), RequestCallBack.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                    }
                } else if (countryname.equals("Request A Quote")) {
                    if (isConnected) {
                        Intent intent = new Intent(getContext(), RequestQuote.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                    }
                } else if (countryname.equals("Query")) {
                    if (isConnected) {
                        Intent intent = new Intent(getContext(), Query.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                    }

                } else if (countryname.equals("Feedback")) {
                    if (isConnected) {
                        Intent intent = new Intent(getContext(), FeedBack.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                    }
                }

            }

        }
    }

    /**
     * Handles taps from the three layouts registered with this fragment in onCreateView;
     * imgsupport never reaches here.
     */
    @Override
    public void onClick(View v) {
        if (v == imgproduct) {
            Intent intent = new Intent(getContext(), Product.class);
            startActivity(intent);
        } else if (v == imgupdate) {
            // A new dialog is built on each tap, and each of its two choices starts its screen and
            // then dismisses that dialog.
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog2);
            dialog.setTitle("Select The Following");
            final LinearLayout article = dialog.findViewById(R.id.article);
            final LinearLayout media = dialog.findViewById(R.id.media);
            article.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), Article.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            media.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SocialMedia.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (v == imgSmartKey){
            // Opens the scanner directly, with no connectivity check.
            Intent intent = new Intent(getActivity(), QRScanner.class);
            startActivity(intent);
        }
    }
}
