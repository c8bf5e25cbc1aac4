/*
 * Downloads a URL with HTTP GET into a download folder on external storage, while a horizontal
 * progress dialog tracks the bytes copied. The saved path, or a failure, is then reported to a
 * DownloadListener. The dialog is built in the constructor, shown in onPreExecute, advanced
 * through publishProgress and onProgressUpdate, and dismissed in onPostExecute. Cancelling either
 * the dialog or the task clears running, which stops the copy loop.
 */
package com.drabedex.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadWithProgressTask extends BaseDownloadTask
{
  public DownloadWithProgressTask(String url, String message, DownloadListener listener, Context context)
  {
    super(url, message, context);
    this.listener = listener;

    // The maximum starts at 100 and is replaced by the content length once the response arrives.
    progressDialog = new ProgressDialog(context);
    if (!TextUtils.isEmpty(message))
      progressDialog.setMessage(message);
    progressDialog.setIndeterminate(false);
    progressDialog.setMax(100);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setCancelable(true);
    // Cancelling the dialog only clears running and does not cancel the task. The copy loop checks
    // the flag after each chunk, and onPostExecute then reports failure.
    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
    {
      @Override
      public void onCancel(DialogInterface dialog)
      {
        running = false;
      }
    });
  }

  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    progressDialog.show();
  }

  /**
   * Starts as true. It is cleared by a dialog cancel, by onCancelled, or by the loop's own cancel
   * check, and onPostExecute treats false as a failure.
   */
  private boolean running = true;
  private DownloadListener listener;
  @Override
  protected Void doInBackground(Void... params)
  {
    OutputStream outputStream = null;
    InputStream inputStream = null;
    try
    {
      // Reset first, so that a failure anywhere below leaves the task marked as failed.
      succeeded = false;
      URL targetUrl = new URL(url);

      String fileName = "";
      {
        // The file name is everything after the last '/'. For example, "a/b/c.zip" gives "c.zip".
        fileName = url.substring(url.lastIndexOf('/') + 1);
      }

      HttpURLConnection connection = (HttpURLConnection) targetUrl.openConnection();
      connection.setRequestMethod("GET");
      connection.setDoInput(true);
      connection.connect();

      // If the folder cannot be created, opening the FileOutputStream below throws an IOException
      // and the task fails.
      final File dir = new File(Environment.getExternalStorageDirectory() + "/download/");
      dir.mkdirs();

      File targetFile = new File(dir, fileName);
      // The path is recorded before any data is written, but it is reported only if the download
      // succeeds.
      savedPath = targetFile.getAbsolutePath();
      outputStream = new FileOutputStream(targetFile);
      inputStream = connection.getInputStream();

      // getContentLength returns -1 when the server sends no length. The task then returns before
      // copying, with succeeded still false, so the listener gets onFailure, and the finally block
      // closes both streams.
      totalBytes = connection.getContentLength();
      if (totalBytes < 0)
        return null;
      progressDialog.setMax(totalBytes);

      byte[] buf = new byte[1024];
      int bytesRead;
      int readSoFar = 0;
      // Each chunk is written and the running total is published. For example, a 2500-byte body
      // reports 1024, 2048 and then 2500.
      while ((bytesRead = inputStream.read(buf)) != -1)
      {
        readSoFar += bytesRead;
        outputStream.write(buf, 0, bytesRead);
        publishProgress(readSoFar);
        // Checked after the write, so the chunk already read stays in the file when the loop
        // stops.
        if(isCancelled() || !running)
        {
          running = false;
          break;
        }
      }

      outputStream.close();
      inputStream.close();

      // Success requires every announced byte. With a length of 2500, stopping at 2048 leaves
      // succeeded false.
      if(readSoFar == totalBytes)
        succeeded = true;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Also reached after the early return and after an IOException, so the streams are closed on
      // every path.
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      if (outputStream != null)
      {
        try
        {
          outputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
    return null;
  }

  private int totalBytes;

  /**
   * Runs on the UI thread. Errors from dismiss are logged and ignored, and the dialog and context
   * are then released.
   */
  @Override
  protected void onPostExecute(Void result)
  {
    super.onPostExecute(result);
    try{
      if(progressDialog != null)
        progressDialog.dismiss();
    }catch (Exception e){e.printStackTrace();}
    progressDialog = null;
    context = null;
    // Success needs all three conditions: a complete copy, no task cancellation, and no cancel
    // from the dialog.
    if(succeeded && !isCancelled() && running)
      listener.onSuccess(savedPath);
    else
      listener.onFailure();
  }

  private String savedPath;

  /**
   * values[0] is the byte total from doInBackground, measured against the maximum set from the
   * content length.
   */
  @Override
  protected void onProgressUpdate(Integer... values)
  {
    super.onProgressUpdate(values);
    progressDialog.setProgress(values[0]);
  }

  /**
   * After cancel, AsyncTask calls this instead of onPostExecute, so neither listener method runs.
   * Clearing running also stops the copy loop at its next check.
   */
  @Override
  protected void onCancelled()
  {
    super.onCancelled();
    running = false;
  }
}
