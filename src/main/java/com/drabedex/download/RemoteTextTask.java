/*
 * Downloads a URL's text on the AsyncTask worker thread and hands it to a StringCallback on the UI
 * thread. onPreExecute may show a progress dialog, doInBackground records the result and a success
 * flag, and onPostExecute dismisses the dialog, drops the context and calls onSuccess or
 * onFailure. Failures of any kind become DownloadException and lead to onFailure.
 */
package com.drabedex.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The setters write the connectTimeout and readTimeout fields.
 */
public final class RemoteTextTask extends BaseDownloadTask
{
	public final void setConnectTimeout(int timeoutMs)
	{
		connectTimeout = timeoutMs;
	}

	public final void setReadTimeout(int timeoutMs)
	{
		readTimeout = timeoutMs;
	}

	@Override
	protected final Void doInBackground(Void... params)
	{
		return downloadText();
	}

	@Override
	protected final void onPostExecute(Void v)
	{
		super.onPostExecute(v);
		try
		{
			// Dismissal can throw if the window has already gone; any such exception is swallowed
			// so the listener is still called.
			if(progressDialog != null)
				progressDialog.dismiss();
		}
		catch(Exception ex){}
		
		// Cleared so the finished task no longer refers to the dialog or the context.
		this.progressDialog = null;
		this.context = null;

		// Exactly one callback runs per task; on failure result is not passed on.
		if(succeeded)
			listener.onSuccess(result);
		else
			listener.onFailure();
	} // end of onPostExecute()

	private StringCallback listener;

	private Void downloadText()
	{
		try
		{
			result = fetchText(url);
			// Only reached when fetchText returns, so succeeded stays false after any
			// DownloadException.
			succeeded = true;
		}
		catch(DownloadException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String fetchText(String urlString) throws DownloadException
	{
		URL url;
		try
		{
			url = new URL(urlString);
		}
		catch (MalformedURLException e)
		{
			throw new DownloadException("Malformed url", e);
		}

		StringBuilder result = new StringBuilder();
		BufferedReader br = null;
		HttpURLConnection connection;
		try
		{
			connection = (HttpURLConnection) url.openConnection();
		}
		catch (IOException e)
		{
			throw new DownloadException("Failed to establish connection: IOException.", e);
		}
		try
		{
			BufferedInputStream stream = new BufferedInputStream(connection.getInputStream());
			// The stream is decoded with the "Unicode" charset name.
			br = new BufferedReader(new InputStreamReader(stream, "Unicode"));
			String line;
			// readLine drops the line breaks, so the joined result contains no real newlines from
			// the stream.
			while ((line = br.readLine()) != null)
			{
				result.append(line);
			}

		}
		catch (IOException e)
		{
			throw new DownloadException("Failed to download file: IOException.", e);
		}
		catch (Exception e)
		{
			throw new DownloadException("Failed to download file: other exception.", e);
		}
		finally
		{
			connection.disconnect();
		}

		// Escaped sequences become real characters afterwards, e.g. the text a\nb turns into "a",
		// a newline and "b"; tabs written as \t are handled the same way.
		String res = result.toString();
		if (!TextUtils.isEmpty(res))
			res = res.replace("\\n", "\n").replace("\\t", "\t");

		return res;
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		// The public constructor passes an empty message, so tasks created through it show no
		// progress dialog.
		if ( !TextUtils.isEmpty(message) )
			progressDialog = ProgressDialog.show(context, null, message);
	}

	private RemoteTextTask(String urlString, String messageText, StringCallback cl, Context context)
	{
		super(urlString, messageText, context);
		listener = cl;
	}

	public RemoteTextTask(String urlString, StringCallback cl, Context context)
	{
		this(urlString, "", cl, context);
	}

} // end of class RemoteTextTask
