/*
 * Shows album types as cells with a rounded image and a name, and opens AlbumTypeActivity for the
 * tapped type. onCreateViewHolder stores the inflater, context and binding in adapter fields.
 * onBindViewHolder then fills the stored binding from the list entry and subscribes a throttled
 * click handler. The list is held by reference and changed only through setData, both addData
 * overloads, addDataByLocation and clear. Each of these posts the matching RecyclerView change
 * notice so rows stay in step with the list.
 */
package com.telnodex.colorelax.ui.album;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ItemAlbumTypeBinding;
import com.telnodex.colorelax.model.AblumBean;
import com.telnodex.colorelax.utils.GlideImgManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AlbumTypeAdapter extends RecyclerView.Adapter<AlbumTypeAdapter.ViewHolder> {
    /**
     * Binding from the latest onCreateViewHolder call; onBindViewHolder writes the image, name and
     * click handler into this binding.
     */
    private ItemAlbumTypeBinding mListBinding;
    private List<AblumBean.TypeinfoBean.TypelistBean> mList;
    /**
     * Context of the parent RecyclerView, taken on view creation and used later to start the
     * activity on a tap.
     */
    private Context mConText;
    private LayoutInflater mInflater;
    /**
     * Prefix joined by plain string concatenation to both image paths, e.g. prefix "B" and
     * typesimg "a.png" give "Ba.png".
     */
    private String baseUrl;

    public AlbumTypeAdapter(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mConText = parent.getContext();
        mInflater = LayoutInflater.from(mConText);
        mListBinding = DataBindingUtil.inflate(mInflater, R.layout.item_album_type, parent, false);
        return new ViewHolder(mListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Stops RecyclerView from reusing this holder for another position.
        holder.setIsRecyclable(false);
        AblumBean.TypeinfoBean.TypelistBean bean = mList.get(position);
        GlideImgManager.INSTANCE.loadRadiusImg(mListBinding.ivAlbumType, baseUrl + bean.getTypesimg());
        mListBinding.tvAlbumName.setText(bean.getTypename());
        // throttleFirst lets only the first tap in each 1000 ms window through. The empty error
        // consumer swallows any stream error so it is not rethrown.
        RxView.clicks(mListBinding.ivAlbumType)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Intent intent = new Intent(mConText, AlbumTypeActivity.class);
                        intent.putExtra("typeName", bean.getTypename());
                        intent.putExtra("type", bean.getTypeid());
                        // The "position" extra is always the constant 1. The "url" extra uses the
                        // typedimg path, not the typesimg path shown in the cell.
                        intent.putExtra("position", 1);
                        intent.putExtra("url", baseUrl + bean.getTypedimg());
                        mConText.startActivity(intent);
                    }
                }, e -> {
                });
    }

    @Override
    public int getItemCount() {

        // Yields 0 for a null or empty list, otherwise the list size.
        return mList == null || mList.size() <= 0 ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding mListBinding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mListBinding = binding;
        }
    }

    /**
     * Keeps the caller's list object itself, so later add and clear calls change that same list.
     */
    public void setData(List<AblumBean.TypeinfoBean.TypelistBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * With no list yet, the incoming list is adopted and the whole view refreshed. Otherwise it is
     * appended and only the new range is reported, e.g. 3 existing plus 2 new gives an insert at 3
     * of 2 items.
     */
    public void addData(List<AblumBean.TypeinfoBean.TypelistBean> mList) {
        if (this.mList == null) {
            this.mList = mList;
            notifyDataSetChanged();
        } else {
            int lastPos = this.mList.size();
            this.mList.addAll(mList);
            notifyItemRangeInserted(lastPos, mList.size());
        }
    }

    public void addData(AblumBean.TypeinfoBean.TypelistBean bean) {
        if (mList == null) {
            mList = new ArrayList<>();
            mList.add(bean);
            notifyDataSetChanged();
        } else {
            int lastPos = mList.size();
            mList.add(bean);
            notifyItemRangeInserted(lastPos, 1);
        }
    }

    /**
     * postion must lie in 0..size, or List.add throws IndexOutOfBoundsException. When no list
     * exists yet, postion is ignored and the bean becomes the only item.
     */
    public void addDataByLocation(AblumBean.TypeinfoBean.TypelistBean bean, int postion) {
        if (mList == null) {
            mList = new ArrayList<>();
            mList.add(bean);
            notifyDataSetChanged();
        } else {
            mList.add(postion, bean);
            notifyItemRangeInserted(postion, 1);
        }
    }

    /**
     * Always leaves an empty, non-null list, so later adds take the append path.
     */
    public void clear() {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        notifyDataSetChanged();
    }
}
