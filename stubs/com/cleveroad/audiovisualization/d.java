// Replacement for the audio visualization library's level handler (short name d, as
// WaveAmplitudeRenderer extends it): turns each value into per-layer levels and hands them to the
// linked view.
package com.cleveroad.audiovisualization;

public abstract class d<T> {

    private GLAudioVisualizationView view;
    private float[] levels = new float[0];
    private float[] amplitudes = new float[0];

    /** Fills levels and amplitudes (one slot per layer) from the value. */
    protected abstract void a(T value, int layersCount, float[] levels, float[] amplitudes);

    void link(GLAudioVisualizationView view) {
        this.view = view;
        levels = new float[view.layers];
        amplitudes = new float[view.layers];
    }

    void unlink() {
        view = null;
    }

    public void addAmplitude(T value) {
        GLAudioVisualizationView target = view;
        if (target != null) {
            a(value, levels.length, levels, amplitudes);
            target.show(amplitudes.clone());
        }
    }

    /** Brings every layer back to rest. */
    public void c() {
        GLAudioVisualizationView target = view;
        if (target != null) {
            target.show(new float[levels.length]);
        }
    }
}
