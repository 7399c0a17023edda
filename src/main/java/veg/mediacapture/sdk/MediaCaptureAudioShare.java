/*
 * Shares one audio capture among many MediaCaptureCallback listeners through a lazily created
 * singleton. After setConfig, the first addAudioShare starts a thread that reads an AudioRecord
 * and hands each packet, with a timestamp that never goes backwards, to all listeners. For source
 * 171 no thread starts, and packets arrive through pushAudioPacket instead. removeAudioShare sets
 * finish once the list is empty. mListeners is the lock for adding, removing and delivering.
 */
package veg.mediacapture.sdk;

import android.media.AudioRecord;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.LinkedList;

class MediaCaptureAudioShare implements Runnable {
    public static final int LOG_LEVEL = 2;
    private static final String TAG = "MediaCaptureAudioShare";
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built object; the
     * second check under the class lock keeps two racing callers from creating two instances.
     */
    private static volatile MediaCaptureAudioShare sInstance = null;

    private final MLog Log = new MLog(TAG, LOG_LEVEL);

    public int audioSource;
    public int sampleRate;
    public int channelConfig;
    public int audioFormat;
    public int bufferSize;

    LinkedList<MediaCaptureCallback> mListeners = new LinkedList();
    /**
     * Marks the current capture thread; run() exits once this points to another thread, so a
     * restart retires an old loop that has not yet seen finish.
     */
    volatile Thread mthread;

    volatile boolean finish = false;

    public static final MediaCaptureAudioShare getInstance() {
        if (sInstance == null) {
            synchronized (MediaCaptureAudioShare.class) {
                if (sInstance == null) {
                    sInstance = new MediaCaptureAudioShare();
                }
            }
        }
        return sInstance;
    }

    /**
     * Call this before addAudioShare, because run() and the checks for source 171 read these
     * fields when they execute.
     */
    public void setConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat, int bufferSize) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.bufferSize = bufferSize;
    }

    public int addAudioShare(MediaCaptureCallback lstnr) {
        synchronized (mListeners) {
            if (lstnr != null) {
                mListeners.add(lstnr);
            }
            // A live thread that is not finishing already serves new listeners, so only the count
            // is returned. Otherwise finish is cleared and, except for source 171, a new thread
            // replaces any old one.
            if ((mthread != null) && !finish) {
                return mListeners.size();
            }
            finish = false;
            // source 171 is fed through pushAudioPacket instead of a recording thread
            if (audioSource != 171) {
                mthread = new Thread(this, TAG);
                mthread.start();
            }
            return mListeners.size();
        }
    }

    public int removeAudioShare(MediaCaptureCallback lstnr) {
        synchronized (mListeners) {
            if (lstnr != null) {
                mListeners.remove(lstnr);
            }
            // The last removal sets finish; nothing waits for the thread here, so run() releases
            // the recorder later on its own.
            if (mListeners.size() < 1) {
                finish = true;
            }
            return mListeners.size();
        }
    }


    public int pushAudioPacket(ByteBuffer buffer, int size, long presentationTimeUs) {
        // Returns -2 unless the source is 171 and sharing is active, and -22 for a null buffer; it
        // returns 0 even when there are no listeners.
        if ((audioSource != 171) || finish) {
            return -2;
        }
        if (buffer == null) {
            return -22;
        }
        if ((mListeners != null) && (mListeners.size() > 0)) {
            synchronized (mListeners) {
                for (MediaCaptureCallback lstnr : mListeners) {
                    lstnr.OnCaptureReceiveData(buffer, 1, size, presentationTimeUs);
                }
            }
        }
        return 0;
    }

    @Override
    public void run() {
        AudioRecord recorder = null;
        ByteBuffer buffer = null;
        int pktSize = 0;
        long last_apts = 0; // microseconds
        long realTimepts = 0, last_realTimepts = 0;

        Log.e("=>MediaCaptureAudioShare");
        if (audioSource != 171) {
            recorder = new AudioRecord(audioSource, sampleRate, channelConfig, 2, bufferSize);
            buffer = ByteBuffer.allocateDirect(bufferSize);
            recorder.startRecording();
        }
        while (!finish && (mthread == Thread.currentThread())) {
            try {
                if (recorder != null) {
                    pktSize = recorder.read(buffer, bufferSize);
                    if ((pktSize == AudioRecord.ERROR_INVALID_OPERATION) || (pktSize == AudioRecord.ERROR_BAD_VALUE)) {
                        Log.e("An error occured with the AudioRecord API ! ret=" + pktSize);
                        Thread.sleep(10);
                    } else {
                        long timeus = System.nanoTime() / 1000L;
                        realTimepts = (SystemClock.elapsedRealtime() * 1000L);
                        // Keeps timestamps from going backwards. When the clock value is not past
                        // the last one, the real time elapsed since the previous packet is added
                        // instead: last_apts 5000000 with realTimepts moving from 9000000 to
                        // 9021000 gives 5021000.
                        if (last_apts >= timeus) {
                            timeus = last_apts + (realTimepts - last_realTimepts);
                            Log.e("=MediaCaptureAudioShare audio last_apts=" + last_apts + " apts=" + timeus);
                        }
                        last_apts = timeus;
                        last_realTimepts = realTimepts;
                        if ((mListeners != null) && (mListeners.size() > 0)) {
                            synchronized (mListeners) {
                                for (MediaCaptureCallback lstnr : mListeners) {
                                    // Every listener gets the same direct buffer and pktSize, so
                                    // each has to consume or copy the data before returning,
                                    // because the next read overwrites it.
                                    lstnr.OnCaptureReceiveData(buffer, 1, pktSize, timeus);
                                }
                            }
                        }
                    }
                } else {
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                break;
            }
        }
        synchronized (mListeners) {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
        }
        Log.e("<=MediaCaptureAudioShare");
    }
}
