/*
 * Reads a text file from the app's assets on a background thread and reports either the text or a
 * failure to a StringCallback on the UI thread. AsyncTask runs the steps in order. onPreExecute
 * may show a progress dialog, and doInBackground stores the text in the inherited result field.
 * onPostExecute then dismisses the dialog, drops the context and calls the listener.
 */
package com.drabedex.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetReadTask extends BaseDownloadTask
{
  /**
   * Reached only from the public constructor, which always passes an empty message, so
   * onPreExecute never shows a dialog on that path.
   */
  private AssetReadTask(String url, String message, StringCallback listener, Context context)
  {
    super(url, message, context);
    this.listener = listener;
    this.assetContext = context;
  }

  private Context assetContext;
  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    if (!TextUtils.isEmpty(message))
    {
      progressDialog = ProgressDialog.show(context, null, message);
    }
  }

  @Override
  protected Void doInBackground(Void... params)
  {
    result = readAssetText(url);
    // A null result is the only failure signal. It comes from any IOException raised while opening
    // or reading.
    succeeded = result != null;
    return null;
  }

  private String readAssetText(String url)
  {
    BufferedReader reader = null;
    String result = null;
    try
    {
      StringBuilder stringBuilder = new StringBuilder();
      // Uses the charset named "Unicode", which Java treats as UTF-16 and which honors a
      // byte-order mark.
      reader = new BufferedReader(new InputStreamReader(assetContext.getAssets().open(url), "Unicode"));
      char[] buffer = new char[1024];
      int count;
      // Text is copied in chunks of up to 1024 chars. For example, 2500 chars arrive as 1024, 1024
      // and 452.
      while ((count = reader.read(buffer)) != -1)
        stringBuilder.append(buffer, 0, count);
      result = stringBuilder.toString();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Errors on close are ignored, so text that was already read is still returned.
      if (reader != null)
      {
        try
        {
          reader.close();
        }
        catch (IOException e)
        {
        }
      }
    }

    return result;
  }

  public AssetReadTask(String url, StringCallback listener, Context context)
  {
    this(url, "", listener, context);
    this.assetContext = context;
  }

  private StringCallback listener;

  /**
   * Runs on the UI thread. Errors from dismiss are swallowed, and the dialog and context are then
   * cleared so the task no longer holds them.
   */
  @Override
  protected void onPostExecute(Void result)
  {
    super.onPostExecute(result);
    try
    {
      if (progressDialog != null)
        progressDialog.dismiss();
    }
    catch (Exception ex)
    {
    }
    progressDialog = null;
    context = null;
    // The listener is called without a null check, so it must be set.
    if (succeeded)
      listener.onSuccess(this.result);
    else
      listener.onFailure();
  }
}
