/*
 * Abstract fragment that ties a network manager to hooks in its subclasses, relying on the Android
 * lifecycle order. onAttach keeps the activity. onCreate builds an HttpManager with that activity,
 * routes its replies through ResponseForwarder to onResponse, and then calls setupData.
 * onCreateView inflates the layout chosen by setLayoutId. onActivityCreated shows the loading view
 * over that content and then calls initViews. Because onCreate runs before onCreateView reads
 * layoutId, subclasses must call setLayoutId from setupData.
 */
package kr.pelrerio.saying_v2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.selreren.activity.LoadingFragment;
import kr.co.selreren.net.HttpCallback;
import kr.co.selreren.net.HttpManager;
import kr.co.selreren.net.HttpRequest;

public abstract class BaseFragment extends LoadingFragment {

	private View contentView;

	private int layoutId;

	protected Activity activity;

	private HttpManager network;

	/**
	 * Built with this when the object is constructed, so every reply the HttpManager delivers
	 * reaches the subclass's onResponse.
	 */
	HttpCallback responseListener = new ResponseForwarder(this);

	protected void setLayoutId(int id) {
		layoutId = id;
	}

	protected abstract void setupData();

	protected abstract void initViews(View view);

	protected abstract void onResponse(HttpRequest request);

	/**
	 * progress is passed straight on to HttpManager.execute.
	 */
	protected void request(boolean progress, HttpRequest request) {

		network.execute(progress, request);

	}

	/**
	 * Any exception from hideLoading is swallowed, so a failure there stays silent.
	 */
	protected void finishLoading() {
		try {
			hideLoading(true);
		} catch (Exception e) {
			// ignored
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		showLoading(contentView);
		initViews(contentView);
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(this.activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		network = new HttpManager(activity);
		network.setCallback(responseListener);
		setupData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		contentView = inflater.inflate(layoutId, null);

		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
