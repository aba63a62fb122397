package com.zy.colorex.photoview.nativec;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Region logic of the painting engine, written in plain Java (the package name is kept from the
 * native library it stands for; there is no native code).
 * <p>
 * A "layer" is built once per bitmap ({@link #createLayer}): every pixel is either a line pixel
 * (luminance over white below {@link #LINE_LUMINANCE}) or belongs to one 4-connected region of
 * non-line pixels. Layers live in a static map under a {@code long} handle; 0 means no layer.
 * The fills only change the pixels of the region under (x, y); a point on a line, outside the
 * bitmap, or a layer that does not match the bitmap's size changes nothing.
 */
public final class MapHandle {

    /** Region label of a line pixel (and the answer for points outside the bitmap). */
    public static final int LINE = -1;
    /** Region argument of {@link #fillLine}: the stroke may cross lines and regions. */
    public static final int ANY_REGION = -2;

    /** Luminance (0..255, composed over white) below which a pixel is part of a line. */
    private static final int LINE_LUMINANCE = 128;
    /** Luminance from which a pixel counts as (near) white paper in {@link #checkModify}. */
    private static final int WHITE_LUMINANCE = 230;
    /** Spread between the largest and smallest RGB channel from which a pixel is coloured. */
    private static final int COLOURED_CHROMA = 40;

    /**
     * Marks a non-line pixel the fill has not reached yet; region indices start at 0, so none can
     * equal it.
     */
    private static final int UNLABELLED = Integer.MIN_VALUE;

    /**
     * A concurrent map, so a layer built on one thread can be read on another.
     */
    private static final Map<Long, Layer> LAYERS = new ConcurrentHashMap<>();
    /**
     * Handles start at 1, so 0 stays free to mean no layer.
     */
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private MapHandle() {
    }

    /**
     * Labels of one bitmap: labels[y * width + x] is the region index or LINE; bounds holds the
     * inclusive minX, minY, maxX, maxY of each region.
     */
    private static final class Layer {
        final int width;
        final int height;
        final int[] labels;
        final int[] bounds;

        Layer(int width, int height, int[] labels, int[] bounds) {
            this.width = width;
            this.height = height;
            this.labels = labels;
            this.bounds = bounds;
        }

        int regionAt(int x, int y) {
            if (x < 0 || y < 0 || x >= width || y >= height) {
                return LINE;
            }
            // Row-major order: (3, 2) in a 10-wide layer is labels[23].
            return labels[y * width + x];
        }
    }

    /**
     * Builds the layer of a bitmap and returns its handle (0 for a null, recycled or empty
     * bitmap). Safe to call off the main thread.
     */
    public static long createLayer(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return 0;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return 0;
        }
        int size = width * height;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] labels = new int[size];
        for (int i = 0; i < size; i++) {
            // Composing over white first makes transparent pixels read as paper. Fully transparent
            // black gives luminance 255, not 0.
            labels[i] = luminance(overWhite(pixels[i])) < LINE_LUMINANCE ? LINE : UNLABELLED;
        }
        // 4-connected flood fill; a pixel is labelled when pushed, so the stack never exceeds size.
        int[] stack = new int[size];
        // Four ints per region, doubled when full, so 16 regions fit before the first copy.
        int[] bounds = new int[64];
        int count = 0;
        for (int start = 0; start < size; start++) {
            if (labels[start] != UNLABELLED) {
                continue;
            }
            // Regions are numbered in scan order, so the first unlabelled pixel from the top-left
            // gets 0.
            int label = count++;
            // count is already one past label, so this checks for room for label's four slots.
            if (bounds.length < count * 4) {
                int[] grown = new int[bounds.length * 2];
                System.arraycopy(bounds, 0, grown, 0, bounds.length);
                bounds = grown;
            }
            int minX = width;
            int minY = height;
            int maxX = -1;
            int maxY = -1;
            int sp = 0;
            stack[sp++] = start;
            // Labelling on push keeps a pixel from being pushed twice.
            labels[start] = label;
            while (sp > 0) {
                int p = stack[--sp];
                // Index back to coordinates: p = 23 in a 10-wide bitmap is (3, 2).
                int px = p % width;
                int py = p / width;
                if (px < minX) minX = px;
                if (px > maxX) maxX = px;
                if (py < minY) minY = py;
                if (py > maxY) maxY = py;
                // The px checks keep a neighbour step from wrapping onto the end of the previous
                // row or the start of the next one.
                if (px > 0 && labels[p - 1] == UNLABELLED) {
                    labels[p - 1] = label;
                    stack[sp++] = p - 1;
                }
                if (px < width - 1 && labels[p + 1] == UNLABELLED) {
                    labels[p + 1] = label;
                    stack[sp++] = p + 1;
                }
                if (py > 0 && labels[p - width] == UNLABELLED) {
                    labels[p - width] = label;
                    stack[sp++] = p - width;
                }
                if (py < height - 1 && labels[p + width] == UNLABELLED) {
                    labels[p + width] = label;
                    stack[sp++] = p + width;
                }
            }
            // The bounds are inclusive, so a one-pixel region has minX == maxX.
            bounds[label * 4] = minX;
            bounds[label * 4 + 1] = minY;
            bounds[label * 4 + 2] = maxX;
            bounds[label * 4 + 3] = maxY;
        }
        // Handles are never reused. The layer stays in LAYERS until releaseNativeLayer, whatever
        // becomes of the bitmap.
        long handle = NEXT_HANDLE.getAndIncrement();
        LAYERS.put(handle, new Layer(width, height, labels, bounds));
        return handle;
    }

    /** Frees a layer; unknown handles and 0 are ignored. */
    public static void releaseNativeLayer(long layer) {
        // A handle used after release finds no layer, and every fill then changes nothing.
        LAYERS.remove(layer);
    }

    /**
     * The region index under (x, y), or LINE for a line pixel, a point outside the bitmap, or a
     * layer missing or of another size than the bitmap.
     */
    public static int regionAt(Bitmap bitmap, int x, int y, long layer) {
        Layer l = layerFor(bitmap, layer);
        return l == null ? LINE : l.regionAt(x, y);
    }

    /**
     * Sets rect to the bounding rect of the region under (x, y) (right and bottom exclusive, as
     * android.graphics.Rect); an empty rect and false when (x, y) is on no region.
     */
    public static boolean copyRect(long layer, int x, int y, Rect rect) {
        // Only the handle is looked up here; no bitmap size is checked.
        Layer l = layer == 0 ? null : LAYERS.get(layer);
        int region = l == null ? LINE : l.regionAt(x, y);
        // A negative label covers both line pixels and points outside the layer.
        if (region < 0) {
            rect.setEmpty();
            return false;
        }
        // +1 turns the inclusive max into Rect's exclusive right and bottom: columns 2..5 give
        // left 2, right 6, width 4.
        rect.set(l.bounds[region * 4], l.bounds[region * 4 + 1],
                l.bounds[region * 4 + 2] + 1, l.bounds[region * 4 + 3] + 1);
        return true;
    }

    /**
     * Writes a mask of the region under (x, y) into mask (same size as the layer): opaque black
     * on the region's pixels and transparent elsewhere; inverse swaps the two.
     */
    public static void setMask(Bitmap mask, int x, int y, long layer, boolean inverse) {
        // mask must be the layer's size, or nothing is written.
        Layer l = layerFor(mask, layer);
        if (l == null) {
            return;
        }
        int region = l.regionAt(x, y);
        int[] pixels = new int[l.labels.length];
        for (int i = 0; i < pixels.length; i++) {
            // Off any region no pixel is a member, so the mask comes out all transparent, or all
            // opaque black when inverse.
            boolean member = region >= 0 && l.labels[i] == region;
            // member != inverse acts as XOR: inverse flips every pixel.
            pixels[i] = member != inverse ? 0xFF000000 : 0;
        }
        mask.setPixels(pixels, 0, l.width, 0, 0, l.width, l.height);
    }

    /** True when every pixel of the region under (x, y) already has colour; false off regions. */
    public static boolean isRegionFilled(Bitmap bitmap, int x, int y, long layer, int color) {
        Layer l = layerFor(bitmap, layer);
        int region = l == null ? LINE : l.regionAt(x, y);
        if (region < 0) {
            return false;
        }
        // Only the region's bounding rect is read, not the whole bitmap.
        int left = l.bounds[region * 4];
        int top = l.bounds[region * 4 + 1];
        int w = l.bounds[region * 4 + 2] - left + 1;
        int h = l.bounds[region * 4 + 3] - top + 1;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, left, top, w, h);
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                // Other regions' pixels inside the rect are skipped. The match is exact, alpha
                // included.
                if (l.labels[(top + j) * l.width + left + i] == region && pixels[j * w + i] != color) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Fills the region under (x, y) with one colour. */
    public static void fillColor(Bitmap bitmap, int x, int y, long layer, int color) {
        fillRegion(bitmap, x, y, layer, (px, py) -> color);
    }

    /**
     * Fills the region under (x, y) with a two-colour gradient, as DrawGradual's shaders draw it
     * over the region's bounding rect: orientation 0 horizontal, 1 vertical (the start colour on
     * the line through the tap, the end colour at the farther rect edge on both sides), 2 radial
     * (start colour at the tap, end colour at the farthest rect corner). The position along the
     * gradient is clamped to the end colour for the rare pixels beyond that range.
     */
    public static void fillGridual(Bitmap bitmap, int x, int y, long layer, int orientation,
                                   int startColor, int endColor) {
        Rect rect = new Rect();
        // layerFor adds the bitmap size check that copyRect alone does not make.
        if (layerFor(bitmap, layer) == null || !copyRect(layer, x, y, rect)) {
            return;
        }
        final float range;
        if (orientation == 0) {
            // The range is the distance to the farther exclusive edge. With left 0, right 100 and
            // a tap at x 30 it is 70, so the last pixel, x 99, gets t = 69 / 70.
            range = Math.max(x - rect.left, rect.right - x);
        } else if (orientation == 1) {
            range = Math.max(y - rect.top, rect.bottom - y);
        } else {
            int centerX = (rect.right + rect.left) / 2;
            int centerY = (rect.bottom + rect.top) / 2;
            // The corner is taken on the far side of the centre from the tap.
            int farX = centerX - x > 0 ? rect.right : rect.left;
            int farY = centerY - y > 0 ? rect.bottom : rect.top;
            range = (float) Math.hypot(farX - x, farY - y);
        }
        fillRegion(bitmap, x, y, layer, (px, py) -> {
            float distance = orientation == 0 ? Math.abs(px - x)
                    : orientation == 1 ? Math.abs(py - y)
                    : (float) Math.hypot(px - x, py - y);
            // Guards a range of 0, as for radial on a one-pixel region; every pixel then takes the
            // start colour.
            float t = range <= 0 ? 0 : Math.min(1f, distance / range);
            return mix(startColor, endColor, t);
        });
    }

    /** Fills the region under (x, y) with the texture, tiled from the bitmap's origin. */
    public static void fillTexture(Bitmap bitmap, int x, int y, long layer, Bitmap texture) {
        if (texture == null || texture.isRecycled() || texture.getWidth() <= 0 || texture.getHeight() <= 0) {
            return;
        }
        int tw = texture.getWidth();
        int th = texture.getHeight();
        int[] tile = new int[tw * th];
        texture.getPixels(tile, 0, tw, 0, 0, tw, th);
        // Tiled from the bitmap origin, not the region: with a 16-wide tile, x 35 reads column 3.
        fillRegion(bitmap, x, y, layer, (px, py) -> tile[(py % th) * tw + px % tw]);
    }

    /**
     * A dot of the given radius at (x, y): only inside the region under (x, y) unless continuous.
     * color carries the dot's alpha (blended source-over). With apply false nothing is written.
     *
     * @return how many pixels change (or would change)
     */
    public static int fillCircle(Bitmap bitmap, int x, int y, long layer, int radius, int color,
                                 boolean continuous, boolean apply) {
        // A point outside the bitmap changes nothing, even when continuous.
        if (bitmap == null || x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return 0;
        }
        int region = continuous ? ANY_REGION : regionAt(bitmap, x, y, layer);
        // A zero-length segment is a disc. covered is null, so the dot blends every pixel it
        // reaches.
        return fillLine(bitmap, layer, region, x, y, x, y, radius, color, null, apply);
    }

    /**
     * Paints the segment (x0, y0)-(x1, y1) with round ends: every pixel whose centre lies within
     * radius + 0.5 of the segment, inside region (a region index, or ANY_REGION; LINE paints
     * nothing). color carries the alpha and is blended source-over. Pixels set in covered (size
     * width * height, may be null) are skipped and, when applied, painted pixels are set in it, so
     * a stroke blends each pixel once.
     *
     * @return how many pixels change (or would change)
     */
    public static int fillLine(Bitmap bitmap, long layer, int region, int x0, int y0, int x1, int y1,
                               int radius, int color, boolean[] covered, boolean apply) {
        if (bitmap == null || region == LINE) {
            return 0;
        }
        Layer l = null;
        // ANY_REGION needs no layer, so a continuous stroke paints even with handle 0 or a size
        // mismatch.
        if (region != ANY_REGION) {
            l = layerFor(bitmap, layer);
            if (l == null) {
                return 0;
            }
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A negative radius counts as 0, which paints just the centre pixel (reach 0.5).
        int r = Math.max(0, radius);
        // One pixel of margin, clamped to the bitmap, so a segment partly outside paints its
        // inside part.
        int left = Math.max(0, Math.min(x0, x1) - r - 1);
        int top = Math.max(0, Math.min(y0, y1) - r - 1);
        int right = Math.min(width - 1, Math.max(x0, x1) + r + 1);
        int bottom = Math.min(height - 1, Math.max(y0, y1) + r + 1);
        // The whole box lies outside the bitmap.
        if (left > right || top > bottom) {
            return 0;
        }
        int w = right - left + 1;
        int h = bottom - top + 1;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, left, top, w, h);
        float dx = x1 - x0;
        float dy = y1 - y0;
        float length2 = dx * dx + dy * dy;
        // Distances are measured from pixel centres. Radius 2 reaches 2.5, so offset (2, 1) at
        // about 2.24 is in and (2, 2) at about 2.83 is out.
        float reach2 = (r + 0.5f) * (r + 0.5f);
        int changed = 0;
        for (int j = 0; j < h; j++) {
            int py = top + j;
            for (int i = 0; i < w; i++) {
                int px = left + i;
                int index = py * width + px;
                // Indexed with the bitmap width, which equals the layer's whenever l is set.
                if (l != null && l.labels[index] != region) {
                    continue;
                }
                if (covered != null && covered[index]) {
                    continue;
                }
                // t projects the pixel onto the segment, and clamping it to 0..1 gives the round
                // ends.
                float t = length2 == 0 ? 0 : ((px - x0) * dx + (py - y0) * dy) / length2;
                t = Math.max(0f, Math.min(1f, t));
                float ex = px - (x0 + t * dx);
                float ey = py - (y0 + t * dy);
                if (ex * ex + ey * ey > reach2) {
                    continue;
                }
                int old = pixels[j * w + i];
                int now = blend(color, old);
                // Only pixels the blend actually alters count, so painting an opaque colour over
                // itself counts 0.
                if (now != old) {
                    changed++;
                }
                // A dry run leaves both the pixels and covered untouched.
                if (apply) {
                    pixels[j * w + i] = now;
                    // Marked even when the blend left the pixel as it was, so the stroke does not
                    // blend it again.
                    if (covered != null) {
                        covered[index] = true;
                    }
                }
            }
        }
        // Nothing is written back when no pixel changed.
        if (apply && changed > 0) {
            bitmap.setPixels(pixels, 0, w, left, top, w, h);
        }
        return changed;
    }

    /** Copies the pixels of src into dst (the overlapping part when their sizes differ). */
    public static void copy(Bitmap dst, Bitmap src) {
        if (dst == null || src == null) {
            return;
        }
        int w = Math.min(dst.getWidth(), src.getWidth());
        int h = Math.min(dst.getHeight(), src.getHeight());
        if (w <= 0 || h <= 0) {
            return;
        }
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        dst.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Whether a line-art picture (dark lines on white) has been coloured: true when some pixel is
     * clearly coloured (RGB spread above COLOURED_CHROMA), or is a flat area of grey that is
     * neither near-white nor line (an interior pixel equal to its four neighbours, which the
     * anti-aliased edges of lines are not). Fills darker than the line threshold are not seen.
     */
    public static boolean checkModify(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                // Judged over white, so a transparent pixel reads as paper.
                int c = overWhite(pixels[i]);
                int red = (c >> 16) & 0xFF;
                int green = (c >> 8) & 0xFF;
                int blue = c & 0xFF;
                int spread = Math.max(red, Math.max(green, blue)) - Math.min(red, Math.min(green, blue));
                if (spread > COLOURED_CHROMA) {
                    return true;
                }
                int lum = luminance(c);
                // Pixels on the bitmap's border are never tested for flatness, since they lack
                // four neighbours. The raw ARGB values, alpha included, must match.
                if (lum >= LINE_LUMINANCE && lum < WHITE_LUMINANCE
                        && x > 0 && y > 0 && x < width - 1 && y < height - 1
                        && pixels[i - 1] == pixels[i] && pixels[i + 1] == pixels[i]
                        && pixels[i - width] == pixels[i] && pixels[i + width] == pixels[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    private interface PixelRule {
        int colorAt(int x, int y);
    }

    /** Sets every pixel of the region under (x, y) to rule's colour; nothing off regions. */
    private static void fillRegion(Bitmap bitmap, int x, int y, long layer, PixelRule rule) {
        Layer l = layerFor(bitmap, layer);
        int region = l == null ? LINE : l.regionAt(x, y);
        if (region < 0) {
            return;
        }
        int left = l.bounds[region * 4];
        int top = l.bounds[region * 4 + 1];
        int w = l.bounds[region * 4 + 2] - left + 1;
        int h = l.bounds[region * 4 + 3] - top + 1;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, left, top, w, h);
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                if (l.labels[(top + j) * l.width + left + i] == region) {
                    pixels[j * w + i] = rule.colorAt(left + i, top + j);
                }
            }
        }
        // The whole rect is written back. Pixels of other regions go back exactly as they were
        // read.
        bitmap.setPixels(pixels, 0, w, left, top, w, h);
    }

    /** The layer of handle when it exists and matches the bitmap's size, else null. */
    private static Layer layerFor(Bitmap bitmap, long handle) {
        if (bitmap == null || handle == 0) {
            return null;
        }
        Layer l = LAYERS.get(handle);
        // The size check guards the labels indexing, which uses the bitmap's width.
        if (l == null || l.width != bitmap.getWidth() || l.height != bitmap.getHeight()) {
            return null;
        }
        return l;
    }

    /** The colour composed over opaque white. */
    private static int overWhite(int color) {
        int a = color >>> 24;
        if (a == 255) {
            return color;
        }
        // +127 rounds to the nearest. Alpha 0 gives white: (0 + 65025 + 127) / 255 = 255.
        int r = (((color >> 16) & 0xFF) * a + 255 * (255 - a) + 127) / 255;
        int g = (((color >> 8) & 0xFF) * a + 255 * (255 - a) + 127) / 255;
        int b = ((color & 0xFF) * a + 255 * (255 - a) + 127) / 255;
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static int luminance(int color) {
        // The weights add to 1000, so white gives 255 and pure red gives 76.
        return (((color >> 16) & 0xFF) * 299 + ((color >> 8) & 0xFF) * 587 + (color & 0xFF) * 114) / 1000;
    }

    /** Channel-wise linear mix of two colours, t = 0 gives from, t = 1 gives to. */
    private static int mix(int from, int to, float t) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            // Every channel mixes, alpha included. Halfway between 0 and 255 gives round(127.5) =
            // 128.
            result |= (Math.round(a + (b - a) * t) & 0xFF) << shift;
        }
        return result;
    }

    /** src drawn over dst (straight alpha, source-over). */
    private static int blend(int src, int dst) {
        int sa = src >>> 24;
        if (sa == 255) {
            return src;
        }
        // A fully transparent source leaves dst as it is, alpha and all.
        if (sa == 0) {
            return dst;
        }
        int da = dst >>> 24;
        // Output alpha scaled by 255 to keep the integer maths exact for opaque destinations.
        int outA255 = sa * 255 + da * (255 - sa);
        int result = ((outA255 + 127) / 255) << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            int sc = (src >> shift) & 0xFF;
            int dc = (dst >> shift) & 0xFF;
            // sa is at least 1 here, so outA255 is above 0. Half-opaque red over opaque white
            // gives green (8258175 + 32512) / 65025 = 127.
            int c = (sc * sa * 255 + dc * da * (255 - sa) + outA255 / 2) / outA255;
            result |= (c & 0xFF) << shift;
        }
        return result;
    }
}
