/*
 * Reads SIM, network and build details into one text block and maps the current network type to a
 * label in a second view. onCreateView checks READ_PHONE_STATE and fills both views only when it
 * is granted; otherwise it may request the permission with code 555. onRequestPermissionsResult
 * reacts to a granted 555 by detaching and reattaching the fragment, which runs onCreateView again
 * with the permission now in place.
 */
package com.team.com.sensor_x_pro;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.team.asusx.sensor_x_pro.R;

/**
 * Shows SIM, network and build details. They are filled only if READ_PHONE_STATE is already
 * granted when the view is created, so granting this fragment's request recreates the view.
 */
public class SimInfoFragment extends Fragment {

    /**
     * Receives the combined multi-line string built from the telephony and Build values.
     */
    TextView deviceInfoView;
    /**
     * Set only when the network type matches one of the switch cases; otherwise it keeps its
     * layout text.
     */
    TextView networkTypeView;
    TelephonyManager telephonyManager;

    public static SimInfoFragment newInstance() {
        return new SimInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_other, container, false);
        deviceInfoView = (TextView) v.findViewById(R.id.textView3);
        networkTypeView = (TextView) v.findViewById(R.id.textView4);
        // Obtained on every view creation, including the recreation that follows a granted
        // permission.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        //if you have permission enable everything below/////////
        if ((ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE)) == PackageManager.PERMISSION_GRANTED)
        {String deviceId = telephonyManager.getDeviceId();

            // These telephony getters require READ_PHONE_STATE, which is why they sit inside the
            // granted branch. Any value that comes back null is concatenated as the text "null".
            String subscriberId = telephonyManager.getSubscriberId();
            String simSerial = telephonyManager.getSimSerialNumber();
            String networkCountry = telephonyManager.getNetworkCountryIso();
            String simCountry = telephonyManager.getSimCountryIso();
            String vmn = telephonyManager.getVoiceMailNumber();
            String model = android.os.Build.MODEL;
            String processorbrand = android.os.Build.HARDWARE;
            String processortype = android.os.Build.BOARD;
            String id = android.os.Build.ID;
            String manufacturer = android.os.Build.MANUFACTURER;
            // This integer constant is only used by the switch below to pick a label.
            int networkType = telephonyManager.getNetworkType();

            boolean roaming = telephonyManager.isNetworkRoaming();

            // Each field adds its own line after a blank line, with a label and the raw value; for
            // example, a model "X1" adds "Model Number:X1".
            String sim_info = "           ";
            sim_info += "\n\n\n             Model Number:" + model;
            sim_info += "\n\n             IMEI Number:" + deviceId;
            sim_info += "\n\n             SubscriberID:" + subscriberId;
            sim_info += "\n\n             Sim S.No. :" + simSerial;
            sim_info += "\n\n             Network Country ISO:" + networkCountry;
            sim_info += "\n\n             SIM Country ISO:" + simCountry;
            sim_info += "\n\n             Voice Mail Number:" + vmn;
            // The boolean is concatenated as the text true or false.
            sim_info += "\n\n              Roaming Status:" + roaming;
            sim_info += "\n\n             Processor brand :" + processorbrand;
            sim_info += "\n\n             Processor Type:" + processortype;
            sim_info += "\n\n             ID:" + id;
            sim_info += "\n\n             Manufacturer:" + manufacturer;
            deviceInfoView.setText(sim_info);
            // A network type constant with no case here leaves networkTypeView unchanged.
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    networkTypeView.setText("          \n             Network Type: 1xRTT");
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    networkTypeView.setText("          \n             Network Type: CDMA");
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    networkTypeView.setText("          \n             Network Type: EDGE");
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    networkTypeView.setText("          \n             Network Type: eHRPD");
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    networkTypeView.setText("          \n             EVDO rev. 0");
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    networkTypeView.setText("          \n             Network Type: EVDO rev. A");
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    networkTypeView.setText("          \n             Network Type: EVDO rev. B");
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    networkTypeView.setText("          \n             Network Type: GPRS");
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    networkTypeView.setText("          \n             Network Type: HSDPA");
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    networkTypeView.setText("          \n             Network Type: HSPA");
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    networkTypeView.setText("          \n             Network Type: HSPA+");
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    networkTypeView.setText("          \n             Network Type: HSUPA");
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkTypeView.setText("          \n             Network Type: iDen");
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkTypeView.setText("          \n             Network Type: LTE");
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkTypeView.setText("          \n             Network Type: UMTS");
                    break;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    networkTypeView.setText("          \n             Network Type: Unknown");
                    break;


            }

        }
        else {
            // The request is made only when no rationale is due. After an earlier denial the
            // rationale check returns true, so nothing is requested and both views keep their
            // layout text.
            if (!(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_PHONE_STATE))) {
                // Calling the fragment's own requestPermissions routes the result to this
                // fragment's onRequestPermissionsResult with code 555. The toast appears right
                // away, whatever the user later chooses.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},555);
                Toast.makeText(getActivity(), "RETRIEVING SIM INFO,PLEASE WAIT!", Toast.LENGTH_LONG).show();
            }
        }
        return v;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode)
        {

            case 555:
                // A granted phone state request recreates the view to fill in the details. A
                // cancelled request has empty results.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // Detaching and reattaching destroys and rebuilds the view, so onCreateView
                    // runs again and now takes the granted branch. The commit is scheduled, not
                    // run immediately, and return skips the super call.
                    getFragmentManager().beginTransaction().detach(this).attach(this).commit();
                    return;
                }

        }
        // Other request codes, and a 555 result that was denied or cancelled, fall through to
        // super; in that case the views stay unfilled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
