/*
 * Static helpers shared by every test class and by StartApp. launch builds MainActivity as the
 * launcher would, show turns the ViewPager, and answerPhonePermission replays a permission result.
 * Each of these ends by calling idle, so that work posted to the main looper has run and callers
 * can assert at once. The sensor helpers act on the shadow of the application's SensorManager:
 * sensors are added before launch so the app can find them at start, and events reach whatever
 * listeners are registered at that moment.
 */
package com.team.com.sensor_x_pro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.team.asusx.sensor_x_pro.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Launches MainActivity under Robolectric as the launcher would, and turns its pages. */
final class Pages {

    static ActivityController<MainActivity> launch() {
        // setup() drives the activity through create, start, resume and becoming visible; the idle
        // that follows runs the work posted during those steps.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle();
        return controller;
    }

    static void grantPhonePermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Answers the last READ_PHONE_STATE request, MainActivity's or a page's, as a user would. */
    static void answerPhonePermission(Activity activity, int result) {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        // Only a grant changes the application's permission state; a denial is reported to the
        // requester and leaves that state as it is.
        if (result == PackageManager.PERMISSION_GRANTED) {
            grantPhonePermission();
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // The request code of the last recorded request is passed back unchanged, so the result is
        // routed to whichever requester's code it carries, the activity or a page.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                shadowOf(activity).getLastRequestedPermission().requestCode, Activity.RESULT_OK, answer);
        idle();
    }

    static void show(Activity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(page, false);
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    static Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors().addSensor(sensor);
        return sensor;
    }

    static void sendSensorEvent(Sensor sensor, float... values) {
        // Delivery goes straight to the registered listeners. An event for a sensor that has no
        // listener changes nothing, and the values passed are exactly those the listener reads.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
