/*
 * Builds and shows the app's dialogs on an AlertDialogBuilder: a network-failure notice, a plain
 * message, a stack of banner images, and server-described alerts in cancelable and non-cancelable
 * forms. Each method attaches this package's small listener classes to buttons and cancel events.
 * Which listener a dialog gets decides whether closing it finishes the activity, only closes it,
 * or reports to an AlertCallback. Button labels are passed as resource path strings and styles as
 * names.
 */
package kr.co.selreren.common;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import kr.co.selreren.AppBase;
import kr.co.selreren.net.ImageLoader;
import kr.co.selreren.util.AppInfo;
import kr.co.selreren.vo.AlertVo;
import kr.co.selreren.vo.AppBanVo;
import kr.co.selreren.widget.AlertDialogBuilder;
import kr.co.selreren.widget.BaseWebView;

public class DialogHelper {
    public static void showNetFailDialog(Activity context) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.setTitleRes(AppBase.getResourceId("R.string.str_search_input_hit"));
        dialog.setMessageRes(AppBase.getResourceId("R.string.mh_msg_net_fail"));
        // OK and cancel both end in finishing the activity, so either way out of this notice
        // leaves the screen.
        dialog.setOkButton("R.string.mh_txt_btn_ok", "mh_btn_style_02", new BackPressCloseListener(dialog, context));
        dialog.setOnCancelListener(new FinishCancelListener(dialog, context));
        dialog.show();
    }

    public static void showMessageDialog(Activity context, String msg) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.setMessage(msg);
        dialog.setOkButton("R.string.mh_txt_btn_ok", "mh_btn_style_02", new DialogCloseListener(dialog));
        dialog.show();
    }

    /**
     * list must hold AppBanVo items. Each item becomes one image, which is clickable only when its
     * link is non-empty. flagKey is the preference key the checkbox listener writes.
     */
    public static void showBannerDialog(Activity context, String flagKey, ArrayList list) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        LinearLayout imgLayout = new LinearLayout(context);
        imgLayout.setOrientation(LinearLayout.VERTICAL);
        imgLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imgParam.topMargin = 10;
        for (int i = 0; i < list.size(); i++) {
            final AppBanVo vo = (AppBanVo) list.get(i);
            ImageView img = new ImageView(context);
            if (vo.getLink() != null && !vo.getLink().equals("")) {
                img.setOnClickListener(new BannerClickListener(vo, context));
            }
            imgLayout.addView(img, imgParam);
            // The image source is the item's txt value.
            ImageLoader.load(img, vo.getTxt());
            // With an empty list this line never runs, so no image layout is attached.
            dialog.setView(imgLayout);
        }
        dialog.setOkButton("R.string.mh_txt_btn_close", "mh_btn_style_02", new DialogCloseButtonListener(dialog));
        dialog.setOnCancelListener(new DialogCancelCloseListener(dialog));
        // Checking the box stores the device id under flagKey, and unchecking stores an empty
        // string.
        dialog.setOnCheckedChangeListener(new SaveCheckedListener(flagKey));
        dialog.show();
    }

    /**
     * None of the vo getters may return null, since title, type, ok and close are all compared
     * with equals. An empty ok or close hides that button. Type "image" loads the message as an
     * image URL fitted to 280dp, "web" loads it as a page URL, and anything else shows it as text.
     */
    public static void showAlertDialog(Activity context, AlertVo vo, final AlertCallback callback) {
        String title = vo.getTitle(), type = vo.getType(), ok = vo.getOk(), close = vo.getClose();

        final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        if (!title.equals("")) dialog.setTitle(title);

        if (type.equals("image")) {
            ImageView img = new ImageView(context);
            ImageLoader.loadFitWidth(img, vo.getMessage(), AppInfo.dpToPx(280.0F));
            dialog.setView(img);
        } else if (type.equals("web")) {
            BaseWebView web = new BaseWebView(context);
            web.loadUrl(vo.getMessage());
            dialog.setView(web);
        } else {
            dialog.setMessage(vo.getMessage());
        }
        if (!ok.equals("")) {
            dialog.setOkButton("R.string.mh_txt_btn_ok", "mh_btn_style_02", new OkButtonListener(dialog, callback));
        }
        if (!close.equals("")) {
            dialog.setCloseButton("R.string.mh_txt_btn_close", "mh_btn_style_02", new CloseButtonListener(dialog, callback));
        }

        // The callback then hears "ok" with a null dialog, "close" with the dialog, or "cancel"
        // with the dialog.
        dialog.setOnCancelListener(new CancelCallbackListener(callback, dialog));
        dialog.show();
    }

    /**
     * Same content rules as showAlertDialog, but the dialog is marked not cancelable and its
     * buttons use style 01 with the Style listener classes.
     */
    public static void showAlertDialogNotCancelable(Activity context, AlertVo vo, final AlertCallback callback) {
        String title = vo.getTitle(), type = vo.getType(), ok = vo.getOk(), close = vo.getClose();

        final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.setCancelable(false);
        if (!title.equals("")) dialog.setTitle(title);

        if (type.equals("image")) {
            ImageView img = new ImageView(context);
            ImageLoader.loadFitWidth(img, vo.getMessage(), AppInfo.dpToPx(280.0F));
            dialog.setView(img);
        } else if (type.equals("web")) {
            BaseWebView web = new BaseWebView(context);
            web.loadUrl(vo.getMessage());
            dialog.setView(web);
        } else {
            dialog.setMessage(vo.getMessage());
        }
        if (!ok.equals("")) {
            dialog.setOkButton("R.string.mh_txt_btn_ok", "mh_btn_style_01", new OkStyleButtonListener(dialog, callback));
        }
        if (!close.equals("")) {
            dialog.setCloseButton("R.string.mh_txt_btn_close", "mh_btn_style_01", new CloseStyleButtonListener(dialog, callback));
        }

        // 하단, 시스템 백버튼시 callback
        dialog.setOnCancelListener(new DismissCallbackListener(callback, dialog));
        dialog.show();
    }
}
