/*
 * Robolectric tests of the first two sensor pages. Neither test turns a page: page 0 is current
 * after launch, and its neighbour, page 1, is built too. Sensors are added before launch, and
 * readings are pushed through Pages.sendSensorEvent.
 */
package com.team.com.sensor_x_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;

import com.team.asusx.sensor_x_pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SensorPagesTest {

    /**
     * The expected text for any sensor the shadow manager does not provide, leading blank lines
     * included.
     */
    private static final String MISSING = "\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE";

    @Before
    public void grant() {
        Pages.grantPhonePermission();
    }

    @Test
    public void sensorsPageShowsReadingsAndMissingSensorsAndStopsListeningOnPause() {
        Sensor accelerometer = Pages.addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor light = Pages.addSensor(Sensor.TYPE_LIGHT);
        ActivityController<MainActivity> controller = Pages.launch();
        MainActivity activity = controller.get();

        Pages.sendSensorEvent(accelerometer, 1f, 2f, 3f);
        Pages.sendSensorEvent(light, 120f);
        // Readings are formatted with Java's float-to-string conversion, so 1f appears as 1.0.
        assertEquals(" \n\n  X:1.0m/s2\n\n  Y:2.0m/s2\n\n  Z:3.0m/s2\n\n", Pages.text(activity, R.id.acc));
        assertEquals("    \n\n  120.0lx", Pages.text(activity, R.id.light));
        assertEquals(MISSING, Pages.text(activity, R.id.prox));
        assertEquals(MISSING, Pages.text(activity, R.id.orient));

        // Pausing must unregister every listener; the check is made on the shared shadow manager,
        // so a listener left behind by any page fails it.
        controller.pause();
        assertTrue(Pages.sensors().getListeners().isEmpty());
    }

    @Test
    public void moreSensorsPageShowsPressureAndChecksTheUncalibratedMagnetometer() {
        Sensor pressure = Pages.addSensor(Sensor.TYPE_PRESSURE);
        Pages.addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        MainActivity activity = Pages.launch().get();

        Pages.sendSensorEvent(pressure, 1013.25f);
        // 1013.25f prints as 1013.25 because a float's string form is the shortest decimal that
        // maps back to it.
        assertEquals("\n\nX1013.25", Pages.text(activity, R.id.press));
        // mags reports the sensor missing even though a TYPE_MAGNETIC_FIELD sensor exists, so that
        // view depends on a different sensor type.
        assertEquals(MISSING, Pages.text(activity, R.id.mags));
    }
}
