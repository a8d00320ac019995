/*
 * The launcher: a list of the app's tools, each button opening one of them. ShareActivity and
 * ShapeBlurActivity come back here when they finish.
 */
package com.ixvodor.backgroundblur;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvodor.backgroundblur.mycreation.MyCreationActivity;
import com.ixvodor.backgroundblur.setting.SettActivity;
import com.ixvodor.backgroundblur.shapeblur.activity.ShapeBlurActivity;
import com.ralrobex.smalltoolslibrary.Led1Activity;
import com.ralrobex.smalltoolslibrary.Led2Activity;
import com.ralrobex.smalltoolslibrary.LevelActivity;

import quameto.ClockCollage_Activity.SpotFace_CollageListActivity;
import quameto.ClockCollage_Activity.SpotFace_CreationActivity;

/**
 * Each button gets its listener once, in onCreate. The listener holds the target class and starts
 * that screen on every tap.
 */
public class ToolsMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the open calls below. Each call finds its button with
        // findViewById, and an id missing from this layout would give null and a
        // NullPointerException on setOnClickListener.
        setContentView(R.layout.activity_tools_main);
        open(R.id.open_shape_blur, ShapeBlurActivity.class);
        open(R.id.open_creations, MyCreationActivity.class);
        open(R.id.open_clock_collage, SpotFace_CollageListActivity.class);
        open(R.id.open_collage_creations, SpotFace_CreationActivity.class);
        open(R.id.open_settings, SettActivity.class);
        open(R.id.open_level, LevelActivity.class);
        // The two LED screens go through openLed instead of open because they also need the typed
        // text and the colours.
        openLed(R.id.open_led_scroll, Led1Activity.class);
        openLed(R.id.open_led_still, Led2Activity.class);
    }

    /** The LED screens show the typed text in white on black, at their own default size and speed. */
    private void openLed(int buttonId, final Class<?> activity) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the button is tapped, not when the listener is set, so the
                // current content of led_input is sent. An empty field sends an empty string.
                String text = ((EditText) findViewById(R.id.led_input)).getText().toString();
                // The nr, wzys and bjys keys are used as they stand. The two colour extras are hex
                // strings in #RRGGBB form, not colour ints.
                startActivity(new Intent(ToolsMainActivity.this, activity)
                        .putExtra("nr", text).putExtra("wzys", "#FFFFFF").putExtra("bjys", "#000000"));
            }
        });
    }

    /**
     * This is the plain form: it sends no extras and starts the target with this activity as
     * context.
     */
    private void open(int buttonId, final Class<?> activity) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ToolsMainActivity.this, activity));
            }
        });
    }
}
