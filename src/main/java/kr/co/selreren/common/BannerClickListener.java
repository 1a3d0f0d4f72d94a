/*
 * Opens a banner's link when its view is clicked: the click starts an ACTION_VIEW intent for the
 * banner's link from the activity given at construction, and the system picks what handles it.
 */
package kr.co.selreren.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kr.co.selreren.vo.AppBanVo;

class BannerClickListener implements View.OnClickListener {
    private final AppBanVo vo;
    private final Activity context;

    BannerClickListener(AppBanVo vo, Activity context) {
        this.vo = vo;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(vo.getLink())));
    }
}
