// Stand-in for Luban (top.zibin.luban, not served): compresses images given by Uri to JPEG files
// in a target folder; images not larger than ignoreBy KB are copied as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Uri> uris = new ArrayList<>();
        private String targetDir;
        private int ignoreByKb = 100;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(Uri uri) {
            uris.add(uri);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        public List<File> get() throws IOException {
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            List<File> files = new ArrayList<>();
            for (Uri uri : uris) files.add(compress(uri, dir, files.size()));
            return files;
        }

        private File compress(Uri uri, File dir, int n) throws IOException {
            byte[] bytes = read(uri);
            String stamp = System.currentTimeMillis() + "_" + n;
            if (bytes.length <= ignoreByKb * 1024L) {
                String name = uri.getLastPathSegment();
                int dot = name == null ? -1 : name.lastIndexOf('.');
                File out = new File(dir, stamp + (dot >= 0 ? name.substring(dot) : ".jpg"));
                write(out, bytes);
                return out;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // This stub only halves the sample size in powers of two while the longest side,
            // halved once more, stays at 1280 or above: a 4000 px side gives sample 2 and decodes
            // at 2000 px. It also never applies EXIF rotation. Luban itself sizes images by its
            // own ratio rules and rotates JPEGs according to their orientation tag.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap == null) throw new IOException("not an image: " + uri);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, jpeg);
            bitmap.recycle();
            File out = new File(dir, stamp + ".jpg");
            write(out, jpeg.toByteArray());
            return out;
        }

        private byte[] read(Uri uri) throws IOException {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) throw new IOException("cannot open " + uri);
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int len; (len = in.read(chunk)) != -1; ) buffer.write(chunk, 0, len);
                return buffer.toByteArray();
            }
        }

        private static void write(File file, byte[] bytes) throws IOException {
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        }
    }
}
