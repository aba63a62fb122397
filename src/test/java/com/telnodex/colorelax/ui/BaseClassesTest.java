/*
 * Checks the shared base classes through small concrete uses. A throwaway BaseAdapter subclass
 * runs with the RxJava computation scheduler replaced by a TestScheduler, showing item clicks are
 * limited to one per second of scheduler time. A PersonalInfoFragment shows a binding fragment's
 * view is its binding root. A GalleryMoreDiafrg shows a dialog fragment runs full screen, ignores
 * the back key, reports dismissal once and is tracked by AppHook while shown.
 */
package com.telnodex.colorelax.ui;

import static org.junit.Assert.*;

import android.databinding.*;
import android.view.*;
import android.widget.FrameLayout;
import com.telnodex.colorelax.*;
import com.telnodex.colorelax.ui.gallery.GalleryMoreDiafrg;
import com.telnodex.colorelax.ui.mine.PersonalInfoFragment;
import com.telnodex.colorelax.utils.AppHook;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** BaseAdapter, BaseBindingFragment and BaseDialogFragment as screens use them. */
@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

  @After
  public void tearDown() {
    // Restores the default scheduler handlers replaced in the throttle test.
    RxJavaPlugins.reset();
  }

  @Test
  public void baseAdapterTakesOneClickPerSecond() {
    var clock = new TestScheduler();
    // Handing out the TestScheduler for computation work puts the throttle's clock under the
    // test's control.
    RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    var adapter = new BaseAdapter<String>() {
      public ViewDataBinding onCreateDataBindingView(LayoutInflater i, ViewGroup p, int t) {
        return DataBindingUtil.inflate(i, R.layout.item_inspiration, p, false);
      }
      public void initView(ViewHolder h, int p, String d) {}
    };
    adapter.setData(List.of("a", "c"));
    var clicks = new ArrayList<>();
    adapter.setOnItemClickListener((p, d) -> clicks.add(p + d));
    var holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
    adapter.bindViewHolder(holder, 1);
    // Two clicks at the same scheduler time count once; after the clock moves one second the third
    // counts again, giving two calls with position 1 and data "c".
    holder.itemView.performClick();
    holder.itemView.performClick();
    clock.advanceTimeBy(1, TimeUnit.SECONDS);
    holder.itemView.performClick();
    TestSupport.idleUntil(() -> true);
    assertEquals(List.of("1c", "1c"), clicks);
  }

  @Test
  public void fragmentsShowBindingAndDialogsStayFullScreen() {
    var controller = Robolectric.buildActivity(BaseFullScreenActivity.class).setup();
    var activity = controller.get();
    var fragment = new PersonalInfoFragment();
    // commitNow attaches the fragment synchronously, so its view exists right afterwards.
    activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    assertSame(fragment.mDataBinding.getRoot(), fragment.getView());

    var more = new GalleryMoreDiafrg();
    var dismissed = new ArrayList<>();
    more.setOnDismiss(() -> dismissed.add(more));
    more.show(activity.getSupportFragmentManager(), "");
    TestSupport.idleUntil(() -> true);
    var dialog = more.getDialog();
    var attrs = dialog.getWindow().getAttributes();
    // MATCH_PARENT is -1 with all bits set, so the AND of width and height equals -1 only when
    // both are MATCH_PARENT.
    assertEquals(-1, attrs.width & attrs.height);
    assertNotEquals(0, attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    assertSame(more, AppHook.get().currentDialogFragment());
    // A full back-key press leaves the dialog showing, so back does not cancel it.
    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertTrue(dialog.isShowing());
    more.dismiss();
    TestSupport.idleUntil(() -> true);
    // Dismissal calls onDismiss exactly once and AppHook no longer reports the dialog fragment.
    assertEquals(List.of(more), dismissed);
    assertNull(AppHook.get().currentDialogFragment());
    controller.destroy();
  }
}
