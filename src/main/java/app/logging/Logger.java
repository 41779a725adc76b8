package app.logging;

import android.util.Log;

/**
* Writes log output at the debug, info, warning and error levels.
*/
public abstract class Logger {
  public static Logger instance;

  /**
  * @return The {@link Logger} implementation that is logging.
  */
  public static synchronized Logger getInstance() {
      // Created lazily at DEBUG on first use. The field is public, so assigning it directly
      // replaces the logger without taking this lock.
      if (instance == null) {
          instance = new LogcatLogger(Log.DEBUG);
      }
      return instance;
  }

  /**
  * Prefixes {@code tag} with "WM-", keeping only its first 20 characters when it has 20 or more.
  * @param tag to format
  * @return Formatted tag String
  */
  public static String createTag(String tag) {
      // A null tag throws NullPointerException here. The capacity of 23 is the 3-character prefix
      // plus at most 20 tag characters, so a 25-character tag loses its last 5.
      int tagLength = tag.length();
      StringBuilder stringBuilder = new StringBuilder(23);
      stringBuilder.append("WM-");
      if (tagLength >= 20) {
        stringBuilder.append(tag.substring(0, 20));
      } else {
        stringBuilder.append(tag);
      }
      return stringBuilder.toString();
  }

  /**
  * Implements logic to handle log output for inheriting classes.
  * @param tag to be attributed to the log message
  * @param message to display in the log
  * @param throwables the first one, if any, is attached to the log message
  */
  public abstract void debug(String tag, String message, Throwable... throwables);

  public abstract void info(String tag, String message, Throwable... throwables);

  public abstract void warn(String tag, String message, Throwable... throwables);

  public abstract void error(String tag, String message, Throwable... throwables);
  
  /**
   * A message is written when its level is at least minLevel. With Log.DEBUG, debug, info, warn
   * and error all pass; with Log.WARN only warn and error do.
   */
  public static class LogcatLogger extends Logger {
      public int minLevel;

      public LogcatLogger(int level) {
          minLevel = level;
      }

      @Override
      public void debug(String tag, String message, Throwable... throwables) {
          if (minLevel <= Log.DEBUG) {
            // Only the first throwable is attached and any others are ignored.
            if (throwables.length >= 1) {
                android.util.Log.d(tag, message, throwables[0]);
            } else {
                android.util.Log.d(tag, message);
            }
          }
      }

      @Override
      public void error(String tag, String message, Throwable... throwables) {
        if (minLevel <= Log.ERROR) {
          if (throwables.length >= 1) {
              android.util.Log.e(tag, message, throwables[0]);
          } else {
              android.util.Log.e(tag, message);
          }
        }
      }

      @Override
      public void info(String tag, String message, Throwable... throwables) {
        if (minLevel <= Log.INFO) {
          if (throwables.length >= 1) {
              android.util.Log.i(tag, message, throwables[0]);
          } else {
              android.util.Log.i(tag, message);
          }
        }
      }

      @Override
      public void warn(String tag, String message, Throwable... throwables) {
        if (minLevel <= Log.WARN) {
          if (throwables.length >= 1) {
              android.util.Log.w(tag, message, throwables[0]);
          } else {
              android.util.Log.w(tag, message);
          }
        }
      }
  }
  
}
