/*
 * Builds a title-less Dialog whose vertical layout holds, in order, a title, a message, a slot for
 * a custom view, a check box and a row of buttons. Every part except the button row starts hidden
 * and appears only when its setter is called, so unused parts take no space. Buttons are created
 * when their setter is called and are added to the row in call order, each taking an equal share
 * of the width. Call the setters before show; show, dismiss and getDialog all work on the same
 * Dialog.
 */
package kr.co.selreren.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.selreren.AppBase;

/**
 * A dialog of title, message or view, an optional check box and ok and close buttons. Button
 * texts are resource paths ("R.string.x") and their looks style names, both resolved by AppBase.
 */
public class AlertDialogBuilder {
    private final Activity context;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentView;
    private final CheckBox checkBox;
    private final LinearLayout buttons;

    public AlertDialogBuilder(Activity context) {
        this.context = context;
        dialog = new Dialog(context);
        // The window title is turned off because titleView serves as the title line; this must
        // come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated, so a density of 2.0 gives 32 pixels of padding on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        titleView = addHidden(layout, new TextView(context));
        titleView.setTextSize(20);
        messageView = addHidden(layout, new TextView(context));
        contentView = addHidden(layout, new FrameLayout(context));
        checkBox = addHidden(layout, new CheckBox(context));
        checkBox.setText("다시 보지 않기");
        buttons = new LinearLayout(context);
        layout.addView(buttons);
        dialog.setContentView(layout);
    }

    /**
     * Adds the view already GONE and returns it with its own type, so the constructor can add it
     * and keep a typed reference in one step.
     */
    private static <T extends View> T addHidden(LinearLayout layout, T view) {
        view.setVisibility(View.GONE);
        layout.addView(view);
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setTitleRes(int resId) {
        setTitle(context.getString(resId));
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setMessageRes(int resId) {
        setMessage(context.getString(resId));
    }

    public void setView(View view) {
        // Any earlier view is removed first, so a second call replaces the content instead of
        // stacking it.
        contentView.removeAllViews();
        contentView.addView(view);
        contentView.setVisibility(View.VISIBLE);
    }

    public void setOkButton(String resPath, String styleName, View.OnClickListener listener) {
        addButton(resPath, styleName, listener);
    }

    public void setCloseButton(String resPath, String styleName, View.OnClickListener listener) {
        // Like setOkButton, this adds a button in the same way, so a button's place in the row
        // depends only on which setter was called first.
        addButton(resPath, styleName, listener);
    }

    private void addButton(String resPath, String styleName, View.OnClickListener listener) {
        // The style is looked up by name through AppBase and passed as the default style resource,
        // and the text comes from the resource path, so both depend on AppBase being able to
        // resolve them.
        Button button = new Button(context, null, 0, AppBase.getInstance().getResourceIdByName("style", styleName));
        button.setText(AppBase.getResourceId(resPath));
        button.setOnClickListener(listener);
        // A width of 0 with weight 1 splits the row evenly, so two buttons each take half.
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
        // The check box becomes visible only when a listener is set for it.
        checkBox.setVisibility(View.VISIBLE);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
