package com.zy.colorex.photoview.painting;

/**
 * The draw operations of a painting, in bitmap coordinates: single fills for a tap, and the
 * start / point / end calls of a one-finger stroke for each mode.
 */
public interface IPainting {

    void fillPureColor(int x, int y);

    /**
     * A stroke is its Start, any number of point calls, then the End of the same mode. Texture has
     * no Start, so its strokes begin with a point call.
     */
    void serialPureColorStart(int x, int y);

    void serialPureColor(int x, int y);

    void serialPureColorEnd();

    void fillGradual(int x, int y);

    void serialGradualStart(int x, int y);

    void serialGradual(int x, int y);

    void serialgradualEnd();

    void fillCircle(int x, int y);

    void fillTexture(int x, int y);

    void serialTexture(int x, int y);

    void serialTextureEnd();

    void serialLineStart(int x, int y);

    void serialLine(int x, int y);

    void serialLineEnd();
}
