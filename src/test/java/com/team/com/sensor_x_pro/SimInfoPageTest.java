/*
 * Robolectric tests of MainActivity's page 2, with and without READ_PHONE_STATE. Telephony values
 * are set on the shadow TelephonyManager before launch. The permission is either granted up front
 * or answered through Pages.answerPhonePermission, which replays the result of the last request.
 * Without the permission, MainActivity asks for it at launch and the page asks again when shown,
 * so the order of the answers decides which requester gets each one.
 */
package com.team.com.sensor_x_pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.team.asusx.sensor_x_pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SimInfoPageTest {

    @Test
    public void withThePermissionShowsTheSimDetailsAndNetworkType() {
        Pages.grantPhonePermission();
        // These values are set before launch so they are in place whenever the page reads them.
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setDeviceId("356938035643809");
        telephony.setSimSerialNumber("8991101200003204510");
        telephony.setNetworkCountryIso("in");
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        MainActivity activity = Pages.launch().get();
        Pages.show(activity, 2);

        String sim = Pages.text(activity, R.id.textView3);
        assertTrue(sim.contains("IMEI Number:356938035643809"));
        assertTrue(sim.contains("Sim S.No. :8991101200003204510"));
        assertTrue(sim.contains("Network Country ISO:in"));
        assertTrue(Pages.text(activity, R.id.textView4).endsWith("Network Type: LTE"));
    }

    @Test
    public void withoutThePermissionRequestsItAndShowsTheToast() {
        MainActivity activity = Pages.launch().get();
        // This answers MainActivity's launch request, so the request the page makes once shown is
        // the last one recorded.
        Pages.answerPhonePermission(activity, PackageManager.PERMISSION_DENIED);
        Pages.show(activity, 2);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        // Only the low 16 bits are compared: a request made from a support-library fragment
        // carries extra bits above the caller's own code of 555.
        assertEquals(555, request.requestCode & 0xffff);
        assertEquals("RETRIEVING SIM INFO,PLEASE WAIT!", ShadowToast.getTextOfLatestToast());
        // The placeholder text stays while the page's request is unanswered.
        assertEquals("SIM info", Pages.text(activity, R.id.textView3));
    }

    @Test
    public void grantingItsOwnRequestFillsInTheDetails() {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("356938035643809");
        MainActivity activity = Pages.launch().get();
        // The denial answers MainActivity's launch request, and the grant after the page is shown
        // answers the page's own request, which must then fill in the details.
        Pages.answerPhonePermission(activity, PackageManager.PERMISSION_DENIED);
        Pages.show(activity, 2);
        Pages.answerPhonePermission(activity, PackageManager.PERMISSION_GRANTED);

        assertTrue(Pages.text(activity, R.id.textView3).contains("IMEI Number:356938035643809"));
    }

    @Test
    public void aRequestCancelledWhileMainActivityAsksLeavesThePageWaiting() {
        MainActivity activity = Pages.launch().get();
        // MainActivity's launch request is never answered here, and showing the page still leaves
        // its placeholder text in place.
        Pages.show(activity, 2);

        assertEquals("SIM info", Pages.text(activity, R.id.textView3));
    }
}
