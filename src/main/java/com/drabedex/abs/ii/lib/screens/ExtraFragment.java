/*
 * Shows an empty screen. On creation it sets the host activity's title from a localized string,
 * and its view is a bare FrameLayout with no children.
 */
package com.drabedex.abs.ii.lib.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.fragment.base.BaseFragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;

/**
 * Screen of mode 32, the hidden drawer section. Like the other sections it takes its drawer
 * item's title; its page is empty.
 */
public final class ExtraFragment extends BaseFragment
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The title is set in onCreate, not onCreateView, so it changes once per fragment creation
        // rather than on every view rebuild.
        getActivity().setTitle(LocalizedStrings.getString(ResourceIds.StringIds.eaaiytxyoc_GbxPyf, getActivity()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A new FrameLayout is built in code each time the view is created, with no layout
        // inflation and nothing attached to the container.
        return new FrameLayout(getActivity());
    }
}
