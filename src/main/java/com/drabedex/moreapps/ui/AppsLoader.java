/*
 * Loads the promo catalog JSON from a remote fetch started by AppsFragment, from a cached copy, or
 * from a bundled asset, and installs an adapter on the fragment's list. applyJson is the shared
 * end point for every source: it parses, checks the api version, sorts the groups, hides the
 * progress bar and sets the adapter. The paused flag and the task field are shared with the
 * fragment's lifecycle methods. loadFallback tries the cache at any age and then the asset.
 */
package com.drabedex.moreapps.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.drabedex.download.AssetReadTask;
import com.drabedex.download.BaseDownloadTask;
import com.drabedex.download.FileDownloader;
import com.drabedex.download.StringCallback;
import com.drabedex.catalog.model.AppCatalog;
import com.drabedex.catalog.model.AppGroup;
import com.drabedex.utils.system.android.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppsLoader {
  public AppsFragment fragment;
  public FileDownloader fileCache;
  String url = "https://www.apps.example/moreapps/info.json";
  private boolean cacheEnabled = true;
  boolean paused = false;
  BaseDownloadTask task;
  boolean useCache;

  public AppsLoader(AppsFragment fragment) {
    this.fragment = fragment;
    this.fileCache = new FileDownloader(getStorageDir(fragment.getActivity()));
  }

  /**
   * External cache storage is preferred when it exists and is writable; otherwise internal cache
   * is used, and in both cases a more_drabedex subdirectory is created.
   */
  private static File getStorageDir(Context context) {
    File cacheDir = context.getExternalCacheDir();
    if (cacheDir == null || !cacheDir.exists() || !cacheDir.canWrite()) {
      cacheDir = context.getCacheDir();
    }
    File dir = new File(cacheDir, "more_drabedex");
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }

  final boolean applyJson(String json) {
    // Empty text, a finishing or detached activity, or a paused fragment all return false, so
    // callers can fall back.
    if (!TextUtils.isEmpty(json) && isActivityActive() && !paused) {
      try {
        JSONObject root = new JSONObject(json);
        final int _fileApiVersion = root.getInt("api");
        final int MAX_API_VERSION = 1;
        // Only api versions up to 1 are accepted, and a higher version returns false just as a
        // parse error does.
        if (_fileApiVersion > MAX_API_VERSION) {
          new StringBuilder("Illegal MoreApps fileApiVersion ").append(_fileApiVersion)
              .append(", max is ").append(MAX_API_VERSION);
        } else {

          AppCatalog appCatalog = new AppCatalog(root);
          // Groups that contain this app move to the front, and the stable Collections.sort keeps
          // the other groups in their order.
          Collections.sort(appCatalog.groups, new AppComparator());

          fragment.progressBar.setVisibility(View.GONE);

          AppsAdapter adapter = new AppsAdapter(appCatalog, AppsLoader.this, fragment.getActivity());
          fragment.recyclerView.setAdapter(adapter);

          return true;

        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  final boolean isActivityActive() {
    return (fragment.getActivity() != null) && !fragment.getActivity().isFinishing();
  }

  final File getCacheFile() {
    return new File(getStorageDir(fragment.getActivity()), "morecaynax.json");
  }

  final boolean loadCachedFile(long lastModifiedThreshold) {
    try {
      File cacheFile = getCacheFile();
      // A threshold of 0 accepts a cache file of any age.
      final boolean useLoadedFile =
          (cacheEnabled && cacheFile.exists() && cacheFile.lastModified() > lastModifiedThreshold);
      if (useLoadedFile) {
        String loadedJson = FileUtils.readFile(cacheFile);
        if (!TextUtils.isEmpty(loadedJson)) {
          if (applyJson(loadedJson)) {
            return true;
          } else {
            // A cached file that fails to apply is deleted, which also happens when applyJson
            // refused because of a pause or a finishing activity.
            cacheFile.delete();
          }
        }
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  final void loadFallback() {
    boolean hasLoadedFile = loadCachedFile(0);
    if (!hasLoadedFile) {
      AssetReadTask assetReadTask =
          new AssetReadTask("morecaynax/morecaynax.json", new StringCallback() {
            @Override
            public final void onSuccess(String result) {
              applyJson(result);
            }

            @Override
            public final void onFailure() {
            }
          }, fragment.getActivity());
      assetReadTask.execute();
      // The task is stored so that onPause can cancel it.
      task = assetReadTask;
    }
  }

  private final class AppComparator implements Comparator {
    String packageName = fragment.getActivity().getPackageName();

    @Override
    public final int compare(Object o, Object o2) {

      AppGroup g1 = (AppGroup) o;
      AppGroup g2 = (AppGroup) o2;
      boolean firstContainsOwnApp = g1.containsApp(packageName);
      boolean secondContainsOwnApp = g2.containsApp(packageName);
      // Example: groups [A, B containing this app, C] sort to [B, A, C].
      return firstContainsOwnApp == secondContainsOwnApp ? 0 : firstContainsOwnApp ? -1 : 1;
    }

  }
}
