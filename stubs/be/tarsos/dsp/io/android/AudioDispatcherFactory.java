// Replacement of TarsosDSP's Android I/O (be.tarsos.dsp.io.android is not in the served
// com.github.axet:TarsosDSP core): an AudioDispatcher fed by the default microphone.
package be.tarsos.dsp.io.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;

public class AudioDispatcherFactory {

    /**
     * Records 16-bit mono PCM from the microphone at sampleRate and dispatches blocks of
     * audioBufferSize samples overlapping by bufferOverlap samples. The record buffer holds one
     * block; a block smaller than the device's minimum record buffer is rejected with
     * IllegalArgumentException, as the callers expect. Recording starts here; stopping the
     * dispatcher releases the microphone.
     */
    public static AudioDispatcher fromDefaultMicrophone(final int sampleRate,
            final int audioBufferSize, final int bufferOverlap) {
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (audioBufferSize * 2 < minBufferSize) {
            throw new IllegalArgumentException("A block of " + audioBufferSize
                    + " samples is below the minimum record buffer of " + minBufferSize + " bytes");
        }
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize * 2);
        TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
        audioRecord.startRecording();
        return new AudioDispatcher(new AndroidAudioInputStream(audioRecord, format),
                audioBufferSize, bufferOverlap);
    }
}
