/*
 * Shows live sensor readings in one fragment that acts as its own SensorEventListener.
 * onCreateView() inflates the layout, caches ten TextViews and writes an error text for each
 * checked sensor type the device lacks. onResume() then registers this fragment for thirteen
 * sensor types, and onPause() removes all of them. Every event arrives in onSensorChanged(), which
 * picks a TextView by the event's sensor type and rewrites its text from values[0..2]. The
 * TextView fields and sensorManager are shared between these callbacks, so onCreateView() has to
 * run before the first resume or event.
 */
package com.team.com.sensor_x_pro;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.team.asusx.sensor_x_pro.R;

/**
 * Shows live readings of several sensors. Listeners are added in onResume() and all removed in
 * onPause().
 */
public class AllSensorFragment extends Fragment implements SensorEventListener {

    Sensor sensor;
    SensorManager sensorManager;
    /**
     * Set in onCreateView() and rewritten from onSensorChanged(). There is one view per sensor
     * type that has a branch there, so step and temperature events have no view to write to.
     */
    TextView accelerometerText, lightText, proximityText, gravityText, gyroscopeText, magneticText, rotationText ,linearAccelerationText, gameRotationText, orientationText;



    /**
     * Builds the fragment with no argument Bundle; nothing in the class reads arguments.
     */
    public static AllSensorFragment newInstance() {
        return new AllSensorFragment();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.activity_allsensor, container, false);

        // onResume() and onPause() use this field with no null check, so it must be set before they
        // run.
        sensorManager=(SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);


        accelerometerText = (TextView) rootView.findViewById(R.id.acc);
        lightText = (TextView) rootView.findViewById(R.id.light);
        proximityText = (TextView) rootView.findViewById(R.id.prox);
        gravityText = (TextView) rootView.findViewById(R.id.grav);
        gyroscopeText = (TextView) rootView.findViewById(R.id.gyro);
        magneticText = (TextView) rootView.findViewById(R.id.mag);
        rotationText = (TextView) rootView.findViewById(R.id.rot);
        linearAccelerationText = (TextView) rootView.findViewById(R.id.lin);
        gameRotationText = (TextView) rootView.findViewById(R.id.game);
        orientationText = (TextView) rootView.findViewById(R.id.orient);





        // Each check below asks getDefaultSensor() for a type that onResume() later registers. A
        // null answer means the device has no default sensor of that type, and the view keeps the
        // error text until an event of that type rewrites it.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // A missing sensor only changes its own text here; onResume() still registers every type.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            // no accelerometer
            accelerometerText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) == null) {
            linearAccelerationText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null) {
            lightText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) == null) {
            proximityText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) == null) {
            gravityText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {
            gyroscopeText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            magneticText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {
            rotationText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR) == null) {
            gameRotationText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
            // Unlike the other nine checks, this one takes its error text from a string resource,
            // so its wording can differ from the literal used above.
            orientationText.setText(getResources().getText(R.string.error_message));
        }

        return rootView;
    }





    /**
     * Runs for each delivered event of any registered type. The if-else chain compares the type in
     * each branch in turn, and types with no branch fall through without any change.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Sensor sensor = sensorEvent.sensor;


        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float mx = sensorEvent.values[0];
            float my = sensorEvent.values[1];
            float mz = sensorEvent.values[2];

            // Example: a reading of (0.0, 0.0, 9.81) shows X:0.0m/s2, Y:0.0m/s2 and Z:9.81m/s2 on
            // separate lines, with blank lines between them.
            accelerometerText.setText(" \n\n  X:" + mx + "m/s2\n\n  Y:" + my + "m/s2\n\n  Z:" + mz + "m/s2" + "\n\n");


            //-- squared acceleration measured in units of g squared --//
            float sumVactor = mx * mx + my * my + mz * mz;
            // At rest the vector is about (0, 0, 9.81), which gives 96.2 / 96.2 = 1.0. The value
            // reaches 2.0 only when the total acceleration is at least √2·g, about 13.9 m/s², so
            // no square root is needed.
            float magnitude = sumVactor / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH);
            // When the threshold is reached, YES replaces the X/Y/Z text just written. It stays
            // until the next accelerometer event rewrites the readings.
            if (magnitude >= 2.0)
                accelerometerText.setText("YES");

        } else if (sensor.getType() == Sensor.TYPE_LIGHT){

            float light = sensorEvent.values[0];
            // Light is a single value in lux, so only values[0] is read.
            lightText.setText("    \n\n  " + light + "lx");
        }
        else if(sensor.getType() == Sensor.TYPE_PROXIMITY)
        {
            // Only a reading of exactly 0 shows NEAR. Any other value, whether small or large,
            // shows FAR.
            if(sensorEvent.values[0]==0){
                proximityText.setText("\n\n  NEAR");
            }
            else{
                proximityText.setText("\n\n  FAR");
            }
        }
        else if(sensor.getType() == Sensor.TYPE_GRAVITY)
        {
            float gravx = sensorEvent.values[0];
            float gravy = sensorEvent.values[1];
            float gravz = sensorEvent.values[2];

            gravityText.setText("\n\n  X:" + gravx + "m/s2\n\n  Y:" + gravy + "m/s2\n\n  Z:" + gravz + "m/s2" + " ");
        }
        else if(sensor.getType() == Sensor.TYPE_GYROSCOPE)
        {
            float gyrox = sensorEvent.values[0];
            float gyroy = sensorEvent.values[1];
            float gyroz = sensorEvent.values[2];

            gyroscopeText.setText(" \n\n  X:" + gyrox + "m/s" + "\n \n  Y:" + gyroy +"m/s" + "\n\n  Z:" + gyroz + "m/s");
        }
        else if(sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
        {
            float magnetox = sensorEvent.values[0];
            float magnetoy = sensorEvent.values[1];
            float magnetoz = sensorEvent.values[2];

            magneticText.setText("  " + "\n\n  X:" + magnetox + "μT" + "\n\n  Y:" + magnetoy + "μT" + "\n\n  Z:" + magnetoz + "μT");
        }
        else if(sensor.getType() == Sensor.TYPE_ROTATION_VECTOR)
        {
            float rotx = sensorEvent.values[0];
            float roty = sensorEvent.values[1];
            float rotz = sensorEvent.values[2];

            rotationText.setText(" \n\n  X:" + rotx + "\n\n  Y:" + roty + "\n\n  Z:" + rotz + "");
        }
        else if(sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION)
        {
            float linx = sensorEvent.values[0];
            float liny = sensorEvent.values[1];
            float linz= sensorEvent.values[2];

            linearAccelerationText.setText("\n\n  X:" + linx +"m/s2" + "\n\n  Y:" + liny + "m/s2" + "\n\n  Z:" + linz + "m/s2");
        }
        else if(sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR)
        {
            float gamex = sensorEvent.values[0];
            float gamey = sensorEvent.values[1];
            float gamez = sensorEvent.values[2];

            gameRotationText.setText(" \n\n  X:" + gamex + "\n\n  Y:" + gamey + "\n\n  Z:" + gamez + "");
        }
        else if(sensor.getType() == Sensor.TYPE_ORIENTATION)
        {

            // For this sensor type, values hold azimuth, pitch and roll in degrees, which is why
            // each is followed by a degree sign.
            float azimuth_angle = sensorEvent.values[0];
            float pitch_angle = sensorEvent.values[1];
            float roll_angle = sensorEvent.values[2];

            orientationText.setText(" \n\n  Azimuth:" + azimuth_angle + "°\n\n  Pitch:" + pitch_angle + "°\n\n  Roll:" + roll_angle + "°\n\n");

        }

    }

    /**
     * Accuracy changes are ignored, so readings are shown as delivered whatever their accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


    //------------------registers the sensor listeners
    @Override
    public void onResume() {

        // SENSOR_DELAY_NORMAL is the slowest of the standard rates. It keeps the number of
        // setText() calls on the main thread low.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), sensorManager.SENSOR_DELAY_NORMAL);

        // These three types are registered here but have no branch in onSensorChanged(), so their
        // events change no text.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), sensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE), sensorManager.SENSOR_DELAY_NORMAL);


        super.onResume();
    }

    //-----------------unregisters the sensor listeners
    @Override
    public void onPause() {
        // unregisterListener(this) drops every registration at once, so each later onResume() must
        // register all types again.
        sensorManager.unregisterListener(this);
        super.onPause();
    }


}
