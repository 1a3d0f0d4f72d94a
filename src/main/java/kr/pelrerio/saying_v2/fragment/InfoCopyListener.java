/*
 * Click handler on the detail screen. It copies the current saying to the system clipboard as the
 * word, then "- source -" on the next line. It confirms the copy twice: once through the
 * fragment's messenger and once with a long Toast.
 */
package kr.pelrerio.saying_v2.fragment;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class InfoCopyListener implements View.OnClickListener {
	final SayingInfoFragment fragment;

	InfoCopyListener(SayingInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View view) {
		ClipboardManager clipboard = (ClipboardManager) fragment.activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(new StringBuilder(String.valueOf(
				fragment.saying.getPrb_word())).append("\n- ")
				.append(fragment.saying.getPrb_source()).append(" -").toString());
		fragment.getMessenger().showMessage("클립보드에 복사되었습니다.");
		Toast.makeText(fragment.activity, "클립보드에 복사되었습니다.", Toast.LENGTH_LONG)
				.show();
	}
}
