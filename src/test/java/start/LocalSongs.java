/*
 * Builds RIFF WAVE files byte by byte in memory and writes them into the public Music directory.
 * Each file holds a fmt chunk, a LIST/INFO chunk with whichever of title, artist and album are
 * given, and a data chunk of 8-bit sine samples. installMediaStore registers the media store
 * provider and grants read permission, and it has to run before the app queries media. All
 * multi-byte fields are little-endian, written by int32 through int16.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import mediastore.AudioMediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Songs on the device for a run: tagged PCM WAV files written under external storage, the media store stand-in
 * (stubs/mediastore) registered for authority "media", and the audio read permission a person grants.
 */
public final class LocalSongs {
    /** 4000 samples a second (the lowest AudioTrack plays), 8-bit mono: a 61 s song is about 244 KB. */
    private static final int RATE = 4000;

    private LocalSongs() {}

    /** Registers the media store stand-in and grants audio access. */
    public static void installMediaStore() {
        // Created under MediaStore.AUTHORITY, so the app's media queries reach this provider.
        Robolectric.buildContentProvider(AudioMediaProvider.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Writes Music/&lt;folder&gt;/&lt;title&gt;.wav of the given length; a null tag is left out of the file. */
    public static File write(String folder, String title, String artist, String album, int seconds) throws IOException {
        return write(folder, title, artist, album, seconds, RATE);
    }

    /** As above, with the given samples a second (8-bit mono: the file holds about rate * seconds bytes). */
    public static File write(String folder, String title, String artist, String album, int seconds, int rate) throws IOException {
        // The folder may be nested; mkdirs also leaves an existing directory as it is.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), folder);
        dir.mkdirs();
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.writeBytes(ascii("INFO"));
        tag(info, "INAM", title);
        tag(info, "IART", artist);
        tag(info, "IPRD", album);
        // Bytes of audio as well, at one byte per sample: 4000 × 61 gives 244000.
        int samples = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ascii("RIFF"));
        // The RIFF size counts everything after its own field: "WAVE" (4), fmt header and body
        // (8+16), LIST header (8) with its body, data header (8), the samples and a pad byte when
        // their count is odd.
        int32(out, 4 + 8 + 16 + 8 + info.size() + 8 + samples + (samples & 1));
        out.writeBytes(ascii("WAVE"));
        out.writeBytes(ascii("fmt "));
        // The fmt body is 16 bytes for PCM.
        int32(out, 16);
        int16(out, 1); // PCM
        int16(out, 1); // mono
        int32(out, rate);
        // Byte rate is rate × channels × bytes per sample, which is just rate here.
        int32(out, rate); // byte rate
        int16(out, 1); // block align
        int16(out, 8); // bits
        out.writeBytes(ascii("LIST"));
        // The LIST size includes the "INFO" id written first into info.
        int32(out, info.size());
        out.writeBytes(info.toByteArray());
        out.writeBytes(ascii("data"));
        int32(out, samples);
        for (int i = 0; i < samples; i++) {
            // A 220 Hz tone centred on 128 with amplitude 40, so every sample lies between 88 and
            // 168 as unsigned 8-bit.
            out.write(128 + (int) (40 * Math.sin(2 * Math.PI * 220 * i / rate)));
        }
        // A chunk must end on an even offset; the pad byte is counted in the RIFF size but not in
        // the data size.
        if ((samples & 1) == 1) {
            out.write(0);
        }
        // Characters other than letters, digits and spaces become underscores ("Salt/Window" gives
        // Salt_Window.wav), and a file with the same name is overwritten.
        File file = new File(dir, title.replaceAll("[^A-Za-z0-9 ]", "_") + ".wav");
        try (FileOutputStream f = new FileOutputStream(file)) {
            out.writeTo(f);
        }
        return file;
    }

    private static void tag(ByteArrayOutputStream out, String id, String value) {
        if (value == null) {
            return;
        }
        // The value is NUL-terminated and its size includes the NUL: "Harbor" gives 7 bytes, then
        // a pad byte to reach an even length.
        byte[] text = (value + "\0").getBytes(StandardCharsets.UTF_8);
        out.writeBytes(ascii(id));
        int32(out, text.length);
        out.writeBytes(text);
        if ((text.length & 1) == 1) {
            out.write(0);
        }
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        // Low half first; >>> shifts in zeros, so a negative value is written as its unsigned bit
        // pattern.
        int16(out, v & 0xffff);
        int16(out, v >>> 16);
    }

    private static void int16(ByteArrayOutputStream out, int v) {
        // Low byte first, as RIFF's little-endian order requires.
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }
}
