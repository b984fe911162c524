/*
 * Saves a string as UTF-8 to the app-private file ephData, replacing any earlier contents. An
 * IOException is logged rather than thrown, so callers cannot tell whether the write succeeded.
 */
package app.storage2;

import android.content.Context;

import app.context.AppContextProvider;
import app.log.Logger2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class EphDataWriter {
    private static final String filename = "ephData";

    public static void writeEphData(String data) {
        try (FileOutputStream fos = AppContextProvider.getContext().openFileOutput(filename, Context.MODE_PRIVATE)) {
            fos.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger2.warn("FileUtil", "save to file failed");
        }
    }
}
