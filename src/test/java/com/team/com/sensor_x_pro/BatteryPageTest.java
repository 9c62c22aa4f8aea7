/*
 * Robolectric tests of MainActivity's page 4, reached with the phone permission granted before
 * launch. Each battery test sends an ACTION_BATTERY_CHANGED broadcast and then idles the main
 * looper, so the page's receiver has run before any view text is read. The tests cover the
 * formatted text for a present battery, the toast when the broadcast carries no present flag, and
 * the receiver being unregistered when the page is left.
 */
package com.team.com.sensor_x_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;

import com.team.asusx.sensor_x_pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatteryPageTest {

    private MainActivity activity;

    @Before
    public void showBatteryPage() {
        Pages.grantPhonePermission();
        activity = Pages.launch().get();
        Pages.show(activity, 4);
    }

    @Test
    public void showsEveryFieldOfAPresentBatteryInItsOwnView() {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        // sendBroadcast only queues delivery; idling the main looper hands the intent to the
        // receiver before the assertions run.
        Pages.idle();

        assertEquals("Health : Good", Pages.text(activity, R.id.healthTv));
        assertEquals("Battery Percentage : 45 %", Pages.text(activity, R.id.batteryPctTv));
        // The leading newlines are part of each view's expected text, so a change to the spacing
        // the page builds into these strings breaks these equalities.
        assertEquals("\nPlugged : AC charger", Pages.text(activity, R.id.pluggedTv));
        assertEquals("\n\nBattery Charging Status : Charging", Pages.text(activity, R.id.chargingStatusTv));
        assertEquals("\nTechnology : Li-ion", Pages.text(activity, R.id.technologyTv));
        // The temperature extra is in tenths of a degree, so 312 is shown as 31.2°C; the voltage
        // of 4200 is shown unchanged, in mV.
        assertEquals("\nTemperature : 31.2°C", Pages.text(activity, R.id.temperatureTv));
        assertEquals("\nVoltage : 4200 mV", Pages.text(activity, R.id.voltageTv));
    }

    @Test
    public void aBroadcastWithoutBatteryShowsTheToastAndLeavesTheFields() {
        // Read before the broadcast so that the assertion proves the field was left as it was,
        // whatever it showed at launch.
        String health = Pages.text(activity, R.id.healthTv);
        // No EXTRA_PRESENT is sent, so the page takes its no-battery branch even though a health
        // value is supplied.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_DEAD));
        Pages.idle();

        assertEquals("No Battery present", ShadowToast.getTextOfLatestToast());
        assertEquals(health, Pages.text(activity, R.id.healthTv));
    }

    @Test
    public void leavingThePageStopsItsBatteryUpdates() {
        // Turning to page 0 must unregister the battery receiver. The check covers every receiver
        // registered on the application, so any receiver left registered anywhere fails it.
        Pages.show(activity, 0);

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }
}
