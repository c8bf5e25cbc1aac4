/*
 * Shared state for download AsyncTasks. The constructor sets the source, message and context, and
 * subclasses fill in the result, the success flag and the progress dialog.
 */
package com.drabedex.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public abstract class  BaseDownloadTask extends AsyncTask<Void, Integer, Void>
{
  protected String result;
  protected String url;
  protected Context context;
  protected String message;
  protected boolean succeeded = false;
  protected ProgressDialog progressDialog;
  /**
   * Timeouts in milliseconds, 1000 each.
   */
  protected int connectTimeout = 1000;
  protected int readTimeout = 1000;

  public BaseDownloadTask(String url, String message, Context context)
  {
    this.url = url;
    this.message = message;
    this.context = context;
  }
}
