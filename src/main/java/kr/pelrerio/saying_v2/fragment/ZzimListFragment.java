/*
 * Shows a paged AppListView inside lay_contents. setupData picks the layout and gets the
 * clipboard, and initViews builds the list and requests page 1. Each ZZIM_LIST answer sets the
 * total from tcnt, appends the listData rows and ends the loading state; later pages are requested
 * through SayingDetailFragment.loadPage.
 */
package kr.pelrerio.saying_v2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;

import kr.co.selreren.common.SayingRequestFactory;
import kr.co.selreren.net.HttpRequest;
import kr.co.selreren.net.JsonData;
import kr.co.selreren.widget.AppListView;
import kr.pelrerio.saying_v2.R;
import kr.pelrerio.saying_v2.vo.SayingVo;

/**
 * The sayings saved on this device, paged. SayingDetailFragment fills its rows.
 */
public class ZzimListFragment extends BaseFragment {

	ClipboardManager clipboard;
	AppListView listView;

	public static ZzimListFragment create(Bundle bundle) {

		ZzimListFragment fragment = new ZzimListFragment();
		fragment.setArguments(bundle);

		return fragment;

	}

	@Override
	public void onResponse(HttpRequest httprequest) {

		// JsonData reads a body that is not a JSON object as an empty object, so a bad answer
		// gives a total of 0 and no rows instead of an exception.
		JsonData json = new JsonData(httprequest.getResponse());

		// Only answers with this id are handled; any other id is ignored.
		if (httprequest.getId().equals("ZZIM_LIST")) {

			// The total is set before the rows are added, so the paging check for the newly drawn
			// last row sees the new count.
			listView.setTotalSize(json.getValueInt("tcnt"));
			listView.setData(json.getBeanList("listData", SayingVo.class));
			finishLoading();

		}

	}

	public HttpRequest createRequest(int page) {
		return SayingRequestFactory.getInstance().zzimListRequest(page);
	}

	@Override
	protected void initViews(View view) {

		listView = new AppListView(activity, R.layout.v_saying_list_item);
		listView.initialize();
		listView.setAppListListener(new SayingDetailFragment(this));
		((ViewGroup) view.findViewById(R.id.lay_contents)).addView(listView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));

		request(false, createRequest(1));

	}

	@Override
	protected void setupData() {
		setLayoutId(R.layout.v_zzim_list);
		clipboard = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
	}

}
