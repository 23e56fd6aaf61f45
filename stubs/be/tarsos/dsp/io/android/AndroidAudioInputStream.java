// Replacement of TarsosDSP's Android I/O (be.tarsos.dsp.io.android is not in the served
// com.github.axet:TarsosDSP core): the microphone's AudioRecord as a TarsosDSP audio stream.
package be.tarsos.dsp.io.android;

import android.media.AudioRecord;

import java.io.IOException;

import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

public class AndroidAudioInputStream implements TarsosDSPAudioInputStream {
    private final AudioRecord underlyingStream;
    private final TarsosDSPAudioFormat format;

    public AndroidAudioInputStream(AudioRecord underlyingStream, TarsosDSPAudioFormat format) {
        this.underlyingStream = underlyingStream;
        this.format = format;
    }

    /**
     * A live microphone has no position to skip to.
     */
    @Override
    public long skip(long bytesToSkip) throws IOException {
        throw new IOException("Can not skip in audio stream");
    }

    /**
     * Reads as many bytes as the recorder gives; AudioDispatcher keeps reading until its block is
     * full. AudioRecord's error codes (negative, e.g. once the recorder is released) and an empty
     * read end the stream with -1.
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = underlyingStream.read(b, off, len);
        // The library's version returns the recorder's count unchanged, zero and error codes
        // included.
        return read > 0 ? read : -1;
    }

    /**
     * Stops and releases the recorder, which frees the microphone; AudioDispatcher.stop() calls it,
     * and a second call (the app stopping a dispatcher that already ended) does nothing more.
     */
    @Override
    public void close() throws IOException {
        if (underlyingStream.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            underlyingStream.stop();
        }
        underlyingStream.release();
    }

    @Override
    public TarsosDSPAudioFormat getFormat() {
        return format;
    }

    /**
     * The length of a live recording is unknown.
     */
    @Override
    public long getFrameLength() {
        return -1;
    }
}
