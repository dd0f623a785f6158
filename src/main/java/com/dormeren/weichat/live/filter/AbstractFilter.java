/*
 * Declares the hooks a concrete filter fills in for shader-based drawing: creating its program,
 * looking up shader values, binding a texture plus vertex, texture-coordinate and matrix inputs,
 * drawing, and undoing each binding.
 */
package com.dormeren.weichat.live.filter;

import android.content.Context;

import java.nio.FloatBuffer;

public abstract class AbstractFilter {

    protected abstract int createProgram(Context context);

    protected abstract void bindTexture(int textureId);

    protected abstract void unbindTexture();

    protected abstract void getGLSLValues();

    protected abstract void useProgram();

    protected abstract void drawArrays(int type, int count);

    protected abstract void bindGLSLValues(float[] mvpMatrix, FloatBuffer vertexBuffer, int offsetPosition, int stridePosition, FloatBuffer textureBuffer, int strideTexture);

    protected abstract void unbindGLSLValues();

    protected abstract void disuseProgram();
}
