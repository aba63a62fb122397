package com.telnodex.colorelax.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.model.ColorElement;
import com.telnodex.colorelax.model.ColorItem;
import com.telnodex.colorelax.model.ColorScheme;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The binding adapters the data-bound layouts call: palette and swatch images, scheme and palette
 * names, asset, resource and Glide images. Swatch images are drawn at once (setImageBitmap), so a
 * swatch's drawable is a BitmapDrawable the colour rows can read pixels from.
 */
public class CustomBindingAdapter {

    /**
     * Side of a swatch bitmap in pixels.
     */
    private static final int SWATCH_SIZE = 64;

    private static final String TEXTURE_DIR = "resource/textures/";

    public static void loadColorResourceRect(ImageView view, ColorScheme scheme) {
        // A null or empty scheme clears the image; a bitmap of width 0 would throw.
        if (scheme == null || scheme.getList().isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        List<ColorItem> list = scheme.getList();
        // One 64-pixel square per swatch in a row: five swatches give a 320×64 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(SWATCH_SIZE * list.size(), SWATCH_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < list.size(); i++) {
            Bitmap swatch = createResourceBitmap(view.getContext(), list.get(i));
            // A null source rect draws the whole swatch scaled into its square, as texture images
            // may be any size.
            canvas.drawBitmap(swatch, null, new Rect(i * SWATCH_SIZE, 0, (i + 1) * SWATCH_SIZE, SWATCH_SIZE), null);
        }
        view.setImageBitmap(bitmap);
    }

    public static void bindTextColorScheme(TextView view, ColorScheme scheme) {
        view.setText(scheme == null ? "" : scheme.getName());
    }

    /**
     * Shows an image of the app's assets (path relative to assets/); none when it is missing.
     */
    public static void loadImageFromAsset(ImageView view, String path) {
        // An empty path shows nothing without opening the assets.
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : decodeAsset(view.getContext(), path);
        view.setImageBitmap(bitmap);
    }

    public static void bindTextColorElement(TextView view, ColorElement element) {
        view.setText(element == null ? "" : element.getText());
    }

    public static void loadImageGlide(ImageView view, String url) {
        // The placeholder shows until the URL loads; Glide ties the request to the view's screen.
        Glide.with(view).load(url).placeholder(R.mipmap.placeholder).into(view);
    }

    public static void loadImage(ImageView view, int drawableResId) {
        view.setImageResource(drawableResId);
    }

    /**
     * Shows the swatch of a colour item, drawn at once.
     */
    public static void loadResource(ImageView view, ColorItem item) {
        if (item == null) {
            view.setImageDrawable(null);
            return;
        }
        view.setImageBitmap(createResourceBitmap(view.getContext(), item));
    }

    /**
     * The swatch bitmap of a colour item: an empty colour gives a blank "+" slot; a gradient
     * palette's "start-end" colour a radial gradient whose centre pixel is the start colour and
     * whose edge middles (top and left, where DrawOperateFactory samples) are the end colour; a
     * texture palette's colour the texture image named after its six hex digits (that colour when
     * the image is missing); any other a solid square.
     */
    public static Bitmap createResourceBitmap(Context context, ColorItem item) {
        String color = item.getColor();
        if (TextUtils.isEmpty(color)) {
            return blankBitmap();
        }
        String parent = item.getParent();
        if (ColorElement.KEY_TEXTURE.equals(parent)) {
            // The texture name follows the six hex digits, e.g. "A1B2C3wood" reads
            // resource/textures/wood.jpg.
            Bitmap texture = color.length() > 6 ? decodeAsset(context, TEXTURE_DIR + color.substring(6) + ".jpg") : null;
            if (texture != null) {
                return texture;
            }
            // Without a texture file the first six digits are drawn as a solid colour.
            return solidBitmap(parseColor(color.length() > 6 ? color.substring(0, 6) : color));
        }
        if (ColorElement.KEY_GRADIENT.equals(parent) || ColorElement.KEY_AXIAL.equals(parent)
                || ColorElement.KEY_RADIAL.equals(parent)) {
            // A colour without "-" gives one part, so start and end are the same.
            String[] colors = color.split("-");
            int start = parseColor(colors[0]);
            int end = colors.length > 1 ? parseColor(colors[1]) : start;
            return gradientBitmap(start, end);
        }
        return solidBitmap(parseColor(color));
    }

    /**
     * Malformed hex, including an empty part around "-", shows white instead of throwing out of
     * the binding.
     */
    private static int parseColor(String color) {
        try {
            return Color.parseColor("#" + color);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    private static Bitmap solidBitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(SWATCH_SIZE, SWATCH_SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static Bitmap gradientBitmap(int start, int end) {
        int size = SWATCH_SIZE;
        int centre = size / 2;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // 0 at the centre pixel, 32 at the edge middles, about 45 at the corners.
                double distance = Math.hypot(x - centre, y - centre);
                // Clamped at 1, so the corners stay the end colour; distance 16 gives t = 0.5.
                float t = (float) Math.min(1.0, distance / centre);
                pixels[y * size + x] = Color.argb(
                        mix(Color.alpha(start), Color.alpha(end), t),
                        mix(Color.red(start), Color.red(end), t),
                        mix(Color.green(start), Color.green(end), t),
                        mix(Color.blue(start), Color.blue(end), t));
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    private static int mix(int from, int to, float t) {
        // Linear blend per channel, rounded: 0 to 255 at t = 0.5 gives 128.
        return Math.round(from + (to - from) * t);
    }

    private static Bitmap blankBitmap() {
        Bitmap bitmap = solidBitmap(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.LTGRAY);
        // With 64 pixels: arms from 16 to 48, bars from 30 to 34, a plus 4 pixels thick.
        int centre = SWATCH_SIZE / 2;
        int arm = SWATCH_SIZE / 4;
        int half = SWATCH_SIZE / 32;
        canvas.drawRect(centre - arm, centre - half, centre + arm, centre + half, paint);
        canvas.drawRect(centre - half, centre - arm, centre + half, centre + arm, paint);
        return bitmap;
    }

    private static Bitmap decodeAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            // Data that cannot be decoded gives null, which callers treat like a missing file.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
