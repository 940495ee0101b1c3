// Stand-in for the support FileProvider: gives content uris for files under external files/maps and serves them read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    // The one root of res/xml/file_paths: <external-files-path name="maps" path="maps/"/>.
    private static final String ROOT = "maps";

    public static UriBuilder a(Context context, String authority) {
        return new UriBuilder(context, authority);
    }

    private static File rootDir(Context context) throws IOException {
        return new File(context.getExternalFilesDir(null), ROOT).getCanonicalFile();
    }

    private File file(Uri uri) throws FileNotFoundException {
        try {
            File root = rootDir(getContext());
            File file = new File(root.getParentFile(), uri.getPath()).getCanonicalFile();
            if (file.getPath().startsWith(root.getPath() + "/")) {
                return file;
            }
        } catch (IOException e) {
            // falls through to not found
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = file(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    public static class UriBuilder {
        private final Context context;
        private final String authority;

        UriBuilder(Context context, String authority) {
            this.context = context;
            this.authority = authority;
        }

        public Uri b(File file) {
            try {
                String root = rootDir(context).getPath() + "/";
                String path = file.getCanonicalPath();
                if (!path.startsWith(root)) {
                    throw new IllegalArgumentException("Failed to find configured root that contains " + path);
                }
                return new Uri.Builder().scheme("content").authority(authority)
                    .path(ROOT + "/" + path.substring(root.length())).build();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
        }
    }
}
