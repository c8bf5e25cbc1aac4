/*
 * Checked exception that carries a download failure message together with its cause.
 */
package com.drabedex.download;

public final class DownloadException extends Exception
{
  public DownloadException(String message, Throwable throwable)
  {
    super(message, throwable);
  }
}
