/*
 * The launcher: a list of the app's tools, each button opening one of them. ShareActivity and
 * ShapeBlurActivity come back here when they finish.
 */
package com.ixvodor.backgroundblur;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvodor.backgroundblur.setting.ClockFeedBackActivity;

public class ToolsMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_main);
        open(R.id.open_feedback, ClockFeedBackActivity.class);
    }

    private void open(int buttonId, final Class<?> activity) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ToolsMainActivity.this, activity));
            }
        });
    }
}
