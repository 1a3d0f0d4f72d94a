/*
 * Cancel handler for the network-failure dialog. It dismisses, then finishes the activity,
 * matching the OK button's BackPressCloseListener so both ways out behave the same.
 */
package kr.co.selreren.common;

import android.app.Activity;
import android.content.DialogInterface;

import kr.co.selreren.widget.AlertDialogBuilder;

class FinishCancelListener implements DialogInterface.OnCancelListener {
    private final AlertDialogBuilder dialog;
    private final Activity context;

    FinishCancelListener(AlertDialogBuilder dialog, Activity context) {
        this.dialog = dialog;
        this.context = context;
    }

    // 뒤로가기버튼, 팝업이 꺼지는 모든 이벤트 처리
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.dismiss();
        context.finish();
    }
}
