/*
 * Shows the device's display metrics and a status line about whether a gyroscope is present, and
 * has a button that opens Color_Test. onCreateView formats the DisplayMetrics into one text block
 * and sets the status text if no gyroscope exists. onResume registers this fragment for gyroscope
 * and accelerometer events, and onPause unregisters it. onSensorChanged reacts only to gyroscope
 * events.
 */
package com.team.com.sensor_x_pro;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.team.asusx.sensor_x_pro.R;

public class DisplaySensorFragment extends Fragment implements SensorEventListener,View.OnClickListener {

    /**
     * Assigned in onCreateView and used in onResume and onPause, so those calls depend on the view
     * having been created first, which the fragment lifecycle ensures.
     */
    SensorManager sensorManager;
    Sensor       sensor;

    /**
     * Written in two places: in onCreateView when no gyroscope exists, and on every gyroscope
     * event.
     */
    TextView     vrStatusView;

    public static DisplaySensorFragment newInstance(){
        return new DisplaySensorFragment();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_display, container, false);
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);

        String  screenInfo = "";
        float logicaldensity;
        int logsical_width,logical_height,density_dpi;
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics from the default display of the hosting activity's window, so the values
        // reflect that display.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        logicaldensity=metrics.density;
        // Each metric adds its own padded line after blank lines; for example, a density of 2.0
        // appends "   Logical density: 2.0" followed by a newline.
        screenInfo += "\n\n"+ "   Logical density: " +logicaldensity + "\n";
        density_dpi = metrics.densityDpi ;
        screenInfo += "\n" + "   Screen density(dpi): " +density_dpi + "\n";
        logical_height = metrics.heightPixels ;
        screenInfo += "\n" + "   Absolute height(pixels): "
                + logical_height + "\n";
        logsical_width = metrics.widthPixels ;
        screenInfo += "\n" + "   Absolute width(pixels): " + logsical_width +"\n";
        float scaling_factor = metrics.scaledDensity;
        screenInfo +="\n" + "   Scaling factor: " + scaling_factor + "\n";


          /*for the screen density we provide*/
        final TextView strscreeninfo = (TextView) v.findViewById(R.id.strScreenDIP);
        strscreeninfo.setText(screenInfo);

         vrStatusView = (TextView) v.findViewById(R.id.tv1);
        Button colorTestButton = (Button) v.findViewById(R.id.button);
        colorTestButton.setOnClickListener(this);
        // Only a missing default gyroscope sets no_vr here; when one exists, the status keeps its
        // layout text until the first gyroscope event arrives.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null)
        {
            vrStatusView.setText(getResources().getString(R.string.no_vr));

        }
        return v;
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Accelerometer events also reach this method but match no branch, so they change nothing;
        // each gyroscope event sets the same vr_content text again.
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            vrStatusView.setText(getResources().getText(R.string.vr_content));



        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    @Override
    public void onResume() {

        // Both registrations use this fragment as the listener, so a single
        // unregisterListener(this) in onPause removes both.
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Unregistering stops sensor callbacks while the fragment is paused, so vrStatusView is
        // not written until onResume registers again.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
     // Starts Color_Test from the hosting activity; this fragment stays in place underneath it.
     startActivity(new Intent(getActivity(),Color_Test.class));
    }


}
