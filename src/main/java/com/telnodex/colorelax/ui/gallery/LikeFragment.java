/*
 * Shows the gallery through a WorkListAdapter built in initView. The adapter fetches each page
 * through the lambda given here and shows errors as short toasts. Passing null as the empty text
 * means an empty first page shows no message. A tap passes the work's imgId to a
 * GalleryMoreDiafrg, and coming back to the fragment reloads page 1.
 */
package com.telnodex.colorelax.ui.gallery;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telnodex.colorelax.Definition;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.FragmentLikeBinding;
import com.telnodex.colorelax.model.UserBean;
import com.telnodex.colorelax.network.NetWorkManager;
import com.telnodex.colorelax.ui.BaseBindingFragment;

/**
 * 画廊: the published works from getGalleryInfo, page by page as the list reaches its end; a tap
 * opens GalleryMoreDiafrg for the picture the work was coloured from.
 */
public class LikeFragment extends BaseBindingFragment<FragmentLikeBinding> {
    private WorkListAdapter mAdapter;

    @Override
    public FragmentLikeBinding onCreateDataBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_like, container, false);
    }

    @Override
    public void initView() {
        // The user is read on every request, so a login after initView applies to later pages;
        // with no user, the session and uid are sent as empty strings.
        mAdapter = new WorkListAdapter(mDataBinding.rvLike, page -> {
            UserBean user = Definition.USER_BEAN;
            return NetWorkManager.getInstance().getColorRelaxPhpNewNetApi()
                    .getGalleryInfo("weibo", String.valueOf(page), user == null ? "" : user.getSessionId(), user == null ? "" : user.getUid());
        }, text -> Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show(), null);
        mAdapter.setOnItemClickListener((position, data) -> {
            GalleryMoreDiafrg dialog = new GalleryMoreDiafrg();
            Bundle arguments = new Bundle();
            arguments.putString("imgId", String.valueOf(data.getImgId()));
            dialog.setArguments(arguments);
            // The host activity is cast to AppCompatActivity to reach its support fragment
            // manager.
            dialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "GalleryMoreDiafrg");
        });
    }

    //切回画廊时重新加载,新发布的作品排在最前
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mAdapter is null until initView. Page 1 loads even after the last page was reached, but
        // is skipped while another request is still running.
        if (!hidden && mAdapter != null) {
            mAdapter.loadPage(1);
        }
    }
}
