/*
 * Captures 16-bit PCM audio and hands it on either raw, converted to G.711 a-law or mu-law, or
 * encoded to AAC by a MediaCodec encoder. The PCM comes from a plain AudioRecord, from playback
 * capture through a MediaProjection (optionally mixed with the microphone), or from an audio-share
 * session that feeds a queue. start() sets up the source and optional encoder, then runs an
 * encoder thread that reads or dequeues PCM, stamps it and either queues it to the codec or sends
 * it to the callbacks. When a codec exists, a second thread drains encoded frames to the internal
 * callback or to the registered muxers. stop() only clears the running flag, while release() waits
 * for both threads and frees the codec, recorders, share session and native processor.
 */
package veg.mediacapture.sdk.recordmc;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

import veg.mediacapture.sdk.InternalDataCallback;
import veg.mediacapture.sdk.MLog;
import veg.mediacapture.sdk.MediaCapture;
import veg.mediacapture.sdk.MediaCaptureCallback;
import veg.mediacapture.sdk.MediaCaptureConfig;
import veg.mediacapture.sdk.streaming.mp4.AudioPacket;

public class AudioEncoderCore {
	MLog Log = new MLog("AudioEncoderCore", LOG_LEVEL);
	public static final String TAG = "AudioEncoderCore";
	public static final int LOG_LEVEL = 2;
	boolean VERBOSE = false;
	
	private static final String[] AUDIO_OBJECT_TYPES = {"NULL",				// 0
		"AAC Main",			// 1
		"AAC LC (Low Complexity)",			// 2
		"AAC SSR (Scalable Sample Rate)",	// 3
		"AAC LTP (Long Term Prediction)"	// 4
	};
	
	/**
	 * Indexed sampling-rate table: indices 0 to 12 hold rates in Hz, and indices 13 to 15 hold -1
	 * for no rate.
	 */
	public static final int AUDIO_SAMPLING_RATES[] = {
		96000,	// 0
		88200,	// 1
		64000,	// 2
		48000,	// 3
		44100,	// 4
		32000,	// 5
		24000,	// 6
		22050,	// 7
		16000,	// 8
		12000,	// 9
		11025,	// 10
		8000,	// 11
		7350,	// 12
		-1,		// 13
		-1,		// 14
		-1		// 15
	};
	
	private Context mContext=null;
	
	// muxers
	private ArrayList<VideoEncoderCore> muxers = new ArrayList<>();

	// status
	private volatile boolean is_started=false;
	/**
	 * Refreshed from the config on every start(); when false, start() returns 0 without creating
	 * any recorder or thread.
	 */
	private boolean is_audio_enabled=true;
	
	// audio encoder
	private AudioRecord mAudioRecord = null;
	/**
	 * Created only in the playback-capture branch when a microphone source is configured; its
	 * samples are mixed into the playback samples.
	 */
	private AudioRecord mAudioRecord_mic = null;
	/**
	 * Bits per second: the config value is multiplied by 1000 in start(), so 128 becomes 128000.
	 */
	private int mAudioBitrate;
	private int mSamplingRate;
	private int mChannels;	
	
	// audio MediaCodec
	private MediaCodec mMediaCodec=null;
	
	// encoder thread
	private Thread mThreadEncoder=null;
	
	// muxers thread
	private Thread mThreadMuxer=null;
	/**
	 * Set true before the muxer thread starts and cleared by that thread as it exits; release()
	 * polls it to know the thread is gone.
	 */
	private volatile boolean mThMuxerStarted=false;

	// Media Projection
	private MediaProjection mMediaProjection;	
	
	// audio share
	LinkedList<AudioPacket> mAudioShare_queue_audio=null;
	/**
	 * Non-null only while the audio-share path is in use; both the encoder thread and release()
	 * test it to pick that path.
	 */
	MediaCaptureCallback mAudioShare_callback=null;
	
	// buffers
	private ByteBuffer mInBuffers[] = null;	
	/**
	 * Output-side state written only by the muxer thread while it drains the codec.
	 */
	private MediaCodec.BufferInfo mOutBufferInfo;
	private ByteBuffer mOutBuffers[] = null;
	private ByteBuffer mOutBuffer = null;
	private int mOutIndex = -1;
	private MediaFormat mOutMediaFormat=null;
	private MediaCaptureCallback mCallback; // external callbacks listener
	private MediaCaptureConfig mConfig; // external params
	private InternalDataCallback mCallback_internal; // internal streamer callbacks listener
	
	/**
	 * One-element array so the native side can store its handle in slot 0; every native method
	 * below takes this same array.
	 */
	public long[] _inst=new long[1];   // native audio processor
	public native long nativeStreamerInit(long[] _inst, AudioEncoderCore arg);
	public native int nativeStreamerOpenAudio(long[] _inst, int chanels, int sample_rate, int sample_format, String[] config_keys, String[] config_values);
	public native int nativeStreamerProcess(long[] _inst, ByteBuffer sample, int sample_size, int sample_size_aligned, int channels, int sample_rate, int sample_format, long pts);
	public native int nativeStreamerClose(long[] _inst);
	public native int nativeStreamerUninit(long[] _inst);
	static {
        System.err.println("load AVNative Build.CPU_ABI="+Build.CPU_ABI+"");
        System.err.println("load native library started...");
        // Library names are chosen by the primary ABI prefix; x86_64 is tested before x86 because
        // "x86_64" also starts with "x86", and any unmatched ABI falls back to the armeabi-v7a
        // names.
        if(Build.CPU_ABI.startsWith("x86_64")) {
            System.loadLibrary("ssl-x86_64");
            System.loadLibrary("crypto-x86_64");
            System.loadLibrary("ffmpeg-x86_64");
            System.loadLibrary("rtstm2-x86_64");
            System.loadLibrary("streamer-x86_64");
        }else if(Build.CPU_ABI.startsWith("x86")){
            System.loadLibrary("ssl-x86");
            System.loadLibrary("crypto-x86");
            System.loadLibrary("ffmpeg-x86");
            System.loadLibrary("rtstm2-x86");
            System.loadLibrary("streamer-x86");
        }else if(Build.CPU_ABI.startsWith("arm64-v8a")){
            System.loadLibrary("ssl-arm64-v8a");
            System.loadLibrary("crypto-arm64-v8a");
            System.loadLibrary("ffmpeg-arm64-v8a");
            System.loadLibrary("rtstm2-arm64-v8a");
            System.loadLibrary("streamer-arm64-v8a");
        }else{
            System.loadLibrary("ssl-armeabi-v7a");
            System.loadLibrary("crypto-armeabi-v7a");
            System.loadLibrary("ffmpeg-armeabi-v7a");
            System.loadLibrary("rtstm2-armeabi-v7a");
            System.loadLibrary("streamer-armeabi-v7a");
        }
        System.err.println("load native library end.");
    }

	/**
	 * constructor
	 * @param ctx the caller activity
	 */
	public AudioEncoderCore(Context ctx, MediaCaptureConfig conf, InternalDataCallback callback_internal, MediaCaptureCallback callback){
		// Leaves the projection null, so start() never takes the playback-capture branch for an
		// instance built this way.
		Log.v("=>AudioEncoderCore context="+ctx);
		
		this.mContext=ctx;
		this.mConfig=conf;
		this.mCallback_internal=callback_internal;
		this.mCallback=callback;
	}
	/**
	 * constructor
	 * @param ctx the caller activity
	 */
	public AudioEncoderCore(Context ctx, MediaCaptureConfig conf, InternalDataCallback callback_internal, MediaCaptureCallback callback, MediaProjection mediaProjection){
		// The projection is used only when the API level is at least 29 and the config asks for
		// output capture; otherwise start() records from the configured source.
		Log.v("=>AudioEncoderCore with projection context="+ctx);
		
		this.mContext=ctx;
		this.mConfig=conf;
		this.mCallback_internal=callback_internal;
		this.mCallback=callback;
		this.mMediaProjection = mediaProjection;
	}
	
	/**
	 * status
	 * @return status
	 */
	public boolean IsStarted(){
		// is_started is volatile because both worker threads poll it in their loop conditions
		// while stop() and release() clear it from another thread.
		return is_started;
	}
	
    // add muxer
    public void clearMuxers(){
    	// Also called by release(), so muxers have to be added again before the next start.
    	muxers.clear();
    }
    
    public void addMuxer(VideoEncoderCore muxer){
    	Log.v("=addMuxer "+muxer);
    	// Muxers receive the encoder's output format and every encoded AAC frame, but only when
    	// video capture is on; otherwise frames go to the internal callback instead.
    	muxers.add(muxer);
    }
    
    public int getMuxerCount(){
    	return muxers.size();
    }

    void mixAudioPCM_dumb(ByteBuffer audio0, ByteBuffer audio1)
    {
        ShortBuffer sb0 = audio0.asShortBuffer();
        ShortBuffer sb1 = audio1.asShortBuffer();
        int min_length = Math.min(sb0.remaining(), sb1.remaining());
        for(int i = 0; i < min_length; i++){
            short val0 = (short)(sb0.get(sb0.position() + i) / 2);
            short val1 = (short)(sb1.get(sb1.position() + i) / 2);
            sb0.put(sb0.position() + i, (short)(val0 + val1));
        }
    }

    void mixAudioPCM(ByteBuffer audio0, ByteBuffer audio1)
    {
        ShortBuffer sb0 = audio0.asShortBuffer();
        ShortBuffer sb1 = audio1.asShortBuffer();
        int min_length = Math.min(sb0.remaining(), sb1.remaining());
        for(int i = 0; i < min_length; i++){
            // Shifts both signed samples to 0..65535 so that 32768 is silence; the formula below
            // keeps silence on one side neutral, e.g. a = 16384 (signed -16384) with b = 32768
            // gives 16384*32768/32768 = 16384, i.e. -16384 again.
            int a = (int)sb0.get(sb0.position() + i) + 32768;
            int b = (int)sb1.get(sb1.position() + i) + 32768;
            int mixed = 0;
            // If either signal is below the midpoint, the product scaled by 32768 pulls the mix
            // toward the quieter side without exceeding the range.
            if (a < 32768 || b < 32768) {
                mixed = a * b / 32768;
            } else {
                // Both at or above the midpoint: 2(a+b) - ab/32768 - 65536; silence on both sides
                // (32768, 32768) gives 131072 - 32768 - 65536 = 32768, i.e. 0, and the long cast
                // keeps the product from overflowing int.
                mixed = (int)(2L * (a + b) - ((long)a * b) / 32768 - 65536);
            }
            // Both at full scale (65535) give 262140 - 131068 - 65536 = 65536, which would wrap to
            // -32768 as a short, so it is pinned to 65535 (signed 32767).
            if (mixed == 65536) mixed = 65535;
            mixed -= 32768;
            sb0.put(sb0.position() + i, (short) mixed);
        }
    }

    void volumeAudioPCM(ByteBuffer audio0, float vol)
    {
        ShortBuffer sb0 = audio0.asShortBuffer();
        int length = sb0.remaining();
        for(int i = 0; i < length; i++){
            // Scales every sample between position and limit, not only the bytes just read; the
            // float-to-short cast truncates toward zero, e.g. 1001 * 0.5 = 500.5 becomes 500.
            sb0.put(sb0.position() + i, (short)((float)sb0.get(sb0.position() + i) * vol));
        }
    }

    protected void notifyPrecessFrameAvailable(int type, ByteBuffer bb, int bb_len, long pts)
    {
        // Converts one PCM block the same way the encoder thread's raw path does, then routes it
        // through the same two callbacks.
        String aformat=this.mConfig.getAudioFormat();
        boolean use_g711=false;
        boolean use_g711_alaw=false;
        G711 g7=null;
        if(aformat.equals("audio/g711-alaw")){
            use_g711=true;
            use_g711_alaw=true;
        }else if(aformat.equals("audio/g711-mlaw")){
            use_g711=true;
            use_g711_alaw=false;
        }
        boolean streaming=this.mConfig.isStreaming();
        boolean recording=this.mConfig.isRecording();
        boolean send_internal=false;
        if((streaming==true)||(recording==true)){
            send_internal=true;
        }
        int video_size_plane=this.mConfig.getVideoWidth();

        // handle G711 format here
        ByteBuffer bb_g711 = ByteBuffer.allocateDirect(bb_len).order(ByteOrder.LITTLE_ENDIAN);
        byte val_g711 = 0x00;
        short val16 = 0x0000;
        int bb_g711_len = 0;
        if(use_g711==true){
            g7 = new G711();
            for (int i = 0; i < bb_len/2; i++) {
                // Samples are little-endian: the low byte is read first and masked to avoid sign
                // extension, then the high byte is shifted up; each sample advances bb by two
                // bytes.
                val16 = (short) ((short)(bb.get() & 0xff) | (short)(bb.get() << 8));
                if(use_g711_alaw==true){
                    val_g711 = g7.linear2alaw(val16);
                }else{
                    val_g711 = g7.linear2ulaw(val16);
                }
                bb_g711.put(val_g711);
            }
            // Example: a 2048-byte PCM block becomes 1024 G.711 bytes, so the length passed on is
            // halved.
            bb_g711_len = bb_len/2; // 2 bytes PCM are encoded into 1 byte G711
        }else{
            // Copies all remaining bytes of bb; bb_g711 holds bb_len bytes, so bb must not have
            // more than bb_len bytes remaining.
            bb_g711.put(bb);
            bb_g711_len = bb_len; // no transformation applied
        }
        // Rewinds so the consumers read from offset 0 rather than from the write position.
        bb_g711.rewind();
        // notify internal players or muxers
        if((send_internal==true)&&(mCallback_internal!=null)) {
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            bufferInfo.set(bb_g711.arrayOffset(),
                    bb_g711_len, pts, MediaCodec.BUFFER_FLAG_KEY_FRAME);
        mCallback_internal.OnMediaCodecFrame(1, video_size_plane, bb_g711, bufferInfo);
        }else{
        mCallback.OnCaptureReceiveData(bb_g711, 1, bb_g711_len, pts);
        }
    }
	 
	 public synchronized int start()
	 {
		Log.d("Starting AudioEncoder status: "+IsStarted());
		// Return codes: -2 when already running, 0 when audio capture is off or all setup
		// succeeded, -1 for any setup failure.
		if(IsStarted()==true){
			return -2;
		}
		
		// get external params
		is_audio_enabled=this.mConfig.isCaptureAudio();
		// Audio disabled is not an error: nothing is created, and release() later sees no recorder
		// or share callback and returns early.
		if(is_audio_enabled==false){
			Log.v("<=start warn. is_audio_enabled==false");
			return 0;
		}
		Log.v("=>start");
		// check external callbacks listener
		if(mCallback==null){
			Log.v("<=start err. mCallback == null");
			return -1;
		}
		// Only these four formats pass; the empty branches exist just to accept them, and any
		// other string ends start() with -1.
		String aformat=this.mConfig.getAudioFormat();
		if(aformat.equals("audio/g711-alaw")){
			// s16 pcm resampled - ok
		}else if(aformat.equals("audio/g711-mlaw")){
			// s16 pcm resampled - ok
		}else if(aformat.equals("audio/mp4a-latm")){
			// aac
		}else if(aformat.equals("audio/raw")){
			// s16 pcm
		}else{
			Log.e("<=start err. AudioFormat not supported. af="+aformat);
			return -1;
		}
		

		
		// get audio params
		mAudioBitrate=this.mConfig.getAudioBitrate() * 1000;
		mSamplingRate=this.mConfig.getAudioSamplingRate();
		mChannels=this.mConfig.getAudioChannels();
		boolean has_video=this.mConfig.isCaptureVideo();

        // Set audio source for recording, -1 means no microphone source
		int AudioSource=this.mConfig.getAudioSource();

        // -1 means no microphone, which is accepted only if speaker-output capture is requested.
        if(AudioSource==-1&&!this.mConfig.getAudioOutputCapture()){
            Log.e("No audio source to capture from, check microphone settings");
            return -1;
        }
		
		Log.v("start audioSource: "+AudioSource+" sampling rate: "+mSamplingRate+" channels: "+mChannels+" audio format:"+aformat);

        // Get minimum buffer size for audio source
		int bufferSize = AudioRecord.getMinBufferSize(mSamplingRate,
				(mChannels==2?AudioFormat.CHANNEL_IN_STEREO:AudioFormat.CHANNEL_IN_MONO),
				AudioFormat.ENCODING_PCM_16BIT);
		
		// getMinBufferSize returns these negative error codes instead of throwing, so they are
		// checked before the value is used as a size.
		if(bufferSize == AudioRecord.ERROR_BAD_VALUE) {
			Log.e("The recording parameters are not supported by the hardware, or an invalid parameter was passed");
			return -1;
		}
				
		if(bufferSize == AudioRecord.ERROR) {
			Log.e("Android was unable to query the hardware for its input properties, or the minimum buffer size expressed in bytes.");
			return -1;		
		}
		
		Log.d("Hardware reported minimal audio buffer size of " + bufferSize + " bytes");
		
		// start recording - if possible, use Audio Share utils
		int frameSize = bufferSize * 2;
		try {
			if(MediaCapture.isAudioShare()==true){
				mAudioShare_queue_audio = new LinkedList<>();
				mAudioShare_callback=new MediaCaptureCallback(){
					@Override
					public int OnCaptureReceiveData(ByteBuffer bb, int type, int bb_len, long pts) {
						// add to queue
						if(mAudioShare_queue_audio.size()>10){ 
							Log.v("=>mAudioShare_queue_audio QUEUE FULL size="+mAudioShare_queue_audio.size());
							return 0;
						}
						// The packet gets its own direct buffer holding a copy of all bytes from
						// position 0; the consumer rewinds it before reading.
						bb.rewind();
						AudioPacket ap=new AudioPacket();
						int len=bb.remaining();
						ap.bb=ByteBuffer.allocateDirect(len);
						ap.bb.limit(len);
						ap.bb.put(bb);
						ap.pts=pts;
						synchronized (mAudioShare_queue_audio) { mAudioShare_queue_audio.add(ap); }
						if(VERBOSE)Log.v("=>mAudioShare_queue_audio size="+mAudioShare_queue_audio.size()+" len="+len+" pts="+ap.pts);
						return 0;
					}
					@Override
					public int OnCaptureStatus(int status) {
						// do nothing
						return 0;
					}					
				};
				
				// call audio share helper
				if(MediaCapture.getAudioShare_Source()==171){
					// use parameters from the audio share session
                    MediaCapture.startAudioShare(mAudioShare_callback);
					// For source 171 the session decides rate, channel count and block size,
					// overriding the configured values used for the codec below.
					mSamplingRate=MediaCapture.getAudioShare_SampleRate();
					mChannels=MediaCapture.getAudioShare_Channels();
					bufferSize=MediaCapture.getAudioShare_BufferSize();
				}else{
					// For any other source the configured rate and channels are used with
					// frameSize blocks.
					MediaCapture.startAudioShare(AudioSource, mSamplingRate,
							(mChannels==2?AudioFormat.CHANNEL_IN_STEREO:AudioFormat.CHANNEL_IN_MONO),
								AudioFormat.ENCODING_PCM_16BIT, frameSize, mAudioShare_callback);
					// in case of mic/speaker audio use parameters from user params
					bufferSize=frameSize;
				}
				
			}else{
                // Recording through speaker output is available since API29
                if (mMediaProjection != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this.mConfig.getAudioOutputCapture()) {
                    // Playback capture only records audio whose usage matches one of these three
                    // usages.
                    AudioPlaybackCaptureConfiguration.Builder builder = new AudioPlaybackCaptureConfiguration.Builder(mMediaProjection);
                    builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
                    builder.addMatchingUsage(AudioAttributes.USAGE_GAME);
                    builder.addMatchingUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION);
                    AudioPlaybackCaptureConfiguration configuration = builder.build();

                    AudioFormat.Builder afBuilder = new AudioFormat.Builder();
                    afBuilder.setSampleRate(mSamplingRate);
                    afBuilder.setEncoding(AudioFormat.ENCODING_PCM_16BIT);
                    afBuilder.setChannelMask(mChannels==2?AudioFormat.CHANNEL_IN_STEREO:AudioFormat.CHANNEL_IN_MONO);

                    mAudioRecord = new AudioRecord.Builder()
                            .setAudioPlaybackCaptureConfig(configuration)
                            .setBufferSizeInBytes(frameSize)
                            .setAudioFormat(afBuilder.build())
                            .build();

                    // Later used as the per-read size in the encoder thread and as the microphone
                    // recorder's buffer size.
                    bufferSize = frameSize;

                    // The microphone recorder is made with the same rate, channels and buffer size
                    // so its reads can be mixed sample by sample with playback reads.
                    if (AudioSource != -1) {
                        // also capture the microphone to mix it with the output
                        mAudioRecord_mic = new AudioRecord(
                                AudioSource,
                                mSamplingRate,
                                (mChannels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO),
                                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                    }
                    // The echo canceller is attached to the microphone session only; without a
                    // microphone recorder this logs "unavailable" even if the platform supports
                    // it.
                    if (mAudioRecord_mic!=null && AcousticEchoCanceler.isAvailable()) {
                        AcousticEchoCanceler acousticEchoCanceler = AcousticEchoCanceler.create(mAudioRecord_mic.getAudioSessionId());
                        if (acousticEchoCanceler != null) {
                            acousticEchoCanceler.setEnabled(true);
                            Log.d("AcousticEchoCanceler is "+(acousticEchoCanceler.getEnabled()?"enabled":"disabled after trying to enable"));
                        } else {
                            Log.w("Unable to get AcousticEchoCanceler on this device, echo canceling will not be working");
                        }
                    } else {
                        Log.d("AcousticEchoCanceler is unavailable");
                    }
                } else {
                    // The default path records from the configured source and attaches an echo
                    // canceller to that session when one can be created.
                    mAudioRecord = new AudioRecord(
                            AudioSource,
                            mSamplingRate,
                            (mChannels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO),
                            AudioFormat.ENCODING_PCM_16BIT, frameSize);
                    bufferSize = frameSize;
                    if (AcousticEchoCanceler.isAvailable()) {
                        AcousticEchoCanceler acousticEchoCanceler = AcousticEchoCanceler.create(mAudioRecord.getAudioSessionId());
                        if (acousticEchoCanceler!= null) {
                            acousticEchoCanceler.setEnabled(true);
                            Log.d("AcousticEchoCanceler is "+(acousticEchoCanceler.getEnabled()?"enabled":"disabled after trying to enable"));
                        } else {
                            Log.w("Unable to get AcousticEchoCanceler on this device, echo canceling will not be working");
                        }
                    } else {
                        Log.d("AcousticEchoCanceler is unavailable");
                    }
                }
                // The native processor is opened only when preprocessing is enabled and at least
                // one filter is listed; the same test in the encoder thread decides whether it is
                // called.
                if (this.mConfig.getAdvancedAudioInputEnablePreprocessing()==1 && !this.mConfig.getAdvancedAudioInputPreprocessingFilters().isEmpty()) {
                    nativeStreamerInit(_inst, this);
                    Log.v("AudioEncoderCore: nativeStreamerInit: inst: " + _inst);
                    ArrayList<Pair<String, String>> af = this.mConfig.getAdvancedAudioInputPreprocessingFilters();
                    // The filter pairs become parallel key and value arrays, where index i in k
                    // belongs to index i in v.
                    String[] k = new String[af.size()];
                    String[] v = new String[af.size()];
                    for (int i=0; i<af.size(); i++) {
                        Pair pair = af.get(i);
                        k[i] = (String) pair.first;
                        v[i] = (String) pair.second;
                    }
                    // native sample format 1
                    int result = nativeStreamerOpenAudio(_inst, mChannels, mSamplingRate, 1, k, v);
                    Log.v("AudioEncoderCore: nativeStreamerOpenAudio: channels: " + mChannels + ", "
                            + "sample_rate: " + mSamplingRate + ", sample_format: " + AudioFormat.ENCODING_PCM_16BIT + ", "
                            + "ret: " + result);
                }
			}
		} catch (IllegalArgumentException e1) { 
			Log.e("Unable to start audio capture: " + e1.toString());
			return -1;
		}

		
		// audio encoder
		mMediaCodec=null;
		// Only the AAC format gets an encoder; for raw and G.711 formats mMediaCodec stays null,
		// which selects the raw path in the encoder thread and skips the muxer thread.
		if(aformat.equals("audio/mp4a-latm")){	
			try {
				// A creation failure is only printed, so the configure call below then runs on a
				// null codec.
				mMediaCodec=MediaCodec.createEncoderByType("audio/mp4a-latm");
			} catch (IOException e) {
				e.printStackTrace();
			}
			MediaFormat audioFormat = new MediaFormat(); 
			audioFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
			audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, mAudioBitrate);
			audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mChannels);
			audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, mSamplingRate);
			audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
			// The maximum input size matches bufferSize so each block read in the encoder thread
			// fits one codec input buffer.
			audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSize);
			mMediaCodec.configure(audioFormat,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE);
			mMediaCodec.start();
			// These arrays are indexed by the indices returned from dequeueInputBuffer and
			// dequeueOutputBuffer in the two threads.
			mInBuffers=mMediaCodec.getInputBuffers();
			mOutBuffers=mMediaCodec.getOutputBuffers();	
			mOutBufferInfo = new MediaCodec.BufferInfo();
		}
		
		try {
			// The share path has no AudioRecord, so both starts are guarded; a refused start (for
			// example without permission) throws IllegalStateException and returns -1.
			if(mAudioRecord != null)
				mAudioRecord.startRecording();
			if(mAudioRecord_mic!=null)
				mAudioRecord_mic.startRecording();
        } catch(IllegalStateException e) {
            Log.e("Unable to start audio recorder, probably user not allowed to use microphone?");
			e.printStackTrace();
			return -1;
        }
		
		// set status
		is_started=true;
		// start encoder thread
		final int _bufferSize=bufferSize;
		// Set before the thread starts so release() can wait on it even if the thread has not
		// begun running yet.
		mThEncoderStarted=true;
		mThreadEncoder = new Thread(new Runnable() {
			@Override
			public void run() {
				// Copies the final block size into the thread, since the audio-share branch can
				// replace it with the session's value.
				int bufferSize=_bufferSize;
				String aformat=mConfig.getAudioFormat();
				Log.v("=>thread encoder bufferSize="+bufferSize+" aformat="+aformat.toString());
				// With a codec, sBuffer is replaced by each codec input buffer, so this allocation
				// only serves the raw path; silence_sBuffer stays all zeros and is the source for
				// muting.
				ByteBuffer sBuffer = ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.LITTLE_ENDIAN);
				ByteBuffer sBuffer_mic = ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.LITTLE_ENDIAN);
				ByteBuffer sBuffer_enc = ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.LITTLE_ENDIAN);
				ByteBuffer silence_sBuffer = ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.LITTLE_ENDIAN);
				int bufferIndex = -1;
				int ret=0;
				
				boolean use_g711=false;
				boolean use_g711_alaw=false;
				if(aformat.equals("audio/g711-alaw")){
					use_g711=true;
					use_g711_alaw=true;
				}else if(aformat.equals("audio/g711-mlaw")){
					use_g711=true;
					use_g711_alaw=false;
				}

				// find out if send callback to internal players
				boolean streaming=mConfig.isStreaming(); 
				boolean recording=mConfig.isRecording();
				boolean send_internal=false;
				if((streaming==true)||(recording==true)){
					send_internal=true;
				}
				// These choices are read once, so config changes while running do not affect this
				// thread.
				int video_size_plane=mConfig.getVideoWidth();
					
				try {
					long last_apts=0;
					long last_pst=0;
					// The loop ends when stop() or release() clears is_started or release()
					// interrupts it; an interrupt during a sleep ends it through the
					// InterruptedException handler.
					while ( (!Thread.interrupted()) &&(IsStarted()))
					{
						// get a codec input buffer if none is held
						if(mMediaCodec!=null && bufferIndex<0){
							// An input buffer is held across iterations until it is queued, so a
							// failed read reuses the same index instead of dequeuing another.
							bufferIndex = mMediaCodec.dequeueInputBuffer(10000);
							if (bufferIndex>=0){
								mInBuffers[bufferIndex].clear();
								// Later reads and mute writes go straight into the codec's memory.
								sBuffer=mInBuffers[bufferIndex];
							}else {
								// skip cycle					
								if(VERBOSE)Log.v("=enc sleep 1  bufferIndex="+bufferIndex);
								Thread.sleep(10);
								continue;
							}
						}
							
						// capture and muxing
						if(mAudioRecord!=null){
							// read() fills up to bufferSize bytes without moving sBuffer's
							// position; ret is the byte count or a negative error code.
							ret = mAudioRecord.read(sBuffer, bufferSize);
                            volumeAudioPCM(sBuffer, (mConfig.getAudioOutputCapture()?
                                    mConfig.getAudioOutputCaptureVolume() : mConfig.getAudioCaptureVolume()));
                            if (mAudioRecord_mic!=null) {
                                if (ret!=AudioRecord.ERROR_BAD_VALUE && ret!=AudioRecord.ERROR_INVALID_OPERATION) {
                                    // Mixing happens only when the microphone returns exactly as
                                    // many bytes as playback; otherwise the playback block is sent
                                    // alone.
                                    if (ret == mAudioRecord_mic.read(sBuffer_mic, bufferSize)) { // make sure that both buffers are of the same size and read at the same time
                                        volumeAudioPCM(sBuffer_mic, mConfig.getAudioCaptureVolume());
                                        mixAudioPCM(sBuffer, sBuffer_mic); // mix audio from speaker and audio from microphone
                                    } else {
                                        Log.w("Skip microphone audio data, can't mix output and microphone PCMs");
                                    }
                                }
                            }
						}else if(mAudioShare_callback!=null){
							AudioPacket ap;
							// Poll is guarded by the same lock the share callback uses when adding
							// packets.
							synchronized (mAudioShare_queue_audio) { ap=mAudioShare_queue_audio.poll(); }
							if(ap==null){
								// skip cycle
								if(VERBOSE)Log.v("=enc sleep 2");
								Thread.sleep(10);
								continue;								
							}
							// With a codec, share packets keep their own timestamp and are queued
							// directly, skipping the timestamp correction and the error checks
							// below.
							if(mMediaCodec!=null){
								ap.bb.rewind();
								ret=ap.bb.remaining();
								if(VERBOSE)Log.v("<=mAudioShare_queue_audio size="+mAudioShare_queue_audio.size()+" len="+ret+" pts="+ap.pts);
								// Muting copies ret zero bytes over the input instead of the
								// packet data, so the timing of the stream stays intact.
								if(mConfig.isAudioMute()==true){
									// mute it
									silence_sBuffer.rewind();
									silence_sBuffer.limit(ret);
									sBuffer.rewind();
									sBuffer.put(silence_sBuffer);
								}else{
									// copy to codec
									sBuffer.rewind();
									sBuffer.put(ap.bb);
								}
								mMediaCodec.queueInputBuffer(bufferIndex, 0, ret, ap.pts, 0);
								bufferIndex = -1; // request a new input buffer
								continue;
							}else{
								ap.bb.rewind();
								ret=ap.bb.remaining();
								sBuffer.clear();
								sBuffer.put(ap.bb);
							}
						}
						
						// On an AudioRecord error the block is dropped and last_apts is not
						// updated; a held codec input buffer is kept for the next read.
						if((ret==AudioRecord.ERROR_INVALID_OPERATION)||(ret==AudioRecord.ERROR_BAD_VALUE)){
							Log.e("An error occured with the AudioRecord API ! ret="+ret);
						}else{

							// Mute is applied after mixing, so it silences speaker and microphone
							// together.
							if(mConfig.isAudioMute()==true){
								// mute it
								silence_sBuffer.rewind();
								silence_sBuffer.limit(ret);
								sBuffer.rewind();
								sBuffer.put(silence_sBuffer);
							}
							// Timestamps are in microseconds; if one is not greater than the last,
							// it becomes the last plus the elapsed-realtime step, e.g. last
							// 5,000,000, new 4,990,000, 20,000 elapsed gives 5,020,000.
							long apts=(System.nanoTime()/1000L);// audio presentation time
							long  pst=SystemClock.elapsedRealtime()*1000L; // performance time
							// timestamp went backwards: continue from the last one by the elapsed time
							if(last_apts>=apts){
								// correct
								apts=last_apts+(pst-last_pst);
								Log.e("audio last_apts="+last_apts+" apts="+apts);
							}
							if(VERBOSE)Log.v("audio raw size="+ret+" bs: "+sBuffer.capacity()+" apts="+apts);
							// With a codec the block only goes to the codec; the muxer thread
							// delivers the encoded output.
							if(mMediaCodec!=null) {
								mMediaCodec.queueInputBuffer(bufferIndex, 0, ret, apts, 0);
								bufferIndex = -1; // request a new input buffer
							}else{								
								// Raw path: when preprocessing is active and the native call
								// returns zero or more, this loop sends nothing for the block; a
								// negative result or no preprocessing sends it directly.
								sBuffer.rewind();
								sBuffer_enc.rewind();
								// no encoding, just writing blob files and s16 for example
								// send directly unless the native preprocessor takes the data
								if((mConfig.getAdvancedAudioInputEnablePreprocessing()!=1)||(mConfig.getAdvancedAudioInputPreprocessingFilters().isEmpty())
										||(nativeStreamerProcess(_inst,sBuffer, ret, ret/2,mChannels, mSamplingRate, 1, apts)<0)){
									int size=ret;
									// convert formats if needed f.ex. s16 to g711 a/mu law
									byte val_g711=0x00;
									short val16=0;
									G711 g711 = null;
									if(use_g711) g711 = new G711();
									if (use_g711) for (int i = 0; i < size/2; i++) {
										// The same little-endian decode as in
										// notifyPrecessFrameAvailable, writing one G.711 byte per
										// two PCM bytes.
										val16 = (short)((((int)sBuffer.get()) & 0xff) | (((int)sBuffer.get())<<8));
										if(use_g711_alaw){
											val_g711 = g711.linear2alaw(val16);
										}else{
											val_g711 = g711.linear2ulaw(val16);
										}
										sBuffer_enc.put(val_g711);
										if (VERBOSE && i == 0) Log.v(String.format("audio i="+i+" int=%d short=%04x byte"+val_g711, val16, val16));
									}else{ 
										sBuffer_enc.put(sBuffer);
									}
									// Example: ret 4096 bytes of PCM gives size 2048 for the G.711
									// block.
									if(use_g711) size/=2; // 2 bytes are encoded into 1 byte
									if(VERBOSE)Log.v("audio enc size="+size+" aformat: "+aformat+" apts="+apts);
									sBuffer_enc.rewind();
									if(VERBOSE){ String s = String.format("%02x %02x %02x %02x %02x %02x %02x", sBuffer_enc.get(0), sBuffer_enc.get(1), sBuffer_enc.get(2), sBuffer_enc.get(3), sBuffer_enc.get(4), sBuffer_enc.get(5), sBuffer_enc.get(6));Log.v("audio enc buffer "+s);}
									// notify internal players or muxers
									if((send_internal==true)&&(mCallback_internal!=null)){
										// The routing rule matches notifyPrecessFrameAvailable:
										// internal callback for streaming or recording, otherwise
										// the external callback.
										MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
										bufferInfo.set(sBuffer_enc.arrayOffset(),size, apts, MediaCodec.BUFFER_FLAG_KEY_FRAME);
										mCallback_internal.OnMediaCodecFrame(1, video_size_plane, sBuffer_enc, bufferInfo);
									}else{
										mCallback.OnCaptureReceiveData(sBuffer_enc, 1, size, apts);
									}
								}
							}// raw data
							// Updated only after a successfully read block, so the next correction
							// measures from the last block actually stamped.
							last_pst=pst;
							last_apts=apts;
						}
						
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 	
				// Cleared on every exit path, including after a caught exception, so release()
				// never waits forever on this flag.
				mThEncoderStarted=false;
				Log.v("<=thread encoder");
			}
		});
		mThreadEncoder.start();
		
		// start muxers thread for encoded frames
		if(mMediaCodec!=null){
			// The muxer thread exists only for AAC, because raw and G.711 blocks are delivered by
			// the encoder thread itself.
			mThMuxerStarted=true;
			mThreadMuxer = new Thread(new Runnable() {
				@Override
				public void run() {
					Log.v("=>thread audio enc muxer");
					long last_out_audio_pts=-1;
					try {		
						while ( (!Thread.interrupted()) &&(IsStarted()))
						{
							// Get output buffer
							mOutIndex = mMediaCodec.dequeueOutputBuffer(mOutBufferInfo,100000);
							if (mOutIndex >= 0) {
								if(VERBOSE)Log.d("audio enc i: " + mOutIndex + 
										" pts: " + (mOutBufferInfo.presentationTimeUs/1000) +
										" size: " + mOutBufferInfo.size);
								// Got output buffer
								mOutBuffer = mOutBuffers[mOutIndex];
								mOutBuffer.position(0);					
								
								// The first frame seeds last_out_audio_pts with its own pts, so
								// the test below always moves that frame 10 ms later.
								if(last_out_audio_pts==-1) last_out_audio_pts=mOutBufferInfo.presentationTimeUs;
								// Any pts not more than 1 ms after the previous one is pushed 10
								// ms past it, e.g. last 1,000,000 and new 1,000,500 give
								// 1,010,000, keeping output timestamps strictly increasing.
								if(mOutBufferInfo.presentationTimeUs<=last_out_audio_pts+1000){
									mOutBufferInfo.presentationTimeUs=last_out_audio_pts+10000;
									if(VERBOSE)Log.w("correction of audio pts. audio enc i: " + mOutIndex + 
											" pts: " + (mOutBufferInfo.presentationTimeUs/1000) +
											" size: " + mOutBufferInfo.size);
								}
								last_out_audio_pts=mOutBufferInfo.presentationTimeUs;
								
								// Audio-only capture sends each AAC frame, limited to its offset
								// and size, to the internal callback; with video it goes to every
								// muxer.
								if(has_video==false){
									// send audio raw blob
									mOutBuffer.position(mOutBufferInfo.offset);
									mOutBuffer.limit(mOutBufferInfo.offset+mOutBufferInfo.size);
									if(mCallback_internal!=null){
										mCallback_internal.OnMediaCodecFrame(1, mConfig.getVideoWidth(), mOutBuffer, mOutBufferInfo);
									}									
								}else{
									// send to muxer
									for (VideoEncoderCore muxer : muxers) {
										// Receives the buffer and BufferInfo with the corrected
										// pts.
										muxer.putAudioFrame(mOutBuffer, mOutBufferInfo);
		                            }
								}
								
								// The buffer goes back to the codec right after the callbacks and
								// muxers return, so its contents are only valid during those
								// calls.
								mMediaCodec.releaseOutputBuffer(mOutIndex, false);
							} else if (mOutIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
								// Refreshes the array so later indices refer to the codec's
								// current output buffers.
								mOutBuffers = mMediaCodec.getOutputBuffers();
							} else if (mOutIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
								// Subsequent data will conform to new format.
								mOutMediaFormat=mMediaCodec.getOutputFormat();
								Log.i("audio enc. format="+mOutMediaFormat.toString());
								// The format is given to each registered muxer; a muxer added
								// after this point does not receive it from this thread.
								for (VideoEncoderCore muxer : muxers) {
									muxer.putAudioFormat(mOutMediaFormat);
								}
							} else if (mOutIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
								if(VERBOSE)Log.e("audio enc. No buffer available...");
								// A short pause before polling again, on top of the 100 ms dequeue
								// timeout.
								try {Thread.sleep(50);} catch (InterruptedException e) {e.printStackTrace();}
							} else {
								Log.e("Message: " + mOutIndex);
								try {Thread.sleep(50);} catch (InterruptedException e) {e.printStackTrace();}
							}									
						}
					} catch (RuntimeException e) {
						e.printStackTrace();
					} 
					mThMuxerStarted=false;
					Log.v("<=thread audio enc muxer");
				}
			});
			mThreadMuxer.start();
		}		
				
		Log.v("<=start");
		return 0;
	}
	 
	public int stop(){
		// Only clears the flag; threads exit on their next loop check, and the codec, recorders
		// and native processor stay allocated until release().
		is_started=false;
		Log.v("<=stop");
		return 0;		
	}

	
	/**
     * release the internals
     * @return 0 - if no errors
     */
	private volatile boolean mThEncoderStarted=false;
	/**
	 * Release order matters: threads are interrupted and awaited first so neither touches the
	 * codec or recorders after they are stopped below.
	 */
	public synchronized int release(){
		Log.v("=>release");
		// Returns -1 when neither a recorder nor a share callback exists, for example after an
		// earlier release or when start() returned before creating them.
		if((mAudioRecord==null)&&(mAudioShare_callback==null)){
			// already released
			Log.v("<=release 0");
			return -1;
		}
		is_started=false;
		
		// Force stop threads here if they are blocked in read() or in dequeueOutputBuffer()
		if(mThreadEncoder!=null){
			// The interrupt wakes threads blocked in sleep; the flag polls below then wait, in 100
			// ms steps, for the muxer thread and then the encoder thread to finish.
			mThreadEncoder.interrupt();
			if(mThreadMuxer!=null){
				mThreadMuxer.interrupt();
				while((mThMuxerStarted!=false)){
					try {Thread.sleep(100);} catch (InterruptedException e) {e.printStackTrace();}
				}
				Log.v("=release mThMuxer stopped");
			}
			while((mThEncoderStarted!=false)){
				try {Thread.sleep(100);} catch (InterruptedException e) {e.printStackTrace();}
			}
		}
		Log.v("=release mThEncoder stopped");	
	
		try {
			// Each resource is stopped in its own try block so a failure in one does not skip
			// releasing the rest.
			if(mMediaCodec!=null){
				mMediaCodec.stop();
				mMediaCodec.release();
				mMediaCodec=null;
			}
		} catch(IllegalStateException e) {
			Log.e("Stopping Audio Encoder in released state");
		}	
		
		try {
			if(mAudioRecord!=null){
				mAudioRecord.stop();
				mAudioRecord.release();
				mAudioRecord = null;
			}
		} catch(IllegalStateException e) {
			Log.e("Stopping Audio Recorder in released state");
		} catch (RuntimeException e) {
			e.printStackTrace();
		} 
		try {
			if(mAudioRecord_mic!=null){
				mAudioRecord_mic.stop();
				mAudioRecord_mic.release();
				mAudioRecord_mic = null;
			}
		} catch(IllegalStateException e) {
			Log.e("Stopping Audio Microphone Recorder in released state");
		} catch (RuntimeException e) {
			e.printStackTrace();
		} 	
		if(mAudioShare_callback!=null){
			try {
				// Unregisters the same callback object given to startAudioShare, then nulls it so
				// a second release() takes the early return.
				MediaCapture.stopAudioShare(mAudioShare_callback);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mAudioShare_callback=null;
		}
		
		// close muxers
	    clearMuxers();
        // The native processor is closed and uninitialised on every full release, whether or not
        // preprocessing was enabled in start().
        nativeStreamerClose(_inst);
        nativeStreamerUninit(_inst);

		Log.v("<=release");
		return 0;
	}

}
