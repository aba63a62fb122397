/*
 * Exercises the generated data-binding mapper and several generated bindings on real inflated
 * layouts. The first test reads the mapper's key table by reflection and checks every layout in
 * it. Each layout's tag must map back to its id, the binding class name must follow from the tag,
 * and every public View field must be bound. The other tests set observable or plain values and
 * check the views once bindings have run, and check that item clicks reach the adapters'
 * listeners.
 */
package com.telnodex.colorelax.databinding;

import static org.junit.Assert.*;

import android.databinding.*;
import android.view.*;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.telnodex.colorelax.*;
import com.telnodex.colorelax.model.ColorElement;
import com.telnodex.colorelax.ui.draw.ColorSchemeAdapter;
import com.telnodex.colorelax.ui.share.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** DataBinderMapperImpl through DataBindingUtil, and the first commit's bindings. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  final android.content.Context ctx = RuntimeEnvironment.getApplication();
  final LayoutInflater inflater = LayoutInflater.from(ctx);

  @After
  public void tearDown() {
    // Glide keeps a process-wide instance; tearing it down after each test keeps one test's loads
    // out of the next.
    Glide.tearDown();
  }

  @Test
  public void mapperBindsEveryLayoutAndRejectsBadTags() throws Exception {
    // sKeys sits in the generated lookup class and is read by reflection; its values are the
    // layout ids the mapper knows, 24 of them.
    var keys = Class.forName("com.telnodex.colorelax.DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
    keys.setAccessible(true);
    var layouts = ((Map<?, Integer>) keys.get(null)).values();
    assertEquals(24, layouts.size());
    var mapper = new DataBinderMapperImpl();
    for (int id : layouts) {
      // The root of each generated layout carries a tag such as "layout/item_banner_0", which
      // getLayoutId turns back into the id.
      var tag = (String) inflater.inflate(id, null).getTag();
      assertEquals(id, mapper.getLayoutId(tag));
      ViewDataBinding b = DataBindingUtil.inflate(inflater, id, null, false);
      // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, then drops
      // underscores. For example, "layout/item_banner_0" gives "itembanner", so the class must be
      // ItemBannerBindingImpl, compared case-insensitively.
      assertEquals(tag.substring(7, tag.length() - 2).replace("_", "") + "bindingimpl",
          b.getClass().getSimpleName().toLowerCase());
      for (var f : b.getClass().getFields()) {
        // Every public field whose type is a View must be non-null after inflation.
        assertTrue(!View.class.isAssignableFrom(f.getType()) || f.get(b) != null);
      }
    }
    // A view without a tag fails with a RuntimeException carrying this message; a tag belonging to
    // another layout than the requested id fails with IllegalArgumentException.
    var plain = new View(ctx);
    assertEquals("view must have a tag", assertThrows(RuntimeException.class,
        () -> mapper.getDataBinder(null, plain, R.layout.item_color)).getMessage());
    plain.setTag("layout/item_banner_0");
    assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, plain, R.layout.item_color));
    // BR id 7 names the selectedIndex variable, while 14 maps to no name and gives null.
    assertEquals("selectedIndex", mapper.convertBrIdToString(7));
    assertNull(mapper.convertBrIdToString(14));
  }

  @Test
  public void reportShowsOnlySelectedIndicator() {
    var b = ActivityReportBinding.inflate(inflater);
    // The binding observes the ObservableInt, so later set calls rebind without calling the setter
    // again.
    var index = new ObservableInt(2);
    b.setSelectedIndex(index);
    var rows = List.of(b.rlReportPolitics, b.rlReportSalacity, b.rlReportFake, b.rlReportAbuse, b.rlReportBtr, b.rlReportOther);
    for (int selected : new int[] {2, 5}) {
      index.set(selected);
      // A condition that is already true makes idleUntil run exactly one looper pass, which
      // applies the pending rebind before the rows are read.
      TestSupport.idleUntil(() -> true);
      for (int i = 0; i < 6; i++) {
        // Child 1 of each row is its indicator; only the row at the selected index shows it, e.g.
        // with 5 only rlReportOther.
        assertEquals(i == selected, rows.get(i).getChildAt(1).getVisibility() == View.VISIBLE);
      }
    }
  }

  @Test
  public void itemBindingsShowItemsAndForwardClicks() {
    var clicked = new ArrayList<>();
    var palettes = ColorElement.ElementFactory.INSTANCE.generatePalettes(ctx);
    // generatePalettes caches its result: a second call returns the same map.
    assertSame(palettes, ColorElement.ElementFactory.INSTANCE.generatePalettes(ctx));
    var scheme = palettes.get(ColorElement.KEY_PURE).getChildren().get(0);
    var schemes = new ColorSchemeAdapter(ctx, (v, s) -> clicked.add(s));
    schemes.items.addAll(List.of(scheme));
    ItemColorSchemeBinding sb = bind(schemes, 0);
    assertEquals(scheme.getName(), sb.textView2.getText().toString());
    // A click on the item root passes the scheme to the listener; the filter click below adds the
    // second entry.
    sb.getRoot().performClick();

    ItemColorTypeBinding tb = DataBindingUtil.inflate(inflater, R.layout.item_color_type, null, false);
    tb.setElement(palettes.get(ColorElement.KEY_TEXTURE));
    // No looper pass is needed here because executePendingBindings applies the element at once.
    tb.executePendingBindings();
    assertEquals(tb.getElement().getText(), tb.textView.getText().toString());

    var filters = FilterActivity.Companion.getFILTERS();
    ItemFilterListBinding lb = bind(new FilterAdapter(filters, (v, f) -> clicked.add(f)), 1);
    assertEquals(ctx.getString(filters.get(1).getTitle()), lb.textView3.getText().toString());
    ((View) lb.imageView2.getParent()).performClick();
    assertEquals(List.of(scheme, filters.get(1)), clicked);
  }

  <B extends ViewDataBinding> B bind(RecyclerView.Adapter adapter, int position) {
    // The FrameLayout only serves as parent for layout params; the item root must be a binding
    // root or getBinding returns null.
    var holder = adapter.createViewHolder(new FrameLayout(ctx), 0);
    adapter.bindViewHolder(holder, position);
    return DataBindingUtil.getBinding(holder.itemView);
  }
}
