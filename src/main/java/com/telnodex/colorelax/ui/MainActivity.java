/*
 * Keeps one fragment per tab in an array indexed like TAGS, alongside the tab views. showTab
 * changes which fragment is visible, hiding the others in one transaction and marking the matching
 * tab view selected. The open tab index is saved and restored across re-creation, and the
 * fragments are found again by tag, so a re-created screen neither adds them twice nor loses the
 * current tab.
 */
package com.telnodex.colorelax.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.TextView;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.ui.album.AlbumNewFragment;
import com.telnodex.colorelax.ui.gallery.LikeFragment;
import com.telnodex.colorelax.ui.mine.PersonalInfoFragment;

/**
 * 功能：启动页。Three tabs switch between home (AlbumNewFragment), gallery (LikeFragment) and mine
 * (PersonalInfoFragment); a tab's fragment is added when first shown, then kept and only hidden.
 */
public class MainActivity extends BaseFullScreenActivity {
    private static final String KEY_TAB = "tab";
    private static final String[] TAGS = {"home", "gallery", "mine"};
    /**
     * Slot i holds the fragment of TAGS[i]; it is null until that tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[TAGS.length];
    private TextView[] tabs;
    /**
     * -1 means no tab is shown yet, so the first showTab call from onCreate never returns early.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_main_home), findViewById(R.id.tv_main_gallery),
                findViewById(R.id.tv_main_mine)};
        FragmentManager fragmentManager = getFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            final int index = i;
            // index is copied into a final local so each lambda keeps its own tab number.
            tabs[i].setOnClickListener(v -> showTab(index));
            // After a re-creation the manager has brought the fragments back.
            fragments[i] = fragmentManager.findFragmentByTag(TAGS[i]);
        }
        // Without saved state tab 0 (home) opens; after re-creation the saved index, e.g. 2 for
        // mine, is shown, and currentTab is -1 again so it is not skipped.
        showTab(savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_TAB, 0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The value stored here is what onCreate reads back to pick the tab.
        outState.putInt(KEY_TAB, currentTab);
    }

    private void showTab(int index) {
        // Tapping the open tab does nothing, so no empty transaction is committed.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // The tag given with add is what findFragmentByTag looks up after re-creation.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_main_content, fragments[index], TAGS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commit schedules the transaction to run later on the main thread; the selection state
        // below is updated at once.
        transaction.commit();
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    /**
     * Index 1 gives gallery, 2 mine, and any other value home, matching the order of TAGS.
     */
    private static Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new LikeFragment();
            case 2:
                return new PersonalInfoFragment();
            default:
                return new AlbumNewFragment();
        }
    }
}
