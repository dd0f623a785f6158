/*
 * Contract a filter offers callers: its texture target, a draw call taking geometry and a matrix,
 * program release and texture sizing.
 */
package com.dormeren.weichat.live.filter;

import java.nio.FloatBuffer;

public interface IFilter {
    int getTextureTarget();

    void onDraw(float[] mvpMatrix, FloatBuffer vertexBuffer, int offsetPosition, int stridePosition, int textureId, int texStageNum, FloatBuffer textureBuffer, int offsetTexture, int strideTexture);

    void releaseProgram();

    void setTextureSize(int width, int height);
}
