// Stand-in for media3's DefaultTsPayloadReaderFactory as the R8 group app.media.bundle.MediaHandler names it (that class is final, so this wraps one).
package app.media.bundle;

import android.util.SparseArray;

import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.TsPayloadReader;

import collect.RegularImmutableList;

final class ReaderFactory implements TsPayloadReader.Factory {
    private final DefaultTsPayloadReaderFactory delegate;

    ReaderFactory(int flags, RegularImmutableList closedCaptionFormats) {
        this.delegate = new DefaultTsPayloadReaderFactory(flags, closedCaptionFormats);
    }

    @Override
    public SparseArray<TsPayloadReader> createInitialPayloadReaders() {
        return delegate.createInitialPayloadReaders();
    }

    @Override
    public TsPayloadReader createPayloadReader(int streamType, TsPayloadReader.EsInfo esInfo) {
        return delegate.createPayloadReader(streamType, esInfo);
    }
}
