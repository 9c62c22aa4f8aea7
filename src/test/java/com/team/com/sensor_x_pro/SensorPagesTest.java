package com.team.com.sensor_x_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.team.asusx.sensor_x_pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorPagesTest {

    private static final String MISSING = "\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE";
    private ShadowSensorManager sensors;

    @Before
    public void grant() {
        Pages.grantPhonePermission();
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    private Sensor add(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    @Test
    public void sensorsPageShowsReadingsAndMissingSensorsAndStopsListeningOnPause() {
        Sensor accelerometer = add(Sensor.TYPE_ACCELEROMETER);
        Sensor light = add(Sensor.TYPE_LIGHT);
        ActivityController<MainActivity> controller = Pages.launch();
        MainActivity activity = controller.get();

        send(accelerometer, 1f, 2f, 3f);
        send(light, 120f);
        assertEquals(" \n\n  X:1.0m/s2\n\n  Y:2.0m/s2\n\n  Z:3.0m/s2\n\n", Pages.text(activity, R.id.acc));
        assertEquals("    \n\n  120.0lx", Pages.text(activity, R.id.light));
        assertEquals(MISSING, Pages.text(activity, R.id.prox));
        assertEquals(MISSING, Pages.text(activity, R.id.orient));

        controller.pause();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void moreSensorsPageShowsPressureAndChecksTheUncalibratedMagnetometer() {
        Sensor pressure = add(Sensor.TYPE_PRESSURE);
        add(Sensor.TYPE_MAGNETIC_FIELD);
        MainActivity activity = Pages.launch().get();

        send(pressure, 1013.25f);
        assertEquals("\n\nX1013.25", Pages.text(activity, R.id.press));
        assertEquals(MISSING, Pages.text(activity, R.id.mags));
    }
}
