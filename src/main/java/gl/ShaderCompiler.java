/*
 * Creates and compiles one GLES 2.0 shader of the given type from source, returning its id, or 0
 * when compilation fails.
 */
package gl;

import android.opengl.GLES20;
import android.util.Log;

public class ShaderCompiler {

    public static int compileShader(String shaderCode, int shaderType) {
        // Must run on a thread with a current GL context, as every GLES20 call here requires.
        int[] status = new int[1];

        // 1.create
        int shaderId = GLES20.glCreateShader(shaderType);

        // 2.shader source
        GLES20.glShaderSource(shaderId, shaderCode);

        // 3.compile shader
        GLES20.glCompileShader(shaderId);
        GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, status, 0);
        // On a failed compile the info log goes to the debug log and the shader is deleted.
        // Callers therefore get 0 and must check for it before linking.
        if (status[0] == GLES20.GL_FALSE) {
            String logInfo = GLES20.glGetShaderInfoLog(shaderId);
            Log.d("Load Shader Failed", "Compilation\n" + logInfo);
            GLES20.glDeleteShader(shaderId);
            return 0;
        }
        return shaderId;
    }
}
