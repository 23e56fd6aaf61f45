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
     * audioBufferSize samples overlapping by bufferOverlap samples. The record buffer holds at
     * least one block and at least the device's minimum. Recording starts here; stopping the
     * dispatcher releases the microphone.
     */
    public static AudioDispatcher fromDefaultMicrophone(final int sampleRate,
            final int audioBufferSize, final int bufferOverlap) {
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        int recordBufferSize = Math.max(minBufferSize, audioBufferSize * 2);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recordBufferSize);
        TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
        audioRecord.startRecording();
        return new AudioDispatcher(new AndroidAudioInputStream(audioRecord, format),
                audioBufferSize, bufferOverlap);
    }
}
