/*
 * Robolectric tests of MainActivity's page 3. They cover the display-metrics text, the VR line,
 * which only a gyroscope event may change, and the button that starts Color_Test; that activity is
 * then built from the started intent and clicked through. Sensors are added before launch so the
 * page can find and listen to them.
 */
package com.team.com.sensor_x_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.team.asusx.sensor_x_pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenPageTest {

    @Before
    public void grant() {
        Pages.grantPhonePermission();
    }

    @Test
    public void showsTheDisplayMetricsAndNoVrWithoutGyroscope() {
        MainActivity activity = Pages.launch().get();
        Pages.show(activity, 3);
        // The expected values come from the same default display the page reads, so the test holds
        // for any screen size. Each field is matched together with its trailing newline, so a
        // number cannot pass as the prefix of a longer one.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        String screen = Pages.text(activity, R.id.strScreenDIP);
        assertTrue(screen.contains("Logical density: " + metrics.density + "\n"));
        assertTrue(screen.contains("Screen density(dpi): " + metrics.densityDpi + "\n"));
        assertTrue(screen.contains("Absolute height(pixels): " + metrics.heightPixels + "\n"));
        assertTrue(screen.contains("Absolute width(pixels): " + metrics.widthPixels + "\n"));
        assertTrue(screen.contains("Scaling factor: " + metrics.scaledDensity + "\n"));
        // With no gyroscope added, no event can change tv1, so it keeps the no-VR string from
        // launch.
        assertEquals(activity.getString(R.string.no_vr), Pages.text(activity, R.id.tv1));
    }

    @Test
    public void onlyAGyroscopeEventShowsVrSupport() {
        Sensor gyroscope = Pages.addSensor(Sensor.TYPE_GYROSCOPE);
        // The accelerometer is the negative case: the page receives its events, but they must not
        // count as VR support.
        Sensor accelerometer = Pages.addSensor(Sensor.TYPE_ACCELEROMETER);
        MainActivity activity = Pages.launch().get();
        Pages.show(activity, 3);
        String before = Pages.text(activity, R.id.tv1);

        Pages.sendSensorEvent(accelerometer, 0f, 0f, 9.8f);
        // The text must be unchanged after an accelerometer event, so the page has to tell the
        // sensors apart rather than react to any event.
        assertEquals(before, Pages.text(activity, R.id.tv1));
        Pages.sendSensorEvent(gyroscope, 0f, 0f, 0f);
        assertEquals(activity.getString(R.string.vr_content), Pages.text(activity, R.id.tv1));
    }

    @Test
    public void buttonStartsTheColourTestWhichStepsThroughFiveColoursThenCloses() {
        MainActivity activity = Pages.launch().get();
        Pages.show(activity, 3);
        activity.findViewById(R.id.button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Color_Test.class.getName(), started.getComponent().getClassName());

        // Robolectric does not run the started intent itself, so the intent is fed to a new
        // controller, and Color_Test starts just as it would from it.
        Color_Test colorTest = Robolectric.buildActivity(Color_Test.class, started).setup().get();
        // Color_Test sets a bare View as its content, so that View is the only child of
        // android.R.id.content.
        View screen = ((ViewGroup) colorTest.findViewById(android.R.id.content)).getChildAt(0);
        // Each colour is checked before its click. The fifth click moves the index past the array,
        // which finishes the activity.
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK}) {
            assertEquals(color, ((ColorDrawable) screen.getBackground()).getColor());
            assertFalse(colorTest.isFinishing());
            screen.performClick();
        }
        assertTrue(colorTest.isFinishing());
    }
}
