/*
 * Shows the same extras as fixed, non-scrolling text in a TextView with the system bars hidden,
 * using the same colour parsing and the same size default of 120.
 */
package com.ralrobex.smalltoolslibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import res.Ids;
import res.Layouts;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class Led2Activity extends androidx.appcompat.app.AppCompatActivity {
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityLed2);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        textView = (TextView) findViewById(Ids.ledText);
        textView.setText(getIntent().getStringExtra("nr"));//设置文字内容
        textView.setTextColor(Color.parseColor(getIntent().getStringExtra("wzys")));//设置字体颜色
        // TextView.setTextSize(float) reads the value as scaled pixels (sp), so 120 is 120sp.
        textView.setTextSize(getIntent().getIntExtra("dx", 120));//设置字体大小
        textView.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("bjys")));//设置背景颜色
    }
}
