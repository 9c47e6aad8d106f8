/*
 * Turns live sound into vibration. start picks one of two sources from a flag in the settings
 * store: the microphone through AudioRecord, or the device's output mix through a Visualizer. In
 * Visualizer mode each FFT frame is split into five frequency bands, and bandMode picks one level.
 * That level is measured against a running peak, which a main-thread task resets every five
 * seconds, and turned into a vibration strength; the five band peaks are also sent to the screen
 * on the UI thread. stop releases every source, so a later start builds them again.
 */
package app.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.overlay.PrefKeys;
import app.purchase.SpectrumUpdater;

import androidx.core.content.ContextCompat;

import config.AppConfig;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import views.MainView;

public final class AudioAnalyzer implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Main-looper handler that runs the peak-reset loop; stop removes all its callbacks and
     * messages.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FftTwiddle fftTables = new FftTwiddle();
    /**
     * The five band lists are cleared and refilled on every FFT frame, so they only ever hold the
     * latest frame's magnitudes.
     */
    public final ArrayList<Double> bassBand = new ArrayList<>();
    public final ArrayList<Double> lowMidBand = new ArrayList<>();
    public final ArrayList<Double> midBand = new ArrayList<>();
    public final ArrayList<Double> highMidBand = new ArrayList<>();
    public final ArrayList<Double> trebleBand = new ArrayList<>();
    /**
     * Store that holds bandMode and sensitivity; this object listens to it from each start until
     * stop.
     */
    public final SharedPreferences appPrefs;
    public final VibrationHelper vibrationHelper;
    public final AppConfig appConfig = new AppConfig();
    public final PrefKeys prefKeys = new PrefKeys();
    public final Context context;
    /**
     * Store read once per start for the source flag; NotificationHelper opens the same store.
     */
    public final SharedPreferences settingsPrefs;
    public AudioRecord recorder;
    public MediaPlayer silentPlayer;
    public Visualizer visualizer;
    /**
     * Sized to 1024 shorts and created only after microphone recording has started.
     */
    public short[] sampleBuffer;
    /**
     * Set true once microphone recording starts; set false on missing permission, on a failed
     * Visualizer setup and in stop.
     */
    public boolean capturing;
    /**
     * 1 to 5 choose the bass, low-mid, mid, high-mid or treble band peak, and 6 the largest
     * magnitude in the frame; any other value leaves the level at 0, which never vibrates.
     */
    public int bandMode;
    /**
     * Highest chosen level since the last reset; it only grows between resets and sets the scale
     * for vibration strength.
     */
    public double peakLevel;
    public boolean useVisualizer;
    /**
     * Loudest of the five band peaks since the last reset, reset to the same floor as peakLevel.
     */
    public double bandPeak;
    /**
     * Defaults to 10; each step above 10 shrinks the vibration scale by a tenth of the peak.
     */
    public int sensitivity;

    /**
     * Each call registers the preference listener again and posts a new peak-reset loop, and stop
     * removes both. Without RECORD_AUDIO permission it sets capturing to false and returns, but
     * the reset loop has already been posted.
     */
    public final void start(MainView view) {
        appPrefs.registerOnSharedPreferenceChangeListener(this);
        SharedPreferences prefs = settingsPrefs;
        Objects.requireNonNull(prefKeys);
        Objects.requireNonNull(prefKeys);
        // The source flag is read only here, so a change to it takes effect at the next start.
        useVisualizer = prefs.getBoolean("9fC1aBxc2t", false);
        // Resets the running peaks every five seconds.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                AudioAnalyzer self = AudioAnalyzer.this;
                // The floor is 5000 for the Visualizer, whose values are sums of two squared
                // signed bytes and so at most 32768, and 500000 for the microphone.
                self.peakLevel = self.useVisualizer ? 5000.0d : 500000.0d;
                self.bandPeak = self.peakLevel;
                // The first run happens at once through post; every later run comes five seconds
                // after the previous one.
                self.handler.postDelayed(this, 5000);
            }
        });
        if (!useVisualizer) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                capturing = false;
                return;
            }
            // A recorder left from an earlier start is kept as it is, so a second start opens no
            // second capture thread.
            if (recorder == null) {
                try {
                    // The microphone at 44100 Hz, mono 16-bit PCM, with a 1024-byte buffer. DEFAULT
                    // and CAMCORDER are tried next. If all three fail, it returns without changing
                    // capturing.
                    recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024);
                } catch (Exception unused) {
                    try {
                        recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024);
                    } catch (Exception unused2) {
                        try {
                            recorder = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024);
                        } catch (Exception unused3) {
                            return;
                        }
                    }
                }
                try {
                    recorder.startRecording();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // Released and cleared, so a later start tries again.
                    recorder.release();
                    recorder = null;
                    return;
                }
                // The buffer and flag are set before the thread starts, so the thread sees both
                // from its first pass.
                sampleBuffer = new short[1024];
                capturing = true;
                new Thread(new MicrophoneCaptureLoop(1, this, view)).start();
            }
            return;
        }
        // A Visualizer that is already running is kept, and start returns early.
        if (visualizer != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            capturing = false;
            return;
        }
        // Created once from a raw resource and kept until stop releases it; it is not started
        // here.
        if (silentPlayer == null) {
            silentPlayer = MediaPlayer.create(context, R.raw.workaround);
            silentPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // Audio session 0 attaches the Visualizer to the global output mix rather than to a single
        // player.
        visualizer = new Visualizer(0);
        // Registered at the highest capture rate, with waveform capture off and FFT capture on, so
        // only onFftDataCapture receives data.
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public final void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
            }

            @Override
            public final void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                // The bytes come in real and imaginary pairs, one pair a bin. Each even entry is the
                // sum of squares of its pair, for example bytes 3 and −4 give 25; odd entries stay 0.
                int binCount = fft.length;
                int[] magnitudes = new int[binCount];
                int next;
                // The index moves ahead by two each pass, and the length − 1 bound leaves out a
                // trailing unpaired byte.
                for (int index = 0; index < fft.length - 1; index = next + 1) {
                    int first = fft[index];
                    next = index + 1;
                    int second = fft[next];
                    magnitudes[index] = (second * second) + (first * first);
                }
                bassBand.clear();
                lowMidBand.clear();
                midBand.clear();
                highMidBand.clear();
                trebleBand.clear();
                // Sorts each bin into a frequency band.
                for (int bin = 0; bin < binCount; bin++) {
                    double binIndex = bin;
                    // Entry i maps to i·44100/2048 Hz. Entry 5 gives about 107.7 Hz (bass), entry
                    // 20 about 430.7 Hz (low-mid) and entry 100 about 2153 Hz (high-mid); entries
                    // at 20000 Hz or above join no band.
                    double frequency = (binIndex * 44100.0d) / 2048;
                    int magnitude;
                    if (frequency < 250.0d) {
                        magnitude = magnitudes[bin];
                        bassBand.add(Double.valueOf(magnitude));
                    } else if (frequency > 250.0d && frequency < 500.0d) {
                        magnitude = magnitudes[bin];
                        lowMidBand.add(Double.valueOf(magnitude));
                    } else if (frequency > 500.0d && frequency < 2000.0d) {
                        magnitude = magnitudes[bin];
                        midBand.add(Double.valueOf(magnitude));
                    } else if (frequency > 2000.0d && frequency < 5000.0d) {
                        magnitude = magnitudes[bin];
                        highMidBand.add(Double.valueOf(magnitude));
                    } else if (frequency > 5000.0d && frequency < 20000.0d) {
                        magnitude = magnitudes[bin];
                        trebleBand.add(Double.valueOf(magnitude));
                    }
                }
                // Collections.max throws NoSuchElementException on an empty list, so every band
                // needs at least one entry in each frame.
                double bassPeak = Collections.max(bassBand).doubleValue();
                double lowMidPeak = Collections.max(lowMidBand).doubleValue();
                double midPeak = Collections.max(midBand).doubleValue();
                double highMidPeak = Collections.max(highMidBand).doubleValue();
                double treblePeak = Collections.max(trebleBand).doubleValue();
                AudioAnalyzer self = AudioAnalyzer.this;
                int mode = self.bandMode;
                Objects.requireNonNull(self.appConfig);
                double level = 0.0d;
                // Mode 6 takes the largest entry over all magnitudes, including the zero odd
                // entries, rather than a band peak.
                if (mode == 6) {
                    double maxMagnitude = 0.0d;
                    for (int value : magnitudes) {
                        if (maxMagnitude < value) {
                            maxMagnitude = value;
                        }
                    }
                    level = maxMagnitude;
                } else {
                    int bandOneMode = self.bandMode;
                    Objects.requireNonNull(self.appConfig);
                    if (bandOneMode == 1) {
                        level = bassPeak;
                    } else {
                        int bandTwoMode = self.bandMode;
                        Objects.requireNonNull(self.appConfig);
                        if (bandTwoMode == 2) {
                            level = lowMidPeak;
                        } else {
                            int bandThreeMode = self.bandMode;
                            Objects.requireNonNull(self.appConfig);
                            if (bandThreeMode == 3) {
                                level = midPeak;
                            } else {
                                int bandFourMode = self.bandMode;
                                Objects.requireNonNull(self.appConfig);
                                if (bandFourMode == 4) {
                                    level = highMidPeak;
                                } else {
                                    int bandFiveMode = self.bandMode;
                                    Objects.requireNonNull(self.appConfig);
                                    if (bandFiveMode == 5) {
                                        level = treblePeak;
                                    }
                                }
                            }
                        }
                    }
                }
                // The loudest of the five band peaks only feeds bandPeak.
                double loudestBand = 0.0d;
                for (double peak : new double[]{bassPeak, lowMidPeak, midPeak, highMidPeak, treblePeak}) {
                    if (loudestBand < peak) {
                        loudestBand = peak;
                    }
                }
                if (loudestBand > self.bandPeak) {
                    self.bandPeak = loudestBand;
                }
                // Raising the peak first means a new loudest level is compared against itself and
                // reaches the top step.
                if (level > self.peakLevel) {
                    self.peakLevel = level;
                }
                double peak = self.peakLevel;
                // Sensitivity 10 gives factor 0, 15 gives 0.5 and 20 gives 1; the step is (1 −
                // factor)·peak/12.
                double sensitivityFactor = (self.sensitivity - 10.0f) / 10.0f;
                // The scaled peak is split into twelve steps; louder steps vibrate harder.
                double step = (peak - (sensitivityFactor * peak)) / 12.0d;
                // Sensitivity 20 or more makes the step zero or negative, and it is then fixed at
                // 2000.
                if (step <= 0.0d) {
                    step = 2000.0d;
                }
                // Example with the microphone floor of 500000 and sensitivity 10: the step is
                // 41666.7, so a level of 460000 lies between 11 and 12 steps. That gives 80 ms at
                // amplitude 235 on Android O and later. Before O, duration carries the strength,
                // 70 ms here, since VibrationHelper ignores amplitude there. A level at 4 steps or
                // below, or exactly on a step boundary under 12, gives no vibration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (level >= 12.0d * step) {
                        self.vibrationHelper.vibrate(80, 255);
                    } else if (level < 12.0d * step && level > 11.0d * step) {
                        self.vibrationHelper.vibrate(80, 235);
                    } else if (level < 11.0d * step && level > 10.0d * step) {
                        self.vibrationHelper.vibrate(80, 215);
                    } else if (level < 10.0d * step && level > 9.0d * step) {
                        self.vibrationHelper.vibrate(80, 175);
                    } else if (level < 9.0d * step && level > 8.0d * step) {
                        self.vibrationHelper.vibrate(80, 145);
                    } else if (level < 8.0d * step && level > 7.0d * step) {
                        self.vibrationHelper.vibrate(80, 115);
                    } else if (level < 7.0d * step && level > 6.0d * step) {
                        self.vibrationHelper.vibrate(80, 80);
                    } else if (level < 6.0d * step && level > 5.0d * step) {
                        self.vibrationHelper.vibrate(80, 45);
                    } else if (level < 5.0d * step && level > 4.0d * step) {
                        self.vibrationHelper.vibrate(80, 10);
                    }
                } else if (level >= 12.0d * step) {
                    self.vibrationHelper.vibrate(80, 255);
                } else if (level < 12.0d * step && level > 11.0d * step) {
                    self.vibrationHelper.vibrate(70, 255);
                } else if (level < 11.0d * step && level > 10.0d * step) {
                    self.vibrationHelper.vibrate(60, 255);
                } else if (level < 10.0d * step && level > 9.0d * step) {
                    self.vibrationHelper.vibrate(50, 255);
                } else if (level < 9.0d * step && level > 8.0d * step) {
                    self.vibrationHelper.vibrate(40, 255);
                } else if (level < 8.0d * step && level > 7.0d * step) {
                    self.vibrationHelper.vibrate(30, 255);
                } else if (level < 7.0d * step && level > 6.0d * step) {
                    self.vibrationHelper.vibrate(20, 255);
                } else if (level < 6.0d * step && level > 5.0d * step) {
                    self.vibrationHelper.vibrate(10, 255);
                } else if (level < 5.0d * step && level > 4.0d * step) {
                    self.vibrationHelper.vibrate(5, 255);
                }
                // A non-null view must be a MainActivity because it is cast to one; a null view
                // skips the screen update.
                MainView target = view;
                if (target != null) {
                    MainActivity activity = (MainActivity) target;
                    activity.runOnUiThread(new SpectrumUpdater(activity, bassPeak, lowMidPeak, midPeak, highMidPeak, treblePeak));
                }
            }
        }, Visualizer.getMaxCaptureRate(), false, true);
        try {
            // The capture size can only be changed while the Visualizer is disabled, so it is
            // disabled, set to the largest size the device allows, then enabled again.
            visualizer.setEnabled(false);
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            visualizer.setEnabled(true);
        } catch (Exception e) {
            // The error is shown to the user as its toString text.
            Toast.makeText(context, String.valueOf(e), Toast.LENGTH_SHORT).show();
            capturing = false;
            // Released and cleared, so a later start tries again.
            visualizer.release();
            visualizer = null;
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Every release step checks for null first, so stop with nothing started only clears callbacks
     * and unregisters the listener.
     */
    public final void stop() {
        // A null token removes the peak-reset loop and every other pending message on this
        // handler.
        handler.removeCallbacksAndMessages(null);
        capturing = false;
        AudioRecord audioRecord = recorder;
        if (audioRecord != null) {
            try {
                // Errors from stop or release are ignored, release runs even when stop throws, and
                // the field is cleared either way.
                try {
                    audioRecord.stop();
                } finally {
                    recorder.release();
                }
            } catch (Exception unused) {
            }
            recorder = null;
        }
        Visualizer currentVisualizer = visualizer;
        if (currentVisualizer != null) {
            // Capture is disabled before release so no frame arrives during teardown.
            currentVisualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
        }
        MediaPlayer mediaPlayer = silentPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            silentPlayer = null;
        }
        // Matches the registration made in start.
        appPrefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * bandMode and sensitivity start from the store, with defaults 1 and 10; the source flag is
     * left until start.
     */
    public AudioAnalyzer(Context context) {
        this.context = context;
        vibrationHelper = new VibrationHelper(context);
        appPrefs = context.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE);
        settingsPrefs = context.getSharedPreferences("Kc2YF0S4Jl", Context.MODE_PRIVATE);
        bandMode = appPrefs.getInt("yXje8zeylt", 1);
        sensitivity = appPrefs.getInt("g6CCtqV52u", 10);
    }

    /**
     * Keeps bandMode and sensitivity in step with the store; a removed key falls back to 1 or 10,
     * and other keys are ignored.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Objects.requireNonNull(prefKeys);
        if (key.equals("yXje8zeylt")) {
            Objects.requireNonNull(prefKeys);
            Objects.requireNonNull(prefKeys);
            bandMode = sharedPreferences.getInt("yXje8zeylt", 1);
            return;
        }
        Objects.requireNonNull(prefKeys);
        if (key.equals("g6CCtqV52u")) {
            Objects.requireNonNull(prefKeys);
            Objects.requireNonNull(prefKeys);
            sensitivity = sharedPreferences.getInt("g6CCtqV52u", 10);
        }
    }
}
