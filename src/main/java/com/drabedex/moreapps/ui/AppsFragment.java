/*
 * Shows the promoted-apps list in a vertical RecyclerView with a progress bar, and drives an
 * AppsLoader through the fragment lifecycle. onCreateView wires the views and onActivityCreated
 * creates the loader. onResume then picks a source: a cache file under an hour old, or a network
 * fetch whose text is cached once applied, or the fallback when offline or when the fetch fails.
 * onPause sets the shared paused flag and cancels the running task, and the callbacks check that
 * flag before falling back.
 */
package com.drabedex.moreapps.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.drabedex.download.RemoteTextTask;
import com.drabedex.download.StringCallback;
import com.drabedex.promo.res.AppResources;
import com.drabedex.utils.system.android.FileUtils;

public class AppsFragment extends Fragment {
  ProgressBar progressBar;
  public RecyclerView recyclerView;
  LinearLayoutManager layoutManager;
  private AppsLoader loader;

  private boolean useCache;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The loader's constructor reads getActivity() to choose its cache directory, so the fragment
    // must already be attached.
    loader = new AppsLoader(this);
    loader.useCache = useCache;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ViewGroup rootView =
        (ViewGroup) inflater.inflate(AppResources.layout.fragment_more_drabedex, container, false);
    progressBar = (ProgressBar) rootView.findViewById(AppResources.id.progress);
    recyclerView = (RecyclerView) rootView.findViewById(AppResources.id.promoApps_lstApps);

    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();

    // The loader is null until onActivityCreated has run.
    if (loader != null) {
      final AppsLoader loader1 = loader;
      loader1.paused = false;
      ConnectivityManager cm =
          (ConnectivityManager) loader1.fragment.getActivity()
              .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      // A connection that is still being set up counts as online.
      boolean online = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
      if (online) {
        // The cache is accepted only if it was modified within the last hour (3,600,000 ms). For
        // example, a file written 50 minutes ago is applied and no request is made.
        boolean hasLoadedFile = loader1.loadCachedFile(System.currentTimeMillis() - 60 * 60 * 1000);
        if (!hasLoadedFile) {
          loader1.fragment.progressBar.setVisibility(View.VISIBLE);
          RemoteTextTask remoteTextTask =
              new RemoteTextTask(loader1.url, new StringCallback() {
                @Override
                public final void onSuccess(String result) {
                  // applyJson returns false on invalid JSON, on an unsupported api version, or
                  // when the fragment is paused or the activity is gone. Only text that was
                  // applied is written to the cache.
                  boolean hasApplied = loader1.applyJson(result);
                  if (hasApplied) {
                    FileUtils.writeFile(result, loader1.getCacheFile());
                  } else if (loader1.isActivityActive() && !loader1.paused) {
                    loader1.loadFallback();
                  }
                }

                @Override
                public final void onFailure() {
                  if (loader1.isActivityActive() && !loader1.paused) {
                    loader1.loadFallback();
                  }
                }
              }, loader1.fragment.getActivity());
          remoteTextTask.setConnectTimeout(2000);
          remoteTextTask.setReadTimeout(4000);
          remoteTextTask.execute();
          // The task is kept so that onPause can cancel it.
          loader1.task = remoteTextTask;
        }
      } else {
        loader1.loadFallback();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (loader != null) {
      final AppsLoader loader1 = loader;
      // paused is set before cancelling, so callbacks already underway skip the fallback and
      // applyJson leaves the views alone.
      loader1.paused = true;
      if (loader1.task != null && !loader1.task.isCancelled()) {
        loader1.task.cancel(true);
      }
    }
  }
}
