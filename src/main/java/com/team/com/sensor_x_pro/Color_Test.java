/*
 * A single full-screen View is both the painted surface and its own click listener, so each tap on
 * it moves the index on and either repaints or finishes the activity.
 */
package com.team.com.sensor_x_pro;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Display colour test: fills the screen with one plain colour, steps on each tap through red,
 * green, blue, white and black, and closes after the last.
 */
public class Color_Test extends AppCompatActivity implements View.OnClickListener {

    private final int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};
    /**
     * Starts at zero by field default, so onCreate paints the first colour, red.
     */
    private int colorIndex;
    private View colorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorView = new View(this);
        colorView.setBackgroundColor(colors[colorIndex]);
        colorView.setOnClickListener(this);
        setContentView(colorView);
    }

    @Override
    public void onClick(View v) {
        // Incrementing before the bounds check means the tap on black (index 4 to 5) finishes
        // instead of reading past the array.
        colorIndex++;
        if (colorIndex < colors.length) {
            colorView.setBackgroundColor(colors[colorIndex]);
        } else {
            finish();
        }
    }
}
