/*
 * Writes a downloaded pass stream into a passbooks folder under the given directory, creating the
 * folder if needed. The stream is copied into a temporary file first, which is then renamed onto
 * the final name.
 */
package cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the downloaded wallet passes as files, one per name; a new download replaces the old file.
 */
public class PassbookCache {

    public File save(File directory, String name, InputStream input) throws IOException {
        File passbooks = new File(directory, "passbooks");
        if (!passbooks.isDirectory() && !passbooks.mkdirs()) {
            throw new IOException("Cannot create " + passbooks);
        }
        File file = new File(passbooks, name);
        // The copy goes to a temporary file in the same folder, so a failed copy never leaves a
        // partial file under the final name.
        File tmp = File.createTempFile("pass", ".tmp", passbooks);
        // The input is listed in try-with-resources, so it is closed along with the output whether
        // the copy succeeds or fails.
        try (InputStream in = input; OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        }
        // If the rename fails, the temporary file is removed and an IOException is thrown, so no
        // temporary file is left behind.
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("Cannot replace " + file);
        }
        return file;
    }
}
