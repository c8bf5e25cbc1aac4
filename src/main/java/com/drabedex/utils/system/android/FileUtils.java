package com.drabedex.utils.system.android;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

  /**
   * Read an entire InputStream and copy its contents to the provided
   * OutputStream.
   *
   * @param out     Where to send the data from the InputStream.
   * @param inputStream The stream to read from.
   * @throws java.io.IOException On read/write failure.
   */
  public static void copyStream(final OutputStream out,
                                final InputStream inputStream) throws IOException {
    // Copies in chunks of up to 1024 bytes until read returns -1. Empty input writes nothing.
    // Neither stream is flushed or closed here.
    byte[] buffer = new byte[1024];
    int read;

    while ((read = inputStream.read(buffer)) != -1) {
      out.write(buffer, 0, read);
    }
  }

  /**
   * Read an entire file into a String.
   *
   * @param file File to read.
   * @return String containing contents of the file.
   */
  public static String readFile(final File file) {
    BufferedReader reader = null;
    String content = null;

    try {
      StringBuilder contentBuilder = new StringBuilder();
      // A missing file throws FileNotFoundException, which is caught below and yields null.
      reader = new BufferedReader(new FileReader(file));
      char[] buffer = new char[1024];
      int read;

      while ((read = reader.read(buffer)) != -1) {
        contentBuilder.append(buffer, 0, read);
      }
      content = contentBuilder.toString();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      closeQuietly(reader);
    }
    return content;
  }

  /**
   * Write text to the provided file.
   *
   * @param content The String to write out to the file.
   * @param file    The file to write the content to.
   */
  public static void writeFile(final String content, final File file) {
    BufferedWriter writer = null;
    try {
      // FileWriter without the append flag replaces any existing content.
      writer = new BufferedWriter(new FileWriter(file));
      writer.write(content);
    } catch (IOException e) {
      // Write errors are only printed, so callers cannot tell whether the write succeeded.
      e.printStackTrace();
    } finally {
      closeQuietly(writer);
    }
  }

  /**
   * Close a stream.
   *
   * @param closeable The stream to close
   */
  public static void closeQuietly(final Closeable closeable) {
    try {
      // A null argument is ignored. Close errors are printed and not rethrown.
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
