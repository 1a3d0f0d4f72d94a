/*
 * Dismisses the dialog, then finishes the activity. DialogHelper uses it for the OK button of the
 * network-failure dialog, so acknowledging that notice leaves the screen.
 */
package kr.co.selreren.common;

import android.app.Activity;
import android.view.View;

import kr.co.selreren.widget.AlertDialogBuilder;

class BackPressCloseListener implements View.OnClickListener {
    private final AlertDialogBuilder dialog;
    private final Activity context;

    BackPressCloseListener(AlertDialogBuilder dialog, Activity context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        context.finish();
    }
}
