/*
 * Generic RecyclerView adapter over a List<T>. A subclass supplies the data-binding view through
 * onCreateDataBindingView and the per-row setup through initView. The base class wraps the binding
 * in a ViewHolder, attaches a throttled click that forwards to the listener, and flushes pending
 * bindings after each bind. The setters store the caller's list itself rather than a copy, so
 * addData and clear later change that same list.
 */
package com.telnodex.colorelax.ui;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能：adapter的基类
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    //数据源
    protected List<T> mData;
    //上下文
    protected Context mContext;
    //布局填充器
    protected LayoutInflater mInflater;
    //点击事件监听
    protected BaseAdapter.OnItemClickListener<T> mOnItemClickListener;

    /**
     * Returns the same list that getData() returns.
     */
    public List<T> getmData() {
        return mData;
    }

    //创建viewHolder
    @NonNull
    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                       int viewType) {
        //获得上下文
        mContext = parent.getContext();
        // The context and inflater are taken again from the parent each time a holder is created.
        mInflater = LayoutInflater.from(mContext);
        return new BaseAdapter.ViewHolder(onCreateDataBindingView(mInflater,parent,viewType));
    }

    //子类需要实现自身视图的创建
    public abstract ViewDataBinding onCreateDataBindingView(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType);

    //绑定视图以及数据
    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.ViewHolder holder, final int position) {
        //找到需要进行绑定的数据
        final T data = mData.get(position);
        //子类需要实现自身视图的初始化
        initView(holder, position, data);
        // Only the first click in each 1000 ms window reaches the listener, and later clicks
        // inside that window are dropped. Position and data are captured when the row is bound.
        // Errors go to an empty handler, so they never reach the caller.
        RxView.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The listener field is read when the click happens, so a listener set
                        // after binding still receives clicks.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position, data);
                        }
                    }
                }, throwable -> {});
        //立即执行待处理的绑定
        holder.dataBinding.executePendingBindings();
    }

    //子类需要实现自身视图的初始化
    public abstract void initView(BaseAdapter.ViewHolder viewHolderm, final int position, final T data);


    //返回条目个数
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    //设置数据，并更新界面
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    //获得数据
    public List<T> getData() {
        return mData;
    }
    //获取初始数据,但不进行界面刷新
    public void setDataNoChanged(List<T> data){
        // The views are not notified, so they show the new list only after a later notify call or
        // rebind.
        mData = data;
    }

    //改变指定数据
    public void changeItemData(T data,int position){
        // Needs a non-null list and a position from 0 to size-1. Otherwise List.set throws.
        mData.set(position,data);
        notifyItemChanged(position);
    }

    //获取指定数据
    public T getData(int position) {
        // Returns null when the list is null or the position is at or beyond the end.
        if (mData != null) {
            if (position < mData.size()) {
                return mData.get(position);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    //增加集合数据
    public void addData(List<T> data) {
        //如果原数据源是空
        if (mData == null) {
            //另原数据源等于新数据源 并刷新界面
            mData = data;
            // The caller's list becomes the data source, so later additions change that list.
            notifyDataSetChanged();
        } else {
            int start = mData.size();
            //加入新数据源 并刷新界面
            mData.addAll(data);
            // Example: with 5 existing items, adding 3 gives start 5, and the rows at positions 5
            // to 7 are announced as inserted.
            notifyItemRangeInserted(start, data.size());
        }
    }

    //增加数据
    public void addData(T data) {
        //如果原数据源是空
        if (mData == null) {
            //新建数据源 加入新数据源 并刷新界面
            mData = new ArrayList<>();
            mData.add(data);
            notifyDataSetChanged();
        } else {
            int start = mData.size();
            //加入新数据源 并刷新界面
            mData.add(data);
            // Only the single new row at the old size is announced, for example position 4 when
            // there were 4 items.
            notifyItemRangeInserted(start, 1);
        }
    }

    //清除当前数据源中的数据
    public void clear(){
        //如果原数据源是空
        if (mData == null) {
            //新建数据源
            mData = new ArrayList<>();
        } else {
            // Empties the current list object, which may be a list the caller passed in.
            mData.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(BaseAdapter.OnItemClickListener<T> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The binding is kept so that onBindViewHolder can call executePendingBindings.
         */
        ViewDataBinding dataBinding;

        public ViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            dataBinding = viewDataBinding;
        }
    }

    public  interface OnItemClickListener<T> { void onItemClick(int position, T data);}

}
