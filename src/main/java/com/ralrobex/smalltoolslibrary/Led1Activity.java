/*
 * Shows text as a full-screen scrolling marquee with the system bars hidden. onCreate reads the
 * text, text colour, background colour, size and speed from the launching Intent's extras and
 * applies them to a MarqueeView. Both colour extras must be strings that Color.parseColor accepts,
 * or it throws IllegalArgumentException.
 */
package com.ralrobex.smalltoolslibrary;

import android.graphics.Color;
import android.os.Bundle;

import res.Ids;
import res.Layouts;

import com.ralrobex.smalltoolslibrary.weight.MarqueeView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class Led1Activity extends androidx.appcompat.app.AppCompatActivity {
    private MarqueeView marqueeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityLed1);
        //沉浸式状态栏
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
        marqueeView = (MarqueeView) findViewById(Ids.marqueeView);
        marqueeView.setContent(getIntent().getStringExtra("nr"));//设置文字内容
        marqueeView.setTextColor(Color.parseColor(getIntent().getStringExtra("wzys")));//设置字体颜色
        // A missing size extra falls back to 120, and a missing speed extra on the next line falls
        // back to 12.
        marqueeView.setTextSize(getIntent().getIntExtra("dx", 120));//设置字体大小
        marqueeView.setTextSpeed(getIntent().getIntExtra("sd", 12));//设置滚动速度
        marqueeView.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("bjys")));//设置背景颜色
    }
}
