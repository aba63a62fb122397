/*
 * Loads a paged list of works through WorkListAdapter, which is given the recycler view, a
 * function from page number to the request for that page, the callback that shows the empty text,
 * and that text. The request function reads Definition.USER_BEAN each time it runs, so a login
 * made while the screen is open is used for later pages. The empty text starts hidden, and only
 * showEmpty makes it visible.
 */
package com.telnodex.colorelax.ui.gallery.inspiration;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telnodex.colorelax.Definition;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ActivityInspirationBinding;
import com.telnodex.colorelax.model.UserBean;
import com.telnodex.colorelax.network.NetWorkManager;
import com.telnodex.colorelax.ui.BaseFullScreenActivity;
import com.telnodex.colorelax.ui.gallery.WorkListAdapter;

/**
 * 灵感: the works others coloured from the picture of extra "imgId", page by page as the list reaches
 * its end, or a text when there are none.
 */
public class InspirationActivity extends BaseFullScreenActivity {
    private ActivityInspirationBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspiration);
        mDataBinding.ivInspirationBack.setOnClickListener(v -> finish());
        mDataBinding.tvInspirationEmpty.setVisibility(View.GONE);
        String imgId = getIntent().getStringExtra("imgId");
        new WorkListAdapter(mDataBinding.rvInspiration, page -> {
            UserBean user = Definition.USER_BEAN;
            // A missing "imgId" extra is sent as an empty string, and so are the uid and session
            // id when nobody is logged in.
            return NetWorkManager.getInstance().getColorRelaxPhpNetApi()
                    .getInspiration("getWeiboList", "inspiration", user == null ? "" : user.getUid(), String.valueOf(page), "xiaomi",
                            user == null ? "" : user.getSessionId(), "1.0", "", imgId == null ? "" : imgId);
        }, this::showEmpty, getString(R.string.net_inspiration_empty));
    }

    /**
     * Once the text is shown, nothing in this activity hides it again.
     */
    private void showEmpty(String text) {
        mDataBinding.tvInspirationEmpty.setText(text);
        mDataBinding.tvInspirationEmpty.setVisibility(View.VISIBLE);
    }
}
