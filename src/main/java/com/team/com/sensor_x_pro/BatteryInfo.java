/*
 * Shows battery details in one fragment by listening for battery and power broadcasts.
 * onCreateView() caches eight TextViews and registers batteryReceiver with the activity. Every
 * broadcast goes to updateBatteryInfo(), which reads the Intent's extras and rewrites the matching
 * TextViews, and onDestroyView() unregisters the receiver. ACTION_BATTERY_CHANGED is a sticky
 * broadcast, so registering also delivers the latest one at once and the screen fills without
 * waiting for a change. The capacity line comes separately from getBatteryCapacity(), which reads
 * BatteryManager properties rather than the Intent.
 */
package com.team.com.sensor_x_pro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.team.asusx.sensor_x_pro.R;

public class BatteryInfo extends Fragment {
    TextView healthText, batteryPercentText, pluggedText, chargingStatusText, capacityText, voltageText, temperatureText, technologyText;

    public BatteryInfo() {
    }

    public static BatteryInfo newInstance() {
        return new BatteryInfo();
    }


    /**
     * Keeps one receiver instance so the same object can be passed to unregisterReceiver(). Its
     * onReceive() runs on the main thread, which lets updateBatteryInfo() set texts directly.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBatteryInfo(intent);
        }
    };
    private void registerBatteryReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // The receiver is registered on the activity, so getActivity() has to be non-null both
        // here and in onDestroyView().
        getActivity().registerReceiver(batteryReceiver, filter);
    }

    /**
     * Each field is written only when its extra holds a usable value; otherwise the TextView keeps
     * its earlier text. A battery change without EXTRA_PRESENT reads as false and only shows the
     * toast; the power broadcasts carry no battery extras and change nothing.
     */
    private void updateBatteryInfo(Intent intent) {
        boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        if (present) {
            // A missing extra gives 0, which matches no case. Any health value outside the six
            // cases, such as BATTERY_HEALTH_UNKNOWN, also leaves healthRes at -1, so the old text
            // stays.
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            int healthRes = -1;
            switch (health) {
                case BatteryManager.BATTERY_HEALTH_COLD:
                    healthRes = R.string.battery_health_cold;
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    healthRes = R.string.battery_health_dead;
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    healthRes = R.string.battery_health_good;
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    healthRes = R.string.battery_health_overheat;
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    healthRes = R.string.battery_health_over_voltage;
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    healthRes = R.string.battery_health_unspecified_failure;
                    break;
            }
            if (healthRes != -1){
                healthText.setText("Health : "+ getString(healthRes));
            }

            int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (batteryLevel != -1 && batteryScale != -1) {
                // The float cast avoids integer division: level 150 with scale 200 gives 0.75 and
                // shows 75 %. The later (int) cast truncates, so level 1 of 3 shows 33 %.
                float batteryPct = batteryLevel / (float)batteryScale;
                batteryPercentText.setText("Battery Percentage : "+ (int)(batteryPct * 100) +" %");
            }

            //---- to check plug in status ----//
            int plugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            int plugTypeString;
            switch (plugType) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    plugTypeString = R.string.battery_plugged_ac;
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    plugTypeString = R.string.battery_plugged_usb;
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    plugTypeString = R.string.battery_plugged_wireless;
                    break;
                default:
                    plugTypeString = R.string.battery_plugged_none;
                    break;
            }
            pluggedText.setText("\nPlugged : "+ getString(plugTypeString));

            //---- to check charging status ----//
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int statusString;
            // Only BATTERY_STATUS_UNKNOWN leaves the text unchanged. Every other value, including
            // NOT_CHARGING and the -1 given for a missing extra, falls to default and shows the
            // discharging string.
            switch (status) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    statusString = -1;
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    statusString = R.string.battery_status_charging;
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    statusString = R.string.battery_status_full;
                    break;
                default:
                    statusString = R.string.battery_status_discharging;
                    break;
            }
            if (statusString != -1) {
                chargingStatusText.setText("\n\nBattery Charging Status : "+ getString(statusString));
            }

            // show battery technology
            if (intent.getExtras() != null) {
                String tech = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
                // An empty technology string leaves the earlier text in place.
                if (!"".equals(tech)) {
                    technologyText.setText("\nTechnology : "+ tech);
                }
            }


            //---- to display temperature ----//
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            if (temperature > 0) {
                // The extra is in tenths of a degree Celsius, so 312 becomes 31.2°C. Readings of 0
                // or below, including a missing extra, are not shown.
                float temp = temperature / 10f;
                temperatureText.setText("\nTemperature : "+ temp +"°C");
            }

            //---- to display voltage ----//
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // Voltage arrives in millivolts and is shown unconverted. The 0 from a missing extra
            // is skipped.
            if (voltage > 0) {
                voltageText.setText("\nVoltage : "+ voltage +" mV");
            }

            long battCap = getBatteryCapacity(getContext());
            // Integer division by 1000 turns µAh into whole mAh, so 4,012,000 shows 4012 mAh. The
            // 0 returned on older platforms leaves the text as it was.
            if(battCap > 0)
                capacityText.setText("\nCapacity : " + (battCap/1000) + " mAh");
        } else if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            Toast.makeText(getContext(),"No Battery present", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_battery_info, container, false);
        healthText = (TextView)rootView. findViewById(R.id.healthTv);
        batteryPercentText = (TextView)rootView. findViewById(R.id.batteryPctTv);
        pluggedText = (TextView)rootView. findViewById(R.id.pluggedTv);
        chargingStatusText = (TextView)rootView. findViewById(R.id.chargingStatusTv);
        capacityText = (TextView)rootView. findViewById(R.id.capacityTv);
        voltageText = (TextView)rootView. findViewById(R.id.voltageTv);
        temperatureText = (TextView)rootView. findViewById(R.id.temperatureTv);
        technologyText = (TextView)rootView. findViewById(R.id.technologyTv);




        // Registering here pairs with the unregister in onDestroyView(), so the receiver lives
        // exactly as long as the views it writes to.
        registerBatteryReceiver();

        return rootView;



    }

    @Override
    public void onDestroyView() {
        // The receiver writes into this view's fields, so it goes with the view.
        getActivity().unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }

    /**
     * Estimates full-charge capacity in µAh by scaling the charge counter (the µAh held now) by
     * the remaining percentage. For example, 2,000,000 µAh at 50 % gives 2,000,000 / 50 × 100 =
     * 4,000,000. Below Lollipop these properties are not read and 0 is returned.
     */
    public long getBatteryCapacity(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager mBatteryManager = (BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE);
            Long chargeCounter = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
            Long capacity = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

            if (chargeCounter != null && capacity != null) {
                return (long) (((float) chargeCounter / (float) capacity) * 100f);
            }
        }
        return 0;
    }


}
