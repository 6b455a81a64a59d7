/*
 * Turns a percentage into one of four step levels and writes it into slot 0 of both output arrays.
 */
package com.selviro.brocast.module.mine.audiorecord;

public class WaveAmplitudeRenderer extends com.cleveroad.audiovisualization.d<Float> {


    // Maps the percentage value to one of four fixed levels.
    @Override
    protected void a(Float value, int index, float[] levels, float[] amplitudes) {
        // For example, 65 becomes 0.65 and maps to 0.6f. A null value throws on unboxing.
        Float float1 = value/100;
        if (float1 <= 0.5) {
            float1 = 0.0f;
        } else if (float1 > 0.5 && float1 <= 0.6) {
            float1 = 0.2f;
        } else if (float1 > 0.6 && float1 <= 0.7) {
            float1 = 0.6f;
        } else if (float1 > 0.7) {
            float1 = 1.0f;
        }
        // Write errors, such as empty arrays, are swallowed.
        try {
            levels[0] = float1;
            amplitudes[0] = float1;
        } catch (Exception e) {

        }
    }

    public void resetLevels() {
        try {
            c();
        } catch (Exception e) {

        }
    }
}
