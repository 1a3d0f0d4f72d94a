/*
 * Plain holder for one saying row's two text views and three button images, filled in by
 * SayingListAdapter.
 */
package kr.pelrerio.saying_v2.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

	public TextView wordView;
	public TextView sourceView;
	public ImageView zzimButton;
	public ImageView copyButton;
	public ImageView shareButton;

}
