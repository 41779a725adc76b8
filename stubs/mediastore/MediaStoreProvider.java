// Stand-in for the device's MediaStore (authority "media"): rows for the media files under the external storage, and the system's delete request.
package mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Files, Images and Video tables of "external" (content://media/external/{file|images/media|video/media}[/id]).
 * Each call first rescans the external storage as the media scanner would (hidden names and
 * .nomedia folders skipped). Selections are terms "column op ?|literal" (=, !=, <>, <, <=, >, >=,
 * LIKE) joined by AND/OR, without parentheses; sort orders are "column [ASC|DESC], ...".
 */
public class MediaStoreProvider extends ContentProvider {

    public static final String[] COLUMNS = {"_id", "_data", "_display_name", "bucket_display_name", "date_added",
            "date_modified", "_size", "mime_type", "media_type", "duration"};

    static MediaStoreProvider current;
    static final List<Uri> deleteRequest = new ArrayList<>();

    final List<Object[]> rows = new ArrayList<>();
    long nextId = 1;

    @Override
    public boolean onCreate() {
        current = this;
        return true;
    }

    /**
     * What the device does once the user confirms the last delete request: its rows and files go.
     */
    public static void confirmDeleteRequest() {
        for (Uri uri : deleteRequest) {
            current.delete(uri, null, null);
        }
        deleteRequest.clear();
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        deleteRequest.clear();
        ClipData clip = extras.getParcelable("clip_data");
        for (int i = 0; i < clip.getItemCount(); i++) {
            deleteRequest.add(clip.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("mediastore.DELETE_REQUEST"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        List<Object[]> hits = select(uri, selection, selectionArgs);
        if (sortOrder != null) {
            hits.sort((a, b) -> {
                for (String key : sortOrder.split(",")) {
                    String[] parts = key.trim().split("\\s+");
                    int order = compare(a[index(parts[0])], b[index(parts[0])]);
                    if (order != 0) {
                        return parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? -order : order;
                    }
                }
                return 0;
            });
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : hits) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row[index(columns[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Needs _data and creates no file, so the next scan drops a row whose file is missing;
        // MediaStore builds the path itself from the display name and relative path.
        Object[] row = put(new File(values.getAsString("_data")));
        for (String key : values.keySet()) {
            if (index(key) > 0) {
                row[index(key)] = values.get(key);
            }
        }
        return ContentUris.withAppendedId(uri, (Long) row[0]);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Object[]> hits = select(uri, selection, selectionArgs);
        for (Object[] row : hits) {
            // Deletes any matching file, where MediaStore refuses items of other apps with a
            // RecoverableSecurityException.
            new File((String) row[1]).delete();
            rows.remove(row);
        }
        return hits.size();
    }

    @Override
    public String getType(Uri uri) {
        List<Object[]> hits = select(uri, null, null);
        // Collection URIs give null here, while MediaStore returns their directory type.
        return uri.getLastPathSegment().matches("\\d+") && !hits.isEmpty() ? (String) hits.get(0)[7] : null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports 0 rows, unlike MediaStore.
        return 0;
    }

    List<Object[]> select(Uri uri, String selection, String[] selectionArgs) {
        scan();
        List<String> segments = uri.getPathSegments();
        String last = segments.get(segments.size() - 1);
        List<Object[]> hits = new ArrayList<>();
        for (Object[] row : rows) {
            if ((segments.contains("images") && !row[8].equals(1)) || (segments.contains("video") && !row[8].equals(3))
                    || (last.matches("\\d+") && !row[0].equals(Long.parseLong(last)))
                    || (selection != null && !matches(row, selection, selectionArgs))) {
                continue;
            }
            hits.add(row);
        }
        return hits;
    }

    static final Pattern TERM = Pattern.compile("\\s*\\(*\\s*(\\w+)\\s*(<>|!=|<=|>=|=|<|>|(?i:LIKE))\\s*(\\?|'[^']*'|[\\w.-]+)\\s*\\)*\\s*");

    static boolean matches(Object[] row, String selection, String[] args) {
        int arg = 0;
        boolean any = false;
        for (String alternative : selection.split("(?i)\\s+OR\\s+")) {
            boolean all = true;
            for (String term : alternative.split("(?i)\\s+AND\\s+")) {
                Matcher m = TERM.matcher(term);
                if (!m.matches()) {
                    throw new IllegalArgumentException("selection not understood: " + selection);
                }
                String op = m.group(2).toUpperCase(Locale.ROOT);
                Object value = m.group(3).equals("?") ? args[arg++] : m.group(3).replace("'", "");
                Object column = row[index(m.group(1))];
                int order = compare(column, value);
                boolean ok;
                switch (op) {
                    case "=": ok = order == 0; break;
                    case "!=": case "<>": ok = order != 0; break;
                    case "<": ok = order < 0; break;
                    case "<=": ok = order <= 0; break;
                    case ">": ok = order > 0; break;
                    case ">=": ok = order >= 0; break;
                    default: ok = column != null && String.valueOf(column).toLowerCase(Locale.ROOT).matches(
                            Pattern.quote(String.valueOf(value).toLowerCase(Locale.ROOT)).replace("%", "\\E.*\\Q"));
                }
                all &= ok;
            }
            any |= all;
        }
        return any;
    }

    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        try {
            return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
        } catch (NumberFormatException e) {
            return a.toString().compareTo(b.toString());
        }
    }

    static int index(String column) {
        return Arrays.asList(COLUMNS).indexOf(column.trim());
    }

    void scan() {
        for (Iterator<Object[]> it = rows.iterator(); it.hasNext(); ) {
            if (!new File((String) it.next()[1]).exists()) {
                it.remove();
            }
        }
        scan(Environment.getExternalStorageDirectory());
    }

    void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null || new File(dir, ".nomedia").exists()) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file);
            } else if (mimeType(file.getName()) != null) {
                put(file);
            }
        }
    }

    /**
     * The file's row, added or brought up to date.
     */
    Object[] put(File file) {
        for (Object[] row : rows) {
            if (row[1].equals(file.getAbsolutePath())) {
                row[5] = file.lastModified() / 1000;
                row[6] = file.length();
                return row;
            }
        }
        String mime = mimeType(file.getName());
        int mediaType = mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("video/") ? 3 : 0;
        // date_added copies the file time, where MediaStore records when the row was added, and
        // duration stays null, where the scanner fills it for videos.
        Object[] row = {nextId++, file.getAbsolutePath(), file.getName(), file.getParentFile().getName(),
                file.lastModified() / 1000, file.lastModified() / 1000, file.length(), mime, mediaType, null};
        rows.add(row);
        return row;
    }

    static String mimeType(String name) {
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "bmp": return "image/bmp";
            case "heic": return "image/heic";
            case "svg": return "image/svg+xml";
            case "mp4": case "m4v": return "video/mp4";
            case "3gp": case "3gpp": return "video/3gpp";
            case "mkv": return "video/x-matroska";
            case "avi": return "video/avi";
            case "mov": return "video/quicktime";
            case "webm": return "video/webm";
            default: return null;
        }
    }
}
