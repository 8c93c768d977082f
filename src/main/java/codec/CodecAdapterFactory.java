/*
 * createAdapter declares IOException, so every caller must handle a failed creation.
 */
package codec;

import java.io.IOException;

import configs.ConfigHolder;

/** Creates the adapter that drives a MediaCodec for one configuration. */
public interface CodecAdapterFactory {
    AsyncCodecAdapter createAdapter(ConfigHolder configuration) throws IOException;
}
