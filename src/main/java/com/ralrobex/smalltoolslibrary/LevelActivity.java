/*
 * Implements a spirit-level screen that listens to the accelerometer and magnetometer. The latest
 * reading from each is turned into a rotation matrix and then into orientation angles, and two of
 * those angles go to a LevelView and two text labels. Listeners are registered in onResume and
 * removed in onPause and onStop, so readings arrive only while the screen is visible. The
 * SensorManager fetched in onCreate is used by all three of those callbacks.
 */
package com.ralrobex.smalltoolslibrary;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import res.Colors;
import res.Ids;
import res.Layouts;

import com.ralrobex.smalltoolslibrary.weight.LevelView;

import com.gyf.immersionbar.ImmersionBar;

public class LevelActivity extends androidx.appcompat.app.AppCompatActivity implements SensorEventListener {
    // 顶部工具栏
    Toolbar toolbar;

    private SensorManager sensorManager;//定义传感器对象
    private Sensor accelerometer; // 加速度传感器
    private Sensor magnetometer;  // 地磁传感器
    /**
     * These start as zeros and each is replaced only by its own sensor's events. Until both
     * sensors have reported, getRotationMatrix returns false and leaves rotationMatrix unchanged,
     * so the angles stay at 0.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magnetometerValues = new float[3];

    // 根据加速度+磁场，计算旋转方向（手机变换到世界的几何矩阵）
    private float[] rotationMatrix = new float[9];

    // 根据旋转方向，计算三个角度
    private float[] values = new float[3];

    // 自定义view，用于显示水平仪
    private LevelView levelView;
    private TextView pitchText;
    private TextView rollText;

    /**
     * 当创建Activity的时候的回调
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityLevel);
        //获取头部导航条
        toolbar = (Toolbar) findViewById(Ids.toolbar);
        //沉浸式状态栏
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(Colors.barPrimary).navigationBarColor(Colors.barSecondary).autoDarkModeEnable(true).init();

        toolbar.setTitle("水平仪");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's back arrow goes through navigateBack, so it takes the same path as the
        // system back key.
        toolbar.setNavigationOnClickListener(v -> {
            //点击返回键的处理
            navigateBack(v);
        });

        levelView = (LevelView) findViewById(Ids.levelView);
        pitchText = (TextView) findViewById(Ids.pitchText);
        rollText = (TextView) findViewById(Ids.rollText);

        // Fetched once here and relied on by onPause, onStop and onResume, none of which check it
        // for null.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);//获取传感器管理服务
    }

    // 暂停之后要把已经注册的传感器销毁
    @Override
    protected void onPause() {
        // Both sensors are removed in a single call because one listener object serves both.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    // 重新开始之后，重新注册传感器
    @Override
    public void onResume() {
        super.onResume();
        // Sensors are looked up again on each resume. If the device lacks a sensor,
        // getDefaultSensor returns null, registerListener returns false, and no events of that
        // kind arrive.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event carries one sensor's reading. It is cloned because the platform may reuse the
        // event's values array. Only the matching stored array is replaced, and the other keeps
        // its last value.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                accelerometerValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magnetometerValues = event.values.clone();
                break;
        }

        // 这两个值是必须的，否则无法获取
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
        // values就是最后获取到的方向值，values[0]即azimuth
        // values[1]即pitch, values[2]即roll
        SensorManager.getOrientation(rotationMatrix, values);

        // The angles are in radians. Negated roll becomes the view's pitch and pitch becomes its
        // roll, so a device lying flat shows 0 for both. For example, values[2] = 0.1 gives a
        // pitch of -0.1.
        showAngles(-values[2], values[1], values[0]);
    }

    /**
     * Accuracy changes are ignored, and every reading is used as it arrives.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 把角度交给水平仪view，并显示到两个文本里。
     */
    private void showAngles(float pitch, float roll, float yaw) {
        // azimuth暂时用不到

        levelView.setAngle(pitch, roll);
        // Math.toDegrees then an (int) cast truncates toward zero, so -0.1 rad, about -5.73°,
        // shows as "-5°", and 0.99° shows as "0°".
        pitchText.setText((int) Math.toDegrees(pitch) + "°");
        rollText.setText((int) Math.toDegrees(roll) + "°");
    }

    /**
     * This calls onBackPressed rather than finish directly, so the toolbar arrow behaves the same
     * way as the system back key.
     */
    private void navigateBack(View v) {
        // 点击了返回按钮
        onBackPressed();//实现finish退出页面
    }
}
