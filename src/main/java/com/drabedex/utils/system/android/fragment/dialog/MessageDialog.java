/*
 * Final message dialog fragment driven entirely by a Params object that ParamsDialogFragment
 * unpacks from its arguments. onCreate applies the cancelable flag after super.onCreate, because
 * params is loaded only there. onCreateDialog maps the other fields onto DrabedexDialogBuilder and
 * keeps the builder's defaults for empty strings. A confirm or cancel is sent at most once through
 * the activity's DialogManagerProvider, carrying the root of the fragment's DialogTag, the
 * confirmed flag, and the Params as the extra.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;
import com.drabedex.utils.system.android.parcelable.Parcelled;
import com.drabedex.view.DrabedexDialogBuilder;
import com.drabedex.view.OnConfirmListener;

public final class MessageDialog extends ParamsDialogFragment<MessageDialog.Params, Boolean> {
    public static class Params extends BaseParcelable {
        @Parcelled
        String title;
        @Parcelled
        String message;
        @Parcelled
        String positiveButtonText;
        @Parcelled
        String negativeButtonText;

        /**
         * Feeds DrabedexDialogBuilder.useThemeBackground below.
         */
        @Parcelled
        public boolean outsideCancelable = false;

        /**
         * Maps to the builder's negativeVisible; true shows the negative button.
         */
        @Parcelled
        boolean showNegativeButton = true;
        /**
         * Applied with setCancelable in onCreate.
         */
        @Parcelled
        boolean cancelable = true;
    }

    protected static String titleKey = "KEY_Title";
    protected static String messageKey = "KEY_Message";
    protected static String showNegativeButtonKey = "KEY_ShowNegativeButton";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the arguments lacked ARG_FRAGMENT_PARAMS, because params is then null.
        setCancelable(params.cancelable);
    }

    private DrabedexDialogBuilder dialogBuilder;

    @SuppressLint("NewApi")
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogBuilder = new DrabedexDialogBuilder(getActivity());
        dialogBuilder.negativeVisible = params.showNegativeButton;
        dialogBuilder.useThemeBackground = params.outsideCancelable;

        if (!TextUtils.isEmpty(params.positiveButtonText)) {
            dialogBuilder.positiveText = params.positiveButtonText;
        }
        if (!TextUtils.isEmpty(params.negativeButtonText)) {
            dialogBuilder.negativeText = params.negativeButtonText;
        }

        if (!TextUtils.isEmpty(params.title)) {
            dialogBuilder.setTitle(params.title);
        }

        if (!TextUtils.isEmpty(params.message)) {
            dialogBuilder.message = params.message;
        }


        dialogBuilder.confirmListener = new OnConfirmListener() {
            @Override
            public void onConfirmed(boolean confirmed) {
                // Viewed as the raw base type to reach its package fields resultSent and params.
                ParamsDialogFragment dialog = MessageDialog.this;
                boolean canSendResult = false;

                // The result is delivered once, and only while the host activity is still alive.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // isDestroyed needs API 17 (JELLY_BEAN_MR1), so older versions check only
                    // finishing and removal.
                    canSendResult = dialog.getActivity() != null && !dialog.getActivity().isFinishing()
                            && !dialog.getActivity().isDestroyed() && !dialog.isRemoving();
                } else {
                    canSendResult = dialog.getActivity() != null && !dialog.getActivity().isFinishing()
                            && !dialog.isRemoving();
                }

                if (canSendResult && !dialog.resultSent) {
                    if (!(dialog.getActivity() instanceof DialogManagerProvider)) {
                        throw new RuntimeException("Activity must implement DialogManagerProvider");
                    }
                    // Set before dispatch, so a second confirm on this instance sends nothing. The
                    // arguments must carry a DialogTag: for a chain a:b, the manager receives root
                    // a and looks up its child b.
                    dialog.resultSent = true;
                    ((DialogManagerProvider) dialog.getActivity()).getDialogManager()
                            .onDialogResult(DialogTag.fromFragment(dialog).root, confirmed, dialog.params);
                }
            }
        };
        return dialogBuilder.build(null);
    }

}
