/*
 * Chooses a screen's fragment from the bundle's "frag" string: "today", "zzim" and "list" map to
 * their own fragments, and any other value maps to WebFragment.
 */
package kr.pelrerio.saying_v2.fragment;

import android.os.Bundle;

import kr.co.selreren.activity.LoadingFragment;

public class FragmentFactory {

	public static LoadingFragment create(Bundle bundle) {

		LoadingFragment fragment = null;

		// If the bundle has no "frag" entry, this yields null and the equals call below throws
		// NullPointerException.
		String frag = bundle.getString("frag");

		if (frag.equals("today")) {

			fragment = SayingInfoFragment.create(bundle);

		} else if (frag.equals("zzim")) {

			fragment = ZzimListFragment.create(bundle);

		} else if (frag.equals("list")) {

			fragment = SayingListFragment.create(bundle);

		} else {

			// any other value ("good" included) opens the web page
			fragment = WebFragment.create(bundle);

		}

		return fragment;

	}

}
