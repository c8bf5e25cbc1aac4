/*
 * Callback for DownloadWithProgressTask. onSuccess receives the absolute path of the saved file.
 */
package com.drabedex.download;

public interface DownloadListener
{
  void onFailure();
  void onSuccess(String path);
}
