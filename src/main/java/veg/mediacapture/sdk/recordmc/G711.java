package veg.mediacapture.sdk.recordmc;

/** ITU-T G.711 companding of 16-bit linear PCM samples to 8-bit A-law and mu-law. */
public class G711 {
    private static final int ULAW_BIAS = 0x84;
    private static final int ULAW_CLIP = 32635;

    /** The segment (exponent) of a magnitude: the position of its highest set bit above bit 7, 0..7. */
    private static int segment(int magnitude) {
        int seg = 0;
        for (int v = magnitude >> 8; v > 0 && seg < 7; v >>= 1) seg++;
        return seg;
    }

    public byte linear2alaw(short pcm) {
        int sample = pcm;
        int sign = sample >= 0 ? 0x80 : 0x00;
        if (sample < 0) sample = -sample - 1;
        if (sample > 32767) sample = 32767;
        int compressed;
        if (sample >= 256) {
            int seg = segment(sample);
            compressed = (seg << 4) | ((sample >> (seg + 3)) & 0x0F);
        } else {
            compressed = sample >> 4;
        }
        return (byte) ((compressed | sign) ^ 0x55);
    }

    public byte linear2ulaw(short pcm) {
        int sample = pcm;
        int sign = (sample >> 8) & 0x80;
        if (sign != 0) sample = -sample;
        if (sample > ULAW_CLIP) sample = ULAW_CLIP;
        sample += ULAW_BIAS;
        int exponent = segment(sample);
        int mantissa = (sample >> (exponent + 3)) & 0x0F;
        return (byte) ~(sign | (exponent << 4) | mantissa);
    }
}
