package com.telnevio.livestream.ijklib.player.misc;

import java.io.IOException;

/**
 * Reads are positioned: each readAt carries its own position, so implementations keep no read
 * cursor between calls. Because getSize may return -1, callers cannot rely on a known length.
 */
public interface IMediaDataSource {
    /**
     * Called to request data from the given position.
     *
     * Implementations should write up to {@code size} bytes into
     * {@code buffer}, and return the number of bytes written.
     * return 0 if size is zero (thus no bytes are read).
     * return -1 if no data is available at the given position.
     *
     * @param position the position in the data source to read from
     * @param buffer the buffer to read data into
     * @param offset the offset into the buffer to store the data
     * @param size the number of bytes to read
     * @return the number of bytes read or -1.
     * @throws IOException on fatal errors.
     */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    /**
     * Get the size in bytes of the data source.
     *
     * @return the size or -1 if the size is unknown.
     * @throws IOException on fatal errors.
     */
    long getSize() throws IOException;

    /**
     * Close the data source when it's no longer needed.
     * @throws IOException on fatal errors.
     */
    void close() throws IOException;
}
