/*
 * Checks a few Utils helpers on fixed inputs, and checks that four Glide helpers load the app icon
 * into image views with their effects: gray for one and rounded corners for two. The loads run on
 * 100x100 views and are polled until every view has a drawable, and Glide is torn down after each
 * test.
 */
package com.telnodex.colorelax.utils;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.telnodex.colorelax.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Utils' rules and the Glide helpers' loads. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
  final int icon = R.mipmap.icon_app;

  @After
  public void tearDown() {
    Glide.tearDown();
  }

  @Test
  public void utilsFollowComments() {
    // An empty string counts as numeric.
    assertTrue(Utils.isNumeric(""));
    assertFalse(Utils.isNumeric("12a3"));
    // Five digits give two characters, so the leftover digit adds nothing.
    assertEquals("AB", Utils.hexStr2Str("41425"));
    // Alpha comes first, then red, green and blue in decimal: 0xFF, 0x10, 0x20 and 0x30 are 255,
    // 16, 32 and 48.
    assertEquals("255, 16, 32, 48", Utils.printColor(0xFF102030));
    assertEquals(255, Utils.getAlpha(Color.BLUE));
  }

  @Test
  public void glideHelpersLoadWithTheirEffects() {
    var ctx = RuntimeEnvironment.getApplication();
    ImageView gray = view(), ad = view(), radius = view(), plain = view();
    GlideImgManager.INSTANCE.grayscale(ctx, icon, gray);
    new GlideImageLoaderAd().displayImage(ctx, icon, ad);
    GlideImgManager.INSTANCE.loadRadiusImg(radius, icon);
    GlideImgManager.INSTANCE.loadImg(plain, icon);
    TestSupport.idleUntil(() -> gray.getDrawable() != null && ad.getDrawable() != null
        && radius.getDrawable() != null && plain.getDrawable() != null);
    int g = pixel(gray, 20, 20);
    // A gray pixel has equal red and blue.
    assertEquals(Color.red(g), Color.blue(g));
    for (var rounded : new ImageView[] {ad, radius}) {
      // The centre stays opaque while the corner is mostly transparent, which shows the corners
      // were cut round.
      assertEquals(255, Color.alpha(pixel(rounded, 50, 50)));
      assertTrue(Color.alpha(pixel(rounded, 0, 0)) < 128);
    }
  }

  static ImageView view() {
    var view = new ImageView(RuntimeEnvironment.getApplication());
    // Fixed 100x100 layout params give the loads a known size, so the checks can use (50, 50) near
    // the centre and (0, 0) as a corner.
    view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
    return view;
  }

  static int pixel(ImageView view, int x, int y) {
    return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
  }
}
