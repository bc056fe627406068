package e;

import android.graphics.Matrix;

/**
 * Stand-in for the image editor's matrix helper: from a display matrix's nine values (picture to
 * view), compute() finds the mapping from view to picture.
 */
public class MatrixHelper {
    private final float[] values;
    private final Matrix inverse = new Matrix();

    public MatrixHelper(float[] values) {
        this.values = values;
    }

    public MatrixHelper compute() {
        Matrix display = new Matrix();
        display.setValues(values);
        display.invert(inverse);
        return this;
    }

    public float[] toMatrixValues() {
        float[] out = new float[9];
        inverse.getValues(out);
        return out;
    }
}
