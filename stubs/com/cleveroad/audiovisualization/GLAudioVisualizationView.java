// Replacement for the audio visualization library's GL wave view (short names as AudioRecorderActivity
// uses them): a plain view, no GL, that draws one bar per layer from the amplitudes its linked handler
// gives it.
package com.cleveroad.audiovisualization;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class GLAudioVisualizationView extends View {

    final int layers;
    private final int waveHeight;
    private final int footerHeight;
    private final int[] layerColors;
    private final Paint paint = new Paint();
    private float[] amplitudes;
    private d<?> handler;

    GLAudioVisualizationView(b_2 builder) {
        super(builder.context);
        layers = builder.layers;
        waveHeight = builder.waveHeight;
        footerHeight = builder.footerHeight;
        layerColors = builder.layerColors;
        amplitudes = new float[layers];
        setBackgroundColor(builder.backgroundColor);
    }

    /** Links the handler whose amplitudes are drawn. */
    public void a(d<?> handler) {
        a();
        this.handler = handler;
        handler.link(this);
    }

    /** Unlinks the handler and flattens the bars. */
    public void a() {
        if (handler != null) {
            handler.unlink();
            handler = null;
        }
        show(new float[layers]);
    }

    /**
     * Unlike the library's view, a GLSurfaceView, neither this nor onPause resumes or pauses a
     * render thread. onPause only flattens the bars.
     */
    public void onResume() {
        setVisibility(VISIBLE);
    }

    public void onPause() {
        show(new float[layers]);
    }

    void show(float[] values) {
        amplitudes = values;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() / (float) Math.max(layers, 1);
        for (int i = 0; i < amplitudes.length; i++) {
            paint.setColor(layerColors[i % layerColors.length]);
            float top = getHeight() - footerHeight - amplitudes[i] * waveHeight;
            canvas.drawRect(i * width, top, (i + 1) * width, getHeight(), paint);
        }
    }

    /** Builder; dimensions are given as resource ids. */
    public static class b_2 {
        final Context context;
        int layers = 1;
        int waveHeight;
        int footerHeight;
        int backgroundColor;
        int[] layerColors = {0};

        public b_2(Context context) {
            this.context = context;
        }

        /** Layer count. */
        public b_2 b(int layers) {
            this.layers = layers;
            return this;
        }

        /** Waves per layer; one bar is drawn per layer here. */
        public b_2 a(int waves) {
            return this;
        }

        /** Wave height. */
        public b_2 d(int dimenId) {
            waveHeight = context.getResources().getDimensionPixelSize(dimenId);
            return this;
        }

        /** Footer height. */
        public b_2 e(int dimenId) {
            footerHeight = context.getResources().getDimensionPixelSize(dimenId);
            return this;
        }

        /** Bubbles per layer; no bubbles are drawn here. */
        public b_2 f(int bubbles) {
            return this;
        }

        /** Bubble size; no bubbles are drawn here. */
        public b_2 c(int dimenId) {
            return this;
        }

        /** Random bubble sizes; no bubbles are drawn here. */
        public b_2 a(boolean randomize) {
            return this;
        }

        /** Background colour. */
        public b_2 g(int color) {
            backgroundColor = color;
            return this;
        }

        /** Layer colours. */
        public b_2 a(int[] colors) {
            layerColors = colors;
            return this;
        }

        public GLAudioVisualizationView b() {
            return new GLAudioVisualizationView(this);
        }
    }
}
