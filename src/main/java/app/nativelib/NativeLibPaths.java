/*
 * Computes the app directory path and a library file path under it, once, when the class is first
 * initialized.
 */
package app.nativelib;

import java.io.File;

import app.context.AppContextProvider;
import app.files.DirUtils;

public final class NativeLibPaths {
    public static final String libDir;
    public static final String libVdrPath;
    static {
        // The trailing separator lets callers append a file name directly. For example, a
        // directory "/x" gives "/x/".
        libDir = DirUtils.getAppDir(AppContextProvider.getContext()) + File.separator;
        libVdrPath = DirUtils.getAppDir(AppContextProvider.getContext()) + File.separator + "libVdr.so";
    }
}
