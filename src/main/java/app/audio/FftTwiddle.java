/*
 * Precomputes the twiddle factors for a 2048-point FFT: the cosine and sine of −2πi/2048 for i
 * from 0 to 1023.
 */
package app.audio;

public final class FftTwiddle {
    public double[] cosTable;
    public final int logSize;
    public double[] sinTable;

    public FftTwiddle() {
        // logSize is 11, and the check throws if the length is not a power of two.
        logSize = (int) (Math.log(2048) / Math.log(2.0d));
        if (2048 != (1 << logSize)) {
            throw new RuntimeException("FFT length must be power of 2");
        }
        cosTable = new double[1024];
        sinTable = new double[1024];
        for (int i = 0; i < 1024; i++) {
            double[] cosValues = cosTable;
            double index = i;
            // Example: i = 512 gives −π/2, so cos 0 and sin −1.
            double angle = ((-6.283185307179586d) * index) / 2048;
            cosValues[i] = Math.cos(angle);
            sinTable[i] = Math.sin(angle);
        }
    }
}
