/*
 * Fills the region under a tap with a two-color gradient. onOperate passes the target bitmap,
 * click point, native layer pointer, orientation index and both colors to MapHandle.fillGridual,
 * which does the drawing. The class also holds a Canvas route. It reads the region bounds and a
 * mask from the native layer and builds a shader from the orientation and click point. It then
 * paints that shader through the mask with SRC_IN and lays the mask over the target bitmap. Colors
 * and orientation are settable state, read each time the operation runs.
 */
package com.zy.colorex.photoview.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.zy.colorex.photoview.nativec.MapHandle;
import com.zy.colorex.photoview.surface.IPhotoView;

public class DrawGradual extends BaseImlDraw {

    private IPhotoView.GradualOrientation defaultOrientation = IPhotoView.GradualOrientation.horizontal;
    /**
     * Packed ARGB color ints, the form Android shaders take; both stay 0 until set.
     */
    private int startColor;
    private int endColor;
    private IPhotoView.GradualOrientation orientation = defaultOrientation;


    @Override
    protected void onOperate() {
        drawNative();
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public IPhotoView.GradualOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(IPhotoView.GradualOrientation orientation) {
        this.orientation = orientation;
    }


    private void drawNative() {
        // Only the orientation's mIndex crosses to the native call, not the enum itself.
        MapHandle.fillGridual(mBitmap, mClickX, mClickY, getNativeLayerPointer(), orientation.mIndex, startColor, endColor);
    }

    private void drawCanvas() {
        // The order matters: the shader helper needs the bounds and click point before
        // createShader, and the mask must exist before the gradient is painted into it.
        Rect rect = createRect();
        ImlGradual iGradual = createIGradual();
        iGradual.clickX = mClickX;
        iGradual.clickY = mClickY;
        iGradual.rect = rect;
        Shader shader = iGradual.createShader();
        Bitmap maskBitmap = createMask();
        createGradualTask(maskBitmap, shader, rect);
        response(mBitmap, maskBitmap);
    }


    private Bitmap createMask() {
        // Blank bitmap with the target's size and config, so it lines up with the target pixel for
        // pixel when drawn at (0,0).
        Bitmap maskBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
        MapHandle.setMask(maskBitmap, mClickX, mClickY, getNativeLayerPointer(), false);
        return maskBitmap;
    }

    private Rect createRect() {
        Rect rect = new Rect();
        MapHandle.copyRect(getNativeLayerPointer(), getClickX(), getClickY(), rect);
        return rect;
    }

    private void createGradualTask(Bitmap bitmap, Shader shader, Rect rect) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps the gradient only where the mask already has alpha, so pixels outside the
        // masked region stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader);
        canvas.drawRect(rect, paint);
    }

    private ImlGradual createIGradual() {
        // Maps each of the three orientations to its shader helper; any other value yields null.
        return orientation == IPhotoView.GradualOrientation.radial ? new GradualRadial() :
                orientation == IPhotoView.GradualOrientation.vertical ? new GradualVertical() :
                        orientation == IPhotoView.GradualOrientation.horizontal ? new GradualHorizontal() : null;
    }

    private void response(Bitmap sourceBitmap, Bitmap paintBitmap) {
        Canvas canvas = new Canvas(sourceBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_OVER puts the painted mask on top, so target pixels show through wherever the mask
        // is transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawBitmap(paintBitmap, 0, 0, paint);
        paint.setXfermode(null);
    }

    interface IGradual {
        Shader createShader();
    }

    abstract class ImlGradual implements IGradual {
        int clickX;
        int clickY;
        Rect rect;

        abstract float maxRange();
    }

    class GradualRadial extends ImlGradual {
        /**
         * The radius reaches the rect corner farthest from the click, so the gradient spans the
         * whole rect. For example, take a rect 0..100 by 0..100 and a click at (30, 80). centerX
         * 50 > 30 picks right = 100, and centerY 50 < 80 picks top = 0, giving sqrt(70² + 80²) ≈
         * 106.3.
         */
        @Override
        float maxRange() {
            int centerX = (rect.right + rect.left) / 2;
            int centerY = (rect.bottom + rect.top) / 2;
            int x = centerX - clickX > 0 ? rect.right : rect.left;
            int y = centerY - clickY > 0 ? rect.bottom : rect.top;
            int xLen = x - clickX;
            int yLen = y - clickY;
            return (float) Math.sqrt(xLen * xLen + yLen * yLen);
        }

        @Override
        public Shader createShader() {
            float maxRange = maxRange();
            int[] colors = new int[]{startColor, endColor};
            // REPEAT tiling restarts at startColor past the radius, and a null positions array
            // spaces the two colors evenly.
            return new RadialGradient(clickX, clickY, maxRange,
                    colors, null, Shader.TileMode.REPEAT);
        }
    }

    class GradualVertical extends ImlGradual {
        /**
         * The half-span reaches the farther of the top and bottom edges; with top 0, bottom 100
         * and clickY 30 it is max(30, 70) = 70.
         */
        @Override
        float maxRange() {
            return Math.max(clickY - rect.top, rect.bottom - clickY);
        }

        @Override
        public Shader createShader() {
            float maxRange = maxRange();
            // The gradient is symmetric about the tap: startColor at the click row and endColor at
            // clickY ± maxRange, so the stops fall at -40, 30 and 100 in the example above.
            return new LinearGradient(clickX, clickY - maxRange, clickX, clickY + maxRange,
                    new int[]{endColor, startColor, endColor}, null, Shader.TileMode.REPEAT);
        }
    }

    class GradualHorizontal extends ImlGradual {
        @Override
        float maxRange() {
            // Same rule as the vertical helper, applied to the left and right edges.
            return Math.max(clickX - rect.left, rect.right - clickX);
        }

        @Override
        public Shader createShader() {
            float maxRange = maxRange();
            return new LinearGradient(clickX - maxRange, clickY, clickX + maxRange, clickY,
                    new int[]{endColor, startColor, endColor}, null, Shader.TileMode.REPEAT);
        }
    }

}
