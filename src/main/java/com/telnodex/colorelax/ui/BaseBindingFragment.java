/*
 * Base fragment for data-binding screens, with RxFragment lifecycle support. In onCreate it opens
 * the private "CRLocal" SharedPreferences and an editor that subclasses can use. In onCreateView
 * it stores the subclass's binding before calling initView, so initView can use mDataBinding, and
 * then returns the binding's root view.
 */
package com.telnodex.colorelax.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 功能：databinding基础的fragment
 */
public abstract class BaseBindingFragment<DataBindingType extends ViewDataBinding> extends RxFragment {

    //其中的view
    protected DataBindingType mDataBinding;
    public SharedPreferences mySharedPreferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Needs an attached activity, because getActivity() is dereferenced here. The preferences
        // are opened before super.onCreate runs.
        mySharedPreferences = getActivity().getSharedPreferences("CRLocal", Activity.MODE_PRIVATE);
        editor = mySharedPreferences.edit();
        super.onCreate(savedInstanceState);
    }

    //创建View
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = onCreateDataBindingView(inflater, container, savedInstanceState);
        initView();
        return mDataBinding.getRoot();
    }

    //返回生成的DataBinding
    public abstract DataBindingType onCreateDataBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    //初始化View
    public abstract void initView();

}
