// Stand-in for the Agora video encoder settings, part of a native-only Android engine that cannot
// load on the JVM: only the output size the app sets.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
    public static final VideoDimensions VD_240x180 = new VideoDimensions(240, 180);

    public VideoDimensions dimensions;

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
