/*
 * Stacks a loading view, an error view and an optional success view in one FrameLayout and shows
 * at most one at a time. Each show method first hides all three, then makes its own view visible.
 * A click on the error view calls the reload listener when one is set. The loading and error views
 * are inflated from the same layout.
 */
package com.elvano.healthyarchives.com.jklc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.elvano.healthyarchives.R;

/**
 * 根据请求数据是否成功的状态情况，显示不同布局
 * 一共分三种状态的视图，即 加载中的加载视图，加载出错视图，加载成功视图
 * 
 */
public class StateLayout extends FrameLayout {
	/** 加载时的视图 */
	private View loadingView;
	/** 加载出错时的视图 */
	private View errorView;
	/** 加载成功时的视图 */
	private View successView;


	public StateLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StateLayout(Context context) {
		this(context, null);
	}

	public StateLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		// 加载时的默认视图
		loadingView =View.inflate(getContext(), R.layout.fragment_health_document, null);
		addView(loadingView);	
		// 加载出错时的默认视图
		errorView =View.inflate(getContext(), R.layout.fragment_health_document, null);
		addView(errorView);
		// 点击加载出错视图时重新加载
		errorView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onReloadBtnClick();
				}
			}
		});
		// Inflated views start visible, so hiding them here leaves nothing shown until a show
		// method is called.
		hideAllView();
	}

	/**
	 * 设置加载成功时的视图
	 * 
	 * @param successView  加载成功时的视图
	 */
	public void setSuccessView(View successView) {
		// 加载成功时的默认视图
		this.successView = successView;
		this.successView.setVisibility(View.INVISIBLE);
		// The view is added hidden and appears only after showSuccessView.
		addView(this.successView);
	}

	/**
	 * 显示加载视图
	 */
	public void showLoadingView() {
		hideAllView();
		loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏所有视图
	 */
	private void hideAllView() {
		loadingView.setVisibility(View.INVISIBLE);
		errorView.setVisibility(View.INVISIBLE);
		if (successView != null) {
			successView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 显示加载出错视图
	 */
	public void showErrorView() {
		hideAllView();
		errorView.setVisibility(View.VISIBLE);

	}

	/**
	 * 显示加载成功视图
	 */
	public void showSuccessView() {
		hideAllView();
		// Before setSuccessView is called, this leaves every view hidden.
		if (successView != null) {
			successView.setVisibility(View.VISIBLE);
		}
	}



	public interface OnReloadBtnClickListener {
		public void onReloadBtnClick();
	}

	OnReloadBtnClickListener listener;

	/**
	 * With a null listener, clicks on the error view do nothing.
	 */
	public void setOnReloadClickListener(OnReloadBtnClickListener listener) {
		this.listener = listener;
	}

}
