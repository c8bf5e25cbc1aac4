/*
 * Shows a license agreement dialog whose text is the asset named EULA, read through AssetReader
 * and rendered as HTML. Whether it was already accepted comes from a StartupChecker that a
 * subclass supplies. The host activity must implement DialogResultListener, which onAttach
 * enforces. Before acceptance, confirming stores true under the checker's key in its preferences,
 * declining finishes the activity, and both outcomes are reported to the listener. After
 * acceptance the dialog only shows the text: the positive button reads close, the negative button
 * is hidden, and confirming does nothing.
 */
package com.drabedex.utils.system.android.eula;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;

import com.drabedex.utils.system.android.AssetReader;
import com.drabedex.utils.system.android.fragment.dialog.DialogResultListener;
import com.drabedex.view.DrabedexDialogBuilder;
import com.drabedex.view.OnConfirmListener;

abstract public class EulaDialog extends DialogFragment {
    private DialogResultListener listener;

    private final String eulaTag = "EULA";
    private StartupChecker checker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fetched before the dialog is built because onCreateDialog and the confirm callback both
        // call it without a null check.
        checker = getStartupChecker();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (DialogResultListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnDialogPositiveResultListener for dialog tag: " + getTag());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogBuilder = new DrabedexDialogBuilder(getActivity());
        dialogBuilder.setTitle(eulaTag);
        dialogBuilder.message = Html.fromHtml(AssetReader.readAsset(eulaTag, getActivity()).toString());
        dialogBuilder.useThemeBackground = true;
        String positiveText = getString(com.drabedex.resources.R.string.btnEulaAccept);
        if (checker.isAccepted((Activity) getActivity()))
            positiveText = getString(com.drabedex.resources.R.string.btnEulaClose);
        dialogBuilder.positiveText = positiveText;
        dialogBuilder.confirmListener = new OnConfirmListener() {
            @Override
            public void onConfirmed(boolean confirmed) {
                boolean is_ok = false;

                // Activity.isDestroyed exists only from API 17, so older versions check
                // isFinishing alone.
                if (Build.VERSION.SDK_INT >= 17) {
                    is_ok = getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
                } else {
                    is_ok = getActivity() != null && !getActivity().isFinishing();
                }

                // Rechecking acceptance means a dialog opened after acceptance neither writes the
                // flag nor notifies the listener.
                if (is_ok && !checker.isAccepted((Activity) getActivity())) {
                    if (confirmed)
                        checker.getPreferences(getActivity()).edit().putBoolean(checker.getKey(), true).commit();
                    else
                        getActivity().finish();
                    listener.onResult(confirmed, EulaDialog.this);
                }
            }
        };

        if (checker.isAccepted((Activity) getActivity()))
            dialogBuilder.negativeVisible = false;

        return dialogBuilder.build(null);
    }

    private DrabedexDialogBuilder dialogBuilder;

    public abstract StartupChecker getStartupChecker();
}
