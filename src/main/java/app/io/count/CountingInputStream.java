package app.io.count;

import java.io.InputStream;

/**
 * Input stream that keeps a running total of bytes read.
 */
public abstract class CountingInputStream extends InputStream {

    private long count;


    /**
     * Takes a read result directly, end-of-stream marker included.
     */
    protected void onRead(int bytesRead) {
        this.addCount(bytesRead);
    }


    protected void addCount(long bytesRead) {
        // -1 marks the end of the stream and is not counted
        if (bytesRead != -1L) {
            this.count += bytesRead;
        }

    }
}
