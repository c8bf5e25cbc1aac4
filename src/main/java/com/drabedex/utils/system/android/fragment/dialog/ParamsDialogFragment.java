/*
 * Base fragment that loads its Param from the arguments key ARG_FRAGMENT_PARAMS before
 * super.onCreate, leaving it null when the key is absent. It also carries a resultSent flag for
 * subclasses.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ParamsDialogFragment<Param, Result> extends DialogFragment {
    Param params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle b = getArguments();
        if(b != null && b.containsKey("ARG_FRAGMENT_PARAMS")) {
            params = (Param) b.get("ARG_FRAGMENT_PARAMS");
        }
        super.onCreate(savedInstanceState);
    }

    boolean resultSent;


}
