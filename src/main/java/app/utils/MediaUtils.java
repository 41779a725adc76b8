package app.utils;

import android.media.MediaFormat;

import filesets.FileSet;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import state.AppState;

/**
*Utility functions for use with Media
*/
public class MediaUtils {
  public static AppState appState;

  /**
  * Custom toString-esque method for describing objects, for debugging purposes. Creates a
  * description of an object and includes its class name and identity hash code
  * @param object
  *     Object to describe
  * @param sb
  *     StringBuilder to describe the object to
  */
  public static void describe(Object object, StringBuilder sb) {
      // Output is the class name, an opening brace and the identity hash in hex, e.g.
      // "Pair{1b6d3586". An overridden hashCode does not change it.
      if (object == null) {
          sb.append("null");
      } else {
          String classname = object.getClass().getSimpleName();
          // Anonymous classes have an empty simple name, so the binary name is cut after its last
          // dot, e.g. "a.b.Outer$1" becomes "Outer$1".
          if (classname.length() <= 0) {
              classname = object.getClass().getName();
              int index = classname.lastIndexOf('.');
              if (index > 0) {
                  classname = classname.substring(index + 1);
              }
          }
          sb.append(classname).append('{').append(Integer.toHexString(System.identityHashCode(object)));
      }
  }

  /**
  * Throws {@link IllegalArgumentException} if {@code condition} is {@code false}.
  */
  public static void checkArgument(boolean condition, String errorMessage) {
      if (!condition) {
          throw new IllegalArgumentException(errorMessage);
      }
  }

  /**
  * Sets an integer field on a {@link MediaFormat} if its value is "set".
  */
  public static void setIntegerIfSet(
          MediaFormat format, String key, int value) {
      // -1 marks an unset value, so -1 itself is never written and the format keeps whatever it
      // had for that key.
      if (value != -1) {
          format.setInteger(key, value);
      }
  }

  /**
  * Adds the sets mapped to {@code mLabels} to {@code input}, or to a new set when {@code input}
  * is null; a single label with a null {@code input} returns the mapped set itself.
  */
  public static FileSet collectFiles(FileSet input, String[] mLabels, Map<String, FileSet> mSets) {
    // Null or empty labels return input unchanged, which may be null. With one label and a null
    // input, the map's own set is returned, so adding to the result changes that map entry. A
    // non-null input is changed in place and returned.
    if(input == null){
      if(mLabels == null){
        return null;
      } else if(mLabels.length == 1){
        return mSets.get(mLabels[0]);
      } else if(mLabels.length > 1){
        FileSet inutFiles = new FileSet();
        for (String label : mLabels){
            inutFiles.addAll(mSets.get(label));
        }
        return inutFiles;
      }
    } else {
      if (mLabels != null && mLabels.length == 1) {
        input.addAll(mSets.get(mLabels[0]));
        return input;
      } else if(mLabels != null && mLabels.length > 1) {
          for (String label : mLabels){
              input.addAll(mSets.get(label));
          }
        return input;
      }
    }
    return input;
  }

  public static void setCsdBuffers(MediaFormat format, List<byte[]> csdList) {
      // Buffers go under "csd-0", "csd-1" and so on, in list order, and an empty list sets
      // nothing. ByteBuffer.wrap shares each array rather than copying it.
      for (int index = 0; index < csdList.size(); index++) {
          format.setByteBuffer("csd-" + index, ByteBuffer.wrap(csdList.get(index)));
      }
  }
}
