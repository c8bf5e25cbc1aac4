/*
 * Routes a dialog result to the callback registered for the child of the incoming tag, or stores
 * it as a PendingResult. The result is delivered only when the host fragment's phase is RESUMED
 * and a callback exists for that child. Otherwise it is stored in pendingResults, keyed by the
 * child tag. Of the fields, only dialogListeners carries @Parcelled.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import com.drabedex.android.app.FragmentInfo;
import com.drabedex.android.app.FragmentState;
import com.drabedex.utils.system.android.parcelable.BaseParcelable;
import com.drabedex.utils.system.android.parcelable.Parcelled;

import java.util.HashMap;
import java.util.Map;

public class DialogManagerImpl extends BaseParcelable implements DialogResultManager {

    private DialogTag tag;

    public static class PendingResult extends BaseParcelable {
        @Parcelled
        DialogTag dialogTag;
        @Parcelled
        Object result;
        @Parcelled
        Object extra;

        public PendingResult() {
        }

        public PendingResult(DialogTag dialogTag, Object result, Object extra) {
            this.dialogTag = dialogTag;
            this.result = result;
            this.extra = extra;
        }
    }

    private FragmentInfo host;

    @Parcelled
    private Map<DialogTag, DialogResultCallback> dialogListeners = new HashMap<DialogTag, DialogResultCallback>();

    /**
     * DialogTag equality uses only the name, so a newer result for a tag with the same name
     * replaces an older one.
     */
    protected Map<DialogTag, PendingResult> pendingResults = new HashMap<DialogTag, PendingResult>();

    public DialogManagerImpl() {
    }

    public DialogManagerImpl(FragmentInfo host, DialogTag tag) {
        this.host = host;
        this.tag = tag;
    }

    private void log(String msg) {
        StringBuilder sb = new StringBuilder();
        sb.append(tag.name + "[" + hashCode() + "] ");
        sb.append(msg);
    }

    @Override
    public final void onDialogResult(DialogTag dialogTag, Object result, Object extra) {
        // The passed tag must have a child: in a chain a:b, the child b is the lookup key. host
        // must also be set, through the two-argument constructor.
        DialogTag childTag = dialogTag.child;
        if (host.state.phase == FragmentState.Phase.RESUMED) {
            DialogResultCallback listener = dialogListeners.get(childTag);
            if (listener != null) {
                log("return result for dialog " + childTag.name);
                listener.onDialogResult(childTag, result, extra);
            } else {
                log("No dialogListener for dialog = " + childTag.name + " add result to pending");
                pendingResults.put(childTag, new PendingResult(childTag, result, extra));
            }
        } else {
            log("Fragment paused = " + childTag.name + " add result to pending");
            pendingResults.put(childTag, new PendingResult(childTag, result, extra));
        }
    }
}
