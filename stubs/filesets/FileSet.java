// Stand-in for the build tool's file set that app.utils.MediaUtils collects into (compile-level only).
package filesets;

import java.io.File;
import java.util.HashSet;

public class FileSet extends HashSet<File> {
}
