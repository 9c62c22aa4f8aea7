/*
 * Shows live readings for ten sensor types, each in its own TextView. onCreateView binds the views
 * and writes error_message into any view whose sensor the device lacks. onResume registers this
 * fragment for nine continuous sensors and requests the one-shot significant motion trigger.
 * onSensorChanged dispatches each event by sensor type and formats its values into the matching
 * view, and onPause removes every registration. The sensorManager field set in onCreateView is
 * shared by all these steps.
 */
package com.team.com.sensor_x_pro;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.team.asusx.sensor_x_pro.R;

public class SensorListFragment extends Fragment implements SensorEventListener {

    /**
     * Assigned twice in onCreateView, and the later value from getContext() is the one kept;
     * onResume and onPause need it to be set.
     */
    SensorManager     sensorManager;
    Sensor sensor;


    // DECLARE  TEXT  VIEW  VARIABLES //

    TextView rotationVectorView,stepCounterView,heartRateView ,ambientTempView,
             motionView,magnetometerView,gyroscopeView,stepDetectorView,pressureView,humidityView;

    // Significant motion is a trigger sensor: it is requested in onResume, not registered, and
    // fires once per request.
    TriggerEventListener motionListener = new TriggerEventListener() {
        @Override
        public void onTrigger(TriggerEvent event) {
            // The view shows values[0] after two newlines and an X; for example, 1.0 becomes
            // "\n\nX1.0". Because the request fires once, this view updates at most once per
            // resume.
            motionView.setText("\n\nX" + event.values[0]);
        }
    };



    public static SensorListFragment newInstance(){
        return new SensorListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view bound below belongs to this inflated layout, so the finds must come after the
        // inflate.
        View v = inflater.inflate(R.layout.activity_activitynew, container, false);
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);



          // TEXT:PRINT VIEW FOR SENSOR VALUES DETECTED//

        stepCounterView = (TextView) v.findViewById(R.id.stepc);
        rotationVectorView = (TextView) v.findViewById(R.id.geom);
        heartRateView = (TextView) v.findViewById(R.id.heart);
        ambientTempView = (TextView) v.findViewById(R.id.temp);
        motionView = (TextView) v.findViewById(R.id.motion);
        magnetometerView = (TextView) v.findViewById(R.id.mags);
        gyroscopeView = (TextView) v.findViewById(R.id.gyros);
        stepDetectorView = (TextView) v.findViewById(R.id.stepdect);
        pressureView = (TextView) v.findViewById(R.id.press);
        humidityView = (TextView) v.findViewById(R.id.rel);

        // Asks the same sensor service through the fragment's context and replaces the value
        // fetched from the activity above.
        sensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);

        //  GEOMAGNETIC ROTATION VECTOR //

        if (sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) == null){
            // Each check like this runs only once, at view creation. A missing sensor gets
            // error_message, and a present one keeps its layout text until its first event.
            rotationVectorView.setText(getResources().getText(R.string.error_message));
        }

        //   STEP COUNTER   //

      if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null){
            stepCounterView.setText(getResources().getText(R.string.error_message));
        }

        //  HEART RATE //

        if (sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE) == null){
            heartRateView.setText(getResources().getText(R.string.error_message));
        }

        //  AMBIENT TEMPERATURE //

        if (sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE) == null){
            ambientTempView.setText(getResources().getText(R.string.error_message));
        }

        //  SIGNIFICANT MOTION //

        if (sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION) == null){
            motionView.setText(getResources().getText(R.string.error_message));
        }

        //  UNCALIBRATED MAGNETOMETER //

        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED) == null){
            magnetometerView.setText(getResources().getText(R.string.error_message));
        }

        //  UNCALIBRATED GYROSCOPE //

        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED) == null){
            gyroscopeView.setText(getResources().getText(R.string.error_message));
        }

        //  BAROMETER //
        if (sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) == null){
            pressureView.setText(getResources().getText(R.string.error_message));
        }

        // RELATIVE HUMIDITY //

        if (sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY) == null){
            humidityView.setText(getResources().getText(R.string.error_message));
        }

        //  STEP DETECTOR //

        if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) == null){
            stepDetectorView.setText(getResources().getText(R.string.error_message));
        }


        // A sensor reported missing here is also never updated later, because no events arrive for
        // a type the device does not have.
        return v;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // STEP_COUNTER//

        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER){

            // The branches below are separate ifs, not else-ifs, but each event has a single type,
            // so at most one matches. For example, a step counter value of 1523.0 is shown as "
            // \n\n1523.0".
            float step = event.values[0];
            stepCounterView.setText(" \n\n"+step);
        }

        // GEOMAGNETIC ROTATION VECTOR //

        if (event.sensor.getType() == Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) {
            // The first three values are the rotation axis scaled by sin(θ/2), and values[3] is
            // read as cos(θ/2). All four are printed under labels that name those terms.
            float x_axis = event.values[0];
            float y_axis = event.values[1];
            float z_axis = event.values[2];
            float cos = event.values[3];

            rotationVectorView.setText(" \n\n" +
                    "  x.sin(θ/2):" + x_axis + "\n\n  y.sin(θ/2):" +
                    y_axis + "\n\n  z.sin(θ/2):" + z_axis + "\n\n  cos(θ/2):" + cos + "\n");
        }


        // HEART RATE //

        if (event.sensor.getType() == Sensor.TYPE_HEART_RATE) {
            // Only values[0] is shown, prefixed with an X; for example, 72.0 becomes "\n\nX72.0".
            float rate = event.values[0];
            heartRateView.setText("\n\nX" + rate);
        }

        // AMBIENT TEMPERATURE //

        if (event.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE){
            // Shows the single reading in values[0] with the same X prefix used by the other
            // one-value sensors.
            float temp = event.values[0];
            ambientTempView.setText("\n\nX"+temp);
        }

        // SIGNIFICANT MOTION //

        if (event.sensor.getType() == Sensor.TYPE_SIGNIFICANT_MOTION){
            float update = event.values[0];
            motionView.setText("\n\nX"+update);
        }

        // UNCALIBRATED MAGNETOMETER //

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED) {
            // Only the first three values, one per axis, are shown, each with a μT label; any
            // further values in the event are not displayed.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            magnetometerView.setText(" \n\n X:" +
                    x + "μT" + "\n\n Y:" + y + "μT \n\n  Z:" + z + "μT" + "\n");
        }

        // UNCALIBRATED GYROSCOPE //

        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
            // The first three values are shown, one per axis, each with a °/s label; any further
            // values in the event are not displayed.
            float ax = event.values[0];
            float ay = event.values[1];
            float az = event.values[2];

            gyroscopeView.setText(" \n\n X:" + ax + "°/s" + "\n\n Y:" + ay + "°/s"+"\n\n Z:" + az + "°/s" + "\n");
        }

        // STEP DETECTOR //

        if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR){

           // Each step event overwrites the view with values[0], so the view shows the last event
           // rather than a running total.
           float detect = event.values[0];
            stepDetectorView.setText("\n\nX" + detect);
        }

        // BAROMETER //

        if (event.sensor.getType() == Sensor.TYPE_PRESSURE){
            // values[0] is the pressure reading; for example, 1013.25 is shown as "\n\nX1013.25".
            float pressure = event.values[0];
            pressureView.setText("\n\nX" + pressure);
        }

        //  HUMIDITY //

        if (event.sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY){
            // Shows values[0], the relative humidity reading, with the same X prefix.
            float humidity = event.values[0];
            humidityView.setText("\n\nX" + humidity);
        }

    }

    /**
     * Accuracy changes are ignored, so the views show readings regardless of the sensor's reported
     * accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onResume() {

        // All nine continuous sensors use SENSOR_DELAY_NORMAL and this same listener; onPause
        // removes them all with one unregisterListener(this) call.
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR),SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE),SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE),SensorManager.SENSOR_DELAY_NORMAL);
        // requestTriggerSensor throws on a null sensor, so this one is guarded.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION) != null) {
            sensorManager.requestTriggerSensor(motionListener, sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION));
        }
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED),SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED),SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY),SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }

    @Override
    public void onPause() {
        // These calls drop every registration and trigger request made in onResume, so no view is
        // updated while the fragment is paused.
        sensorManager.unregisterListener(this);
        sensorManager.cancelTriggerSensor(motionListener, sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION));
        super.onPause();
    }
}
