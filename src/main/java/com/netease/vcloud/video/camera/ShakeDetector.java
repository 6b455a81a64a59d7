/*
 * Reports the end of a shake from accelerometer readings. start resets the state and registers for
 * readings; stop unregisters. Each reading is truncated to integers and compared with the previous
 * one. A change larger than 1.8 marks a shake. The first calm reading after a shake records the
 * time, and the first calm reading more than 500 ms later fires onShake once. A new jolt in
 * between restarts that wait.
 */
package com.netease.vcloud.video.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

public class ShakeDetector implements SensorEventListener {

    private long lastShakeTime = 0;
    /**
     * 是否已经停用监听事件
     */
    private boolean disabled = false;
    /**
     * 是否正在摇晃
     */
    private boolean shaking = false;
    /**
     * 所有状态
     */
    private static final int SHAKE_SATUS_INIT = 0;
    private static final int SHAKE_SATUS_NORMAL = 1;
    private static final int SHAKE_SATUS_SHAKE = 2;

    private boolean registered = false;
    /**
     * INIT means there is no previous reading to compare against, so the next reading only sets
     * the baseline.
     */
    private int state = SHAKE_SATUS_INIT;
    private SensorManager sensorManager;
    private Sensor sensor;
    private int phase = 1;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private ShakeListener listener;

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    /**
     * Resetting first keeps a stale baseline from a previous session from being read as a jolt.
     */
    public void start() {
        reset();
        registered = true;
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        sensorManager.unregisterListener(this, sensor);
        registered = false;
    }

    Calendar calendar;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) return;
        if (disabled){
            reset();
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Truncation makes every per-axis change a whole number. A change of 1 on all three
            // axes gives sqrt(3) ≈ 1.73, which is not a shake; a change of 2 on one axis gives 2,
            // which is.
            int accelerometerX = (int) event.values[0];
            int accelerometerY = (int) event.values[1];
            int accelerometerZ = (int) event.values[2];
            calendar = Calendar.getInstance();
            long millis = calendar.getTimeInMillis();
            if (state != SHAKE_SATUS_INIT) {
                int offsetX = Math.abs(lastX - accelerometerX);
                int offsetY = Math.abs(lastY - accelerometerY);
                int offsetZ = Math.abs(lastZ - accelerometerZ);
                double offset = Math.sqrt(offsetX * offsetX + offsetY * offsetY + offsetZ * offsetZ);
                if (offset > 1.8f) {
                    state = SHAKE_SATUS_SHAKE;
                } else {
                    // The first calm reading after a jolt is when shaking is taken to have
                    // stopped; lastShakeTime is measured from here.
                    if (state == SHAKE_SATUS_SHAKE) {
                        lastShakeTime = millis;
                        shaking = true;
                    }
                    if (shaking) {
                        if (millis - lastShakeTime > 500 && !disabled) { //如果摇晃状态停止超过500毫秒，默认摇晃结束
                            shaking = false;
                            if (listener != null) {
                                listener.onShake();
                            }
                        }
                    }
                    // Any calm reading returns to NORMAL, so a later jolt is needed to re-enter
                    // SHAKE.
                    state = SHAKE_SATUS_NORMAL;
                }
            } else {
                lastShakeTime = millis;
                state = SHAKE_SATUS_NORMAL;
            }
            // Kept for comparison with the next reading.
            lastX = accelerometerX;
            lastY = accelerometerY;
            lastZ = accelerometerZ;
        }
    }

    private int lastX, lastY, lastZ;

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Zeroing the baseline is harmless because INIT skips the comparison on the next reading.
     */
    private void reset() {
        state = SHAKE_SATUS_INIT;
        shaking = false;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    public interface ShakeListener{
        void onShake();
    }
}
