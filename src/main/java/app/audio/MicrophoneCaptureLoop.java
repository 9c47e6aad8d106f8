/*
 * Runs a capture-and-analysis loop on a worker thread. While the analyzer's capturing flag holds,
 * it fills the analyzer's sample buffer from its AudioRecord, runs a 2048-point radix-2 FFT over
 * those samples, and sorts the lower 1024 bin magnitudes into five frequency bands kept on the
 * analyzer. The band maxima and the analyzer's bandMode give a level, which raises the analyzer's
 * running peaks and is turned into a stepped call on its vibrationHelper. When a view was
 * supplied, the five band maxima are also posted to the UI thread as a SpectrumUpdater. Tables,
 * bands, peaks and settings all live on the analyzer, so this loop shares them with any other code
 * using those fields.
 */
package app.audio;

import android.media.AudioRecord;
import android.os.Build;

import quavotro.hapticfeedback.ui.activities.MainActivity;
import app.purchase.SpectrumUpdater;
import views.MainView;

import java.util.Collections;

/**
 * The player's kind 0 is left out of this build. Any other kind runs an audio loop, where analyzer
 * must be an AudioAnalyzer and view a MainView, which may be null.
 */
public final class MicrophoneCaptureLoop implements Runnable {
    // Selects which of the shared tasks runs.
    public final int kind;
    /**
     * Held as Object and cast only inside run, so a wrong type fails with ClassCastException when
     * the loop starts, not at construction.
     */
    public final Object analyzer;
    public final Object view;

    public MicrophoneCaptureLoop(int kind, Object target, Object argument) {
        this.kind = kind;
        this.analyzer = target;
        this.view = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                AudioAnalyzer analyzer = (AudioAnalyzer) this.analyzer;
                // A null view casts without error and skips the UI update at the end of each pass;
                // a non-null one must also be a MainActivity.
                MainView listener = (MainView) this.view;
                // The flag is read only at the top of each pass, so clearing it lets the current
                // pass finish, including its vibration and UI post, before run returns.
                while (analyzer.capturing) {
                    AudioRecord recorder = analyzer.recorder;
                    short[] buffer = analyzer.sampleBuffer;
                    // A negative return is an error code; the thread then pauses 100 ms and the
                    // pass still goes on with whatever the buffer already held.
                    if (recorder.read(buffer, 0, buffer.length) < 0) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException unused) {
                        }
                    }
                    // Fresh arrays each pass keep the imaginary parts at zero and drop the
                    // previous FFT output; the size 2048 matches the 1024 start bit and the 2047
                    // bound in the bit-reversal loop below.
                    double[] real = new double[2048];
                    double[] imag = new double[2048];
                    double[] magnitudes = new double[1024];
                    int index = 0;
                    while (true) {
                        short[] samples = analyzer.sampleBuffer;
                        if (index >= samples.length) {
                            break;
                        }
                        // Samples past index 2047 throw and are dropped by the catch, so only the
                        // first 2048 are used; a shorter buffer leaves the rest zero-padded.
                        try {
                            real[index] = samples[index];
                        } catch (Exception unused) {
                        }
                        index++;
                    }
                    // In-place radix-2 FFT: bit-reversal permutation, then the butterfly stages.
                    FftTwiddle fftTwiddle = analyzer.fftTables;
                    // reversed holds the 11-bit mirror of i, advanced by a carry added from the
                    // top bit down: for i = 1 it becomes 1024, and for i = 2 the 1024 bit clears
                    // and 512 is set, giving the swaps 1 with 1024 and 2 with 512.
                    int reversed = 0;
                    for (int i = 1; i < 2047; i++) {
                        int bit = 1024;
                        while (reversed >= bit) {
                            reversed -= bit;
                            bit /= 2;
                        }
                        reversed += bit;
                        // Swapping only when i < reversed exchanges each pair once; indices 0 and
                        // 2047 mirror to themselves, which is why the loop runs from 1 to 2046.
                        if (i < reversed) {
                            double swapReal = real[i];
                            real[i] = real[reversed];
                            real[reversed] = swapReal;
                            double swapImag = imag[i];
                            imag[i] = imag[reversed];
                            imag[reversed] = swapImag;
                        }
                    }
                    int stage = 0;
                    int half = 1;
                    // The stage count comes from the tables' logSize, which must be 11 here so
                    // that half doubles 1, 2, 4 up to 1024 and the last stage combines the two
                    // 1024-point halves.
                    while (stage < fftTwiddle.logSize) {
                        int span = half + half;
                        int tableIndex = 0;
                        for (int start = 0; start < half; start++) {
                            double cos = fftTwiddle.cosTable[tableIndex];
                            double sin = fftTwiddle.sinTable[tableIndex];
                            // The twiddle index steps by 2 to the power (logSize - stage - 1):
                            // with logSize 11, stage 2 (half 4) reads entries 0, 256, 512 and 768,
                            // and no stage reads past entry 1023.
                            tableIndex += 1 << ((fftTwiddle.logSize - stage) - 1);
                            for (int top = start; top < 2048; top += span) {
                                int bottom = top + half;
                                double bottomReal = real[bottom];
                                double bottomImag = imag[bottom];
                                // Multiplies the bottom value by the twiddle cos + i*sin, then
                                // writes the butterfly difference to bottom and the sum to top;
                                // top is read before it is overwritten.
                                double productReal = (cos * bottomReal) - (sin * bottomImag);
                                double productImag = (bottomImag * cos) + (bottomReal * sin);
                                real[bottom] = real[top] - productReal;
                                imag[bottom] = imag[top] - productImag;
                                real[top] = real[top] + productReal;
                                imag[top] = imag[top] + productImag;
                            }
                        }
                        stage++;
                        half = span;
                    }
                    // Each bin's magnitude comes from its own real and imaginary parts.
                    for (int i = 0; i < 1024; i++) {
                        double binReal = real[i];
                        double binImag = imag[i];
                        magnitudes[i] = Math.sqrt((binImag * binImag) + (binReal * binReal));
                    }
                    // Clearing first leaves the lists holding only this pass's bins.
                    analyzer.bassBand.clear();
                    analyzer.lowMidBand.clear();
                    analyzer.midBand.clear();
                    analyzer.highMidBand.clear();
                    analyzer.trebleBand.clear();
                    for (int i = 0; i < 1024; i++) {
                        // Each bin spans 44100 / 2048, about 21.53 Hz, so bins 0-11 go to bass,
                        // 12-23 to lowMid, 24-92 to mid, 93-232 to highMid and 233-928 to treble;
                        // bins 929 and up (about 20004 Hz and above) join no band, and no bin
                        // falls exactly on a boundary value.
                        double frequency = (i * 44100.0d) / 2048;
                        if (frequency < 250.0d) {
                            analyzer.bassBand.add(Double.valueOf(magnitudes[i]));
                        } else if (frequency > 250.0d && frequency < 500.0d) {
                            analyzer.lowMidBand.add(Double.valueOf(magnitudes[i]));
                        } else if (frequency > 500.0d && frequency < 2000.0d) {
                            analyzer.midBand.add(Double.valueOf(magnitudes[i]));
                        } else if (frequency > 2000.0d && frequency < 5000.0d) {
                            analyzer.highMidBand.add(Double.valueOf(magnitudes[i]));
                        } else if (frequency > 5000.0d && frequency < 20000.0d) {
                            analyzer.trebleBand.add(Double.valueOf(magnitudes[i]));
                        }
                    }
                    // Collections.max throws on an empty list; the bin ranges above give every
                    // band at least one entry.
                    double bass = Collections.max(analyzer.bassBand).doubleValue();
                    double lowMid = Collections.max(analyzer.lowMidBand).doubleValue();
                    double mid = Collections.max(analyzer.midBand).doubleValue();
                    double highMid = Collections.max(analyzer.highMidBand).doubleValue();
                    double treble = Collections.max(analyzer.trebleBand).doubleValue();
                    double level;
                    // Mode 6 takes the largest of all 1024 bins, including those above 20 kHz that
                    // no band holds; modes 1-5 pick one band, and any other mode gives 0, which
                    // lies below every vibration threshold.
                    if (analyzer.bandMode == 6) {
                        level = 0.0d;
                        for (int i = 0; i < 1024; i++) {
                            if (level < magnitudes[i]) {
                                level = magnitudes[i];
                            }
                        }
                    } else if (analyzer.bandMode == 1) {
                        level = bass;
                    } else if (analyzer.bandMode == 2) {
                        level = lowMid;
                    } else if (analyzer.bandMode == 3) {
                        level = mid;
                    } else if (analyzer.bandMode == 4) {
                        level = highMid;
                    } else if (analyzer.bandMode == 5) {
                        level = treble;
                    } else {
                        level = 0.0d;
                    }
                    double[] bands = {bass, lowMid, mid, highMid, treble};
                    double strongest = 0.0d;
                    for (int i = 0; i < 5; i++) {
                        if (strongest < bands[i]) {
                            strongest = bands[i];
                        }
                    }
                    // bandPeak only grows here, keeping the largest band maximum seen; this loop
                    // never reads it.
                    if (strongest > analyzer.bandPeak) {
                        analyzer.bandPeak = strongest;
                    }
                    // peakLevel also only grows here, so the vibration thresholds below scale with
                    // the loudest level seen so far.
                    if (level > analyzer.peakLevel) {
                        analyzer.peakLevel = level;
                    }
                    // Vibration strength follows the level in steps derived from the running peak and the sensitivity.
                    double peak = analyzer.peakLevel;
                    // step = peak * (1 - factor) / 12 with factor = (sensitivity - 10) / 10:
                    // sensitivity 10 gives step = peak / 12, so full strength needs the running
                    // peak itself, while sensitivity 15 gives peak / 24, so half the peak is
                    // enough. Sensitivity 20 or more, or a zero peak, leaves step at or below 0,
                    // and the fallback 2000 is used.
                    double factor = (analyzer.sensitivity - 10) / 10.0f;
                    double step = (peak - factor * peak) / 12.0d;
                    if (step <= 0.0d) {
                        step = 2000.0d;
                    }
                    // From Android O the first argument stays 80 and the second rises from 25 to
                    // 255 across the steps; on older versions the second stays 255 and the first
                    // rises from 5 to 80. Example: peak 1200 at sensitivity 10 gives step 100, and
                    // level 950 lies between 9 and 10 steps, so O and later call vibrate(80, 185)
                    // and older versions vibrate(50, 255).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The bounds are strict, so a level exactly on a multiple from 4 to 11
                        // steps, or at or below 4 steps, triggers no vibration.
                        if (level >= 12.0d * step) {
                            analyzer.vibrationHelper.vibrate(80, 255);
                        } else if (level < 12.0d * step && level > 11.0d * step) {
                            analyzer.vibrationHelper.vibrate(80, 235);
                        } else if (level < 11.0d * step && level > 10.0d * step) {
                            analyzer.vibrationHelper.vibrate(80, 215);
                        } else if (level < 10.0d * step && level > 9.0d * step) {
                            analyzer.vibrationHelper.vibrate(80, 185);
                        } else if (level < 9.0d * step && level > 8.0d * step) {
                            analyzer.vibrationHelper.vibrate(80, 155);
                        } else if (level < 8.0d * step && level > 7.0d * step) {
                            analyzer.vibrationHelper.vibrate(80, 125);
                        } else if (level < 7.0d * step && level > 6.0d * step) {
                            analyzer.vibrationHelper.vibrate(80, 95);
                        } else if (level < 6.0d * step && level > 5.0d * step) {
                            analyzer.vibrationHelper.vibrate(80, 55);
                        } else if (level < 5.0d * step && level > 4.0d * step) {
                            analyzer.vibrationHelper.vibrate(80, 25);
                        }
                    } else if (level >= 12.0d * step) {
                        analyzer.vibrationHelper.vibrate(80, 255);
                    } else if (level < 12.0d * step && level > 11.0d * step) {
                        analyzer.vibrationHelper.vibrate(70, 255);
                    } else if (level < 11.0d * step && level > 10.0d * step) {
                        analyzer.vibrationHelper.vibrate(60, 255);
                    } else if (level < 10.0d * step && level > 9.0d * step) {
                        analyzer.vibrationHelper.vibrate(50, 255);
                    } else if (level < 9.0d * step && level > 8.0d * step) {
                        analyzer.vibrationHelper.vibrate(40, 255);
                    } else if (level < 8.0d * step && level > 7.0d * step) {
                        analyzer.vibrationHelper.vibrate(30, 255);
                    } else if (level < 7.0d * step && level > 6.0d * step) {
                        analyzer.vibrationHelper.vibrate(20, 255);
                    } else if (level < 6.0d * step && level > 5.0d * step) {
                        analyzer.vibrationHelper.vibrate(10, 255);
                    } else if (level < 5.0d * step && level > 4.0d * step) {
                        analyzer.vibrationHelper.vibrate(5, 255);
                    }
                    // runOnUiThread posts the update from this worker thread and returns at once,
                    // so the loop moves on to the next read without waiting.
                    if (listener != null) {
                        MainActivity mainActivity = (MainActivity) listener;
                        mainActivity.runOnUiThread(new SpectrumUpdater(mainActivity, bass, lowMid, mid, highMid, treble));
                    }
                }
                return;
        }
    }
}
