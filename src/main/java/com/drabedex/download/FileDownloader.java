/*
 * Downloads URLs into given files on a single-thread executor and reports each outcome to a
 * FileCallback from that worker thread. FileDownloadTask is an inner class, so it is created
 * through a FileDownloader instance and can be handed to executor. Data is written first to a
 * temporary file beside the target, which is then renamed to the target.
 */
package com.drabedex.download;

import com.drabedex.utils.system.android.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FileDownloader
{
  public ThreadPoolExecutor executor;
  public final File cacheDir;

  public FileDownloader(File cacheDir)
  {
    this.cacheDir = cacheDir;
    // One core thread, one maximum thread and an unbounded queue, so tasks run one at a time in
    // the order they are submitted.
    executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
  }

  public final class FileDownloadTask implements Runnable
  {
    public FileDownloadTask(String url, File target, FileCallback callback)
    {
      this.url = url;
      this.target = target;
      this.callback = callback;
    }
    private FileCallback callback;
    protected String url;
    private File target;
    /**
     * On failure, download has already called onFailure, so run only reports success.
     */
    @Override
    public void run()
    {
      File download = download(url);
      if(download != null)
        callback.onSuccess(download);
    }

    private File download(String url)
    {
      InputStream input = null;
      OutputStream output = null;
      File temp = null;
      try
      {
        // The temporary name is the target path plus ".tmp". For example, song.mp3 becomes
        // song.mp3.tmp.
        temp = new File(target.getAbsolutePath() + ".tmp");
        URL targetUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) targetUrl.openConnection();
        input = connection.getInputStream();
        output = new FileOutputStream(temp);
        // FileUtils.copyStream takes the output stream first and the input stream second.
        FileUtils.copyStream(output, input);
        temp.renameTo(target);
        return target;
      }
      catch (Exception ex)
      {
        // Catches any exception, not only IO errors. The partial temporary file is removed, and
        // onFailure is called on the worker thread.
        try
        {
          if(temp != null)
            temp.delete();
        }
        catch (Exception ignored)
        {

        }
        ex.printStackTrace();
        callback.onFailure();
        return null;
      }
      finally
      {
        // Runs on every path, after the return value has been computed or the failure callback has
        // run.
        FileUtils.closeQuietly(input);
        FileUtils.closeQuietly(output);
      }
    }
  }
}
