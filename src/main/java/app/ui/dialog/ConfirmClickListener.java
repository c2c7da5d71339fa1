/*
 * On confirm, runs an agreement request. Whether the request fails or succeeds, it calls the
 * owner's onAgree and then dismisses the dialog, so a failed request still lets the user continue.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;
import app.request.AgreementRequest;

public class ConfirmClickListener implements View.OnClickListener {
    public final AgreementDialog owner;
    public ConfirmClickListener(AgreementDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        AgreementRequest task = new AgreementRequest(owner.context);
        // The callback is assigned before execute(), so the outcome of the request is always
        // handled.
        task.callback = new ResultCallback() {
            @Override
            public void onError() {
                owner.callback.onAgree();
                owner.dialog.dismiss();
            }

            @Override
            public void success() {
                owner.callback.onAgree();
                owner.dialog.dismiss();
            }
        };
        task.execute();
    }
}
