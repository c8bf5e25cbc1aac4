/*
 * Callback for FileDownloader tasks. onSuccess receives the finished target file.
 */
package com.drabedex.download;

import java.io.File;

public interface FileCallback
{
  void onFailure();
  void onSuccess(File file);
}
