// Stand-in for media3's ProgressiveMediaPeriod release state (invented name mediasource.ProgressivePeriod): its sample queues and extractor holder.
package mediasource;

public class ProgressivePeriod {
    public SampleQueueState[] sampleQueues = new SampleQueueState[0];
    public final ExtractorHolder extractorHolder = new ExtractorHolder();

    /** One sample queue: its DRM session, the dispatcher the session is released with, the last format. */
    public static class SampleQueueState {
        public DrmSessionState drmSession;
        public Object eventDispatcher;
        public Object downstreamFormat;
        public boolean upstreamFormatRequired;

        public void reset(boolean resetUpstreamFormat) {
            if (resetUpstreamFormat) {
                upstreamFormatRequired = true;
            }
        }
    }

    /** A DRM session held by a queue. */
    public static class DrmSessionState {
        public int references = 1;

        public void release(Object eventDispatcher) {
            references--;
        }
    }

    /** v the extractor, w the input it read last. */
    public static class ExtractorHolder {
        public Object v;
        public Object w;
    }
}
