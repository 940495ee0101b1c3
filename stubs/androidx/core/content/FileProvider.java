// Stand-in for the support FileProvider: content uris for files under external files/maps, served read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {
    // The one root of res/xml/file_paths: <external-files-path name="maps" path="maps/"/>.
    private static final String ROOT = "maps";

    public static UriBuilder a(Context context, String authority) {
        return new UriBuilder(context, authority);
    }

    private static File rootDir(Context context) {
        return new File(context.getExternalFilesDir(null), ROOT);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(rootDir(getContext()), uri.getPath().substring(ROOT.length() + 2));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPath().endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Gives null here, whereas the library's FileProvider answers with a cursor holding the
        // file's display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public static class UriBuilder {
        private final Context context;
        private final String authority;

        UriBuilder(Context context, String authority) {
            this.context = context;
            this.authority = authority;
        }

        public Uri b(File file) {
            String root = rootDir(context).getAbsolutePath() + "/";
            if (!file.getAbsolutePath().startsWith(root)) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + file);
            }
            return new Uri.Builder().scheme("content").authority(authority)
                .appendPath(ROOT).appendPath(file.getAbsolutePath().substring(root.length())).build();
        }
    }
}
