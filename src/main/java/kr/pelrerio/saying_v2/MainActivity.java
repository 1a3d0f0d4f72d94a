package kr.pelrerio.saying_v2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import kr.pelrerio.saying_v2.fragment.FragmentFactory;

/**
 * The start: shows FragmentFactory's screen for the launching intent's extras ("today" when they
 * name no frag), and the menu's buttons replace it with their own frag's screen.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.btn_today).setOnClickListener(this);
		findViewById(R.id.btn_list).setOnClickListener(this);
		findViewById(R.id.btn_zzim).setOnClickListener(this);

		// The launching extras are kept, and "frag" is added only when they lack it.
		Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
		if (!bundle.containsKey("frag")) {
			bundle.putString("frag", "today");
		}
		show(bundle);
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		// Each menu button's tag is the frag name it shows.
		bundle.putString("frag", (String) view.getTag());
		show(bundle);
	}

	private void show(Bundle bundle) {
		// Replace leaves only one screen in the container at a time.
		getFragmentManager().beginTransaction()
				.replace(R.id.container, FragmentFactory.create(bundle)).commit();
	}

}
