/*
 * Detail screen for one saying that manages its own lifecycle rather than extending BaseFragment.
 * onAttach keeps the activity, and onCreate builds an HttpManager wired to InfoResponseListener.
 * onCreateView inflates the layout. onActivityCreated then shows the loading view, loads the
 * typeface and requests saying 0. The reply fills saying, nextNumber and prevNumber, and
 * bindSaying then fills the views and attaches the button listeners, which reuse network and
 * createRequest for paging and zzim actions.
 */
package kr.pelrerio.saying_v2.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kr.co.selreren.activity.LoadingFragment;
import kr.co.selreren.common.SayingRequestFactory;
import kr.co.selreren.net.HttpCallback;
import kr.co.selreren.net.HttpManager;
import kr.co.selreren.net.HttpRequest;
import kr.pelrerio.saying_v2.R;
import kr.pelrerio.saying_v2.vo.SayingVo;

public class SayingInfoFragment extends LoadingFragment {

	HttpManager network;

	Activity activity;
	private View contentView;
	private Typeface typeface;

	SayingVo saying;

	/**
	 * Both are overwritten by each SAYING_INFO reply and stay 0 until the first reply arrives.
	 */
	int nextNumber = 0;
	int prevNumber = 0;

	public static SayingInfoFragment create(Bundle bundle) {

		SayingInfoFragment fragment = new SayingInfoFragment();
		fragment.setArguments(bundle);

		return fragment;

	}

	private void requestInfo() {
		// Id 0 is used for the first load; the prev and next buttons later pass the numbers taken
		// from the last reply.
		HttpRequest request = createRequest(0);
		network.execute(false, request);

	}

	/**
	 * Initialized when the fragment is constructed, so it already exists when onCreate hands it to
	 * the HttpManager.
	 */
	HttpCallback responseListener = new InfoResponseListener(this);

	final void bindSaying() {
		// A null saying leaves the views untouched, so the buttons have no listeners until a
		// saying has been parsed.
		if (saying != null) {

			TextView wordView = contentView
					.findViewById(R.id.tv_saying);
			wordView.setTypeface(typeface);
			wordView.setText(saying.getPrb_word());

			TextView sourceView = contentView
					.findViewById(R.id.tv_saying2);
			sourceView.setText("- " + saying.getPrb_source() + " -");

			View zzimButton = contentView.findViewById(R.id.iv_btn1);
			// New listeners are set on every bind. Each one reads fragment.saying when clicked, so
			// it acts on the latest saying.
			zzimButton.setOnClickListener(new ZzimClickListener(this));

			contentView.findViewById(R.id.iv_btn2).setOnClickListener(
					new InfoCopyListener(this));

			contentView.findViewById(R.id.iv_btn3).setOnClickListener(
					new InfoShareListener(this));

			contentView.findViewById(R.id.iv_btn4).setOnClickListener(
					new PrevClickListener(this));

			contentView.findViewById(R.id.iv_btn5).setOnClickListener(
					new NextClickListener(this));

		}
	}

	final void finishLoading() {

		try {

			hideLoading(true); // 화면 로딩 해제

		} catch (Exception e) {

			// ignored

		}

	}

	public HttpRequest createRequest(int prbId) {
		SayingRequestFactory factory = SayingRequestFactory.getInstance();

		return factory.sayingInfoRequest(prbId);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		showLoading(contentView); // 화면 로딩중 출력

		typeface = Typeface.createFromAsset(activity.getAssets(),
				"NanumPen.ttf.mp3");

		requestInfo();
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
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		contentView = inflater.inflate(R.layout.v_saying_info, null);

		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
