/*
 * On cancel, reports event "cancel" with empty data to the callback, passing the builder's dialog.
 * It calls no dismiss, unlike the button listeners. showAlertDialog attaches it.
 */
package kr.co.selreren.common;

import android.content.DialogInterface;

import kr.co.selreren.widget.AlertDialogBuilder;

class CancelCallbackListener implements DialogInterface.OnCancelListener {
    private final AlertCallback callback;
    private final AlertDialogBuilder dialog;

    CancelCallbackListener(AlertCallback callback, AlertDialogBuilder dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    // 뒤로가기버튼, 팝업이 꺼지는 모든 이벤트 처리
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        callback.onResult(dialog.getDialog(), "cancel", "");
    }
}
