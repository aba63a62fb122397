/*
 * Registers with EventBus for the fragment's whole life, from onCreate to onDestroy, so it gets
 * local painting changes even while its view is gone. initView sets up a two-column grid and fills
 * it from the database. onResume refreshes the login area on every return, which is how the result
 * of a finished LoginActivity appears here. Change messages patch the list in place for copy and
 * delete, and reload everything for any other operation.
 */
package com.telnodex.colorelax.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnodex.colorelax.Definition;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.FragmentPersonalInfoBinding;
import com.telnodex.colorelax.model.Painting;
import com.telnodex.colorelax.model.PaintingLocal;
import com.telnodex.colorelax.ui.BaseBindingFragment;
import com.telnodex.colorelax.ui.album.PaintingListAdapter;
import com.telnodex.colorelax.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的。The login button while logged out, the user's name once logged in, and the user's
 * works (every saved PaintingLocal, newest first, list type -1) kept in step with copy, delete and
 * save.
 */
public class PersonalInfoFragment extends BaseBindingFragment<FragmentPersonalInfoBinding> {
    private PaintingListAdapter worksAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists; onLocalPaintingChanged guards against that gap.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public FragmentPersonalInfoBinding onCreateDataBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_personal_info, container, false);
    }

    @Override
    public void initView() {
        mDataBinding.tvPersonalLogin.setText(R.string.album_login);
        // The login screen returns no result; showUser picks up the new state on the next
        // onResume.
        mDataBinding.tvPersonalLogin.setOnClickListener(v -> LoginActivity.Companion.start(getActivity()));
        mDataBinding.rvPersonalWorks.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        worksAdapter = new PaintingListAdapter(-1);
        mDataBinding.rvPersonalWorks.setAdapter(worksAdapter);
        loadWorks();
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        if (Definition.USER_BEAN == null) {
            mDataBinding.tvPersonalLogin.setVisibility(View.VISIBLE);
            mDataBinding.tvPersonalName.setVisibility(View.GONE);
        } else {
            mDataBinding.tvPersonalLogin.setVisibility(View.GONE);
            mDataBinding.tvPersonalName.setVisibility(View.VISIBLE);
            mDataBinding.tvPersonalName.setText(Definition.USER_BEAN.getNickname());
        }
    }

    private void loadWorks() {
        List<Painting> works = new ArrayList<>();
        // Reads the PaintingLocal records ordered by lastmodifytime, descending, so the latest
        // edit comes first.
        for (PaintingLocal local : DataSupport.where().order("lastmodifytime desc").find(PaintingLocal.class)) {
            // A work started over (redraw) keeps its record but not its file until it is saved again.
            if (new File(local.getLocalPath()).exists()) {
                works.add(toPainting(local));
            }
        }
        worksAdapter.setData(works);
    }

    //作品列表显示保存的文件
    private static Painting toPainting(PaintingLocal local) {
        // Sets both img and fullimgLocal to the saved file, so the grid shows the user's own work
        // and DELETE can later match it by fullimgLocal.
        Painting painting = local.getPainting();
        painting.setImg(local.getLocalPath());
        painting.setFullimgLocal(local.getLocalPath());
        return painting;
    }

    //作品保存、复制或删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalPaintingChanged(PaintingLocal.LocalPaintingMessage message) {
        // Before the view exists there is no list to change; initView loads it.
        if (worksAdapter == null) {
            return;
        }
        // The list is edited at one position and the adapter is told that exact position, so only
        // that change is redrawn.
        List<Painting> works = worksAdapter.getData();
        String localPath = message.getPaintingLocal().getLocalPath();
        switch (message.getOperate()) {
            case COPY:
                // A copy is the newest work, so it goes to the top, which matches the descending
                // order used by loadWorks.
                works.add(0, toPainting(message.getPaintingLocal()));
                worksAdapter.notifyItemInserted(0);
                break;
            case DELETE:
                for (int i = 0; i < works.size(); i++) {
                    // Matches on the saved file path that toPainting stored in fullimgLocal. Only
                    // the first match is removed, and nothing happens if none matches.
                    if (localPath.equals(works.get(i).getFullimgLocal())) {
                        works.remove(i);
                        worksAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
                break;
            default:
                // A save or any other operation reloads the whole list, since a save can change a
                // work's order and whether its file exists.
                loadWorks();
                break;
        }
    }
}
