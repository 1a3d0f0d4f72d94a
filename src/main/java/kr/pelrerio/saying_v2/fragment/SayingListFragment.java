/*
 * Searchable, paged list of sayings built on BaseFragment. setupData selects the layout and
 * fetches the clipboard service. initViews wires the search button, the keyboard search action and
 * the reset button, adds an AppListView driven by SayingListAdapter, and then requests page 1.
 * Every list request carries the current keyword, so searches and resets set keyword first and
 * then call reload. For SAYING_LIST, onResponse fills the list; for ZZIM_ACT, it shows the msg.
 */
package kr.pelrerio.saying_v2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import kr.co.selreren.common.SayingRequestFactory;
import kr.co.selreren.net.HttpRequest;
import kr.co.selreren.net.JsonData;
import kr.co.selreren.widget.AppListView;
import kr.pelrerio.saying_v2.R;
import kr.pelrerio.saying_v2.vo.SayingVo;

public class SayingListFragment extends BaseFragment {

	EditText searchInput;
	ClipboardManager clipboard;
	/**
	 * createRequest reads this on every call, so it must be set before reload is called.
	 */
	String keyword = "";
	AppListView listView;

	public static SayingListFragment create(Bundle bundle) {

		SayingListFragment fragment = new SayingListFragment();
		fragment.setArguments(bundle);

		return fragment;

	}

	/**
	 * Passes false for the progress flag; by the time this runs, the loading view shown in
	 * onActivityCreated is already up.
	 */
	private void requestFirstPage() {
		// 맨 처음용
		request(false, createRequest(1));

	}

	@Override
	public void onResponse(HttpRequest httprequest) {

		JsonData json = new JsonData(httprequest.getResponse());

		if (httprequest.getId().equals("SAYING_LIST")) {

			// The total from tcnt is handed to the list before the page's items are added.
			int tcnt = json.getValueInt("tcnt");
			listView.setTotalSize(tcnt);

			listView.setData(json.getBeanList("listData", SayingVo.class));
			finishLoading();

		} else if (httprequest.getId().equals("ZZIM_ACT")) {

			getMessenger().showMessage(json.getValue("msg"));

		}

	}

	public HttpRequest createRequest(int page) {
		SayingRequestFactory factory = SayingRequestFactory.getInstance();

		return factory.sayingListRequest(keyword, page);
	}

	@Override
	protected void initViews(View view) {

		searchInput = view.findViewById(R.id.et_search);

		TextView searchButton = view.findViewById(R.id.iv_search);
		searchButton.setOnClickListener(new SearchClickListener(this));

		searchInput.setOnEditorActionListener(new SearchEditorListener(this));

		View reloadButton = view.findViewById(R.id.iv_btn_re);
		reloadButton.setOnClickListener(new ClearSearchListener(this));

		listView = new AppListView(activity, R.layout.v_saying_list_item);
		listView.initialize();
		listView.setAppListListener(new SayingListAdapter(this));
		((ViewGroup) view.findViewById(R.id.lay_contents)).addView(listView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));

		requestFirstPage();

	}

	public void reload(boolean progress) {
		// Clearing first removes the rows for the old keyword before page 1 for the new keyword
		// arrives.
		listView.clear(); // 리스트 초기화
		request(progress, createRequest(1));
	}

	@Override
	protected void setupData() {
		setLayoutId(R.layout.v_saying_list);
		clipboard = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);

	}

}
