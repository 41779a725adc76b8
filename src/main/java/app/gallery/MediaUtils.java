/*
 * Static helpers for the gallery. They build the grouped list shown with header rows, resolve
 * content URIs and MIME types for sharing, create output folders and file names for compressed or
 * resized images, save bitmaps, and format dates, durations and sizes. Sharing runs through
 * getShareableUri, which uses the item's path directly when it is a content URI and otherwise
 * builds a MediaStore URI from the item's id. getMimeType resolves that URI again to choose a
 * type. runAsync moves BackgroundTask work, such as the share actions, off the main thread, and
 * showToast posts back to it.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import logging.RemoteLog;
import app.model.MediaItem;
import task.BackgroundTask;

public class MediaUtils {

    public static int counter;

    /**
     * The filter the editor's filter dialog opens on: an index into its filter tabs, 0 = Original.
     */
    public static int selectionMode;

    /**
     * Adapts a BackgroundTask to Runnable so that runAsync can hand it to a new Thread.
     */
    public static class BackgroundRunnable implements Runnable {

        final BackgroundTask task;

        public BackgroundRunnable(BackgroundTask backgroundTask) {
            this.task = backgroundTask;
        }

        @Override
        public void run() {
            this.task.execute();
        }
    }

    /**
     * A new thread is started only when the caller is on the main thread. Off the main thread the
     * task runs inline, so the caller blocks until it finishes. No result is returned in either
     * case.
     */
    public static void runAsync(BackgroundTask backgroundTask) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new BackgroundRunnable(backgroundTask)).start();
        } else {
            backgroundTask.execute();
        }
    }

    @SuppressLint({"SimpleDateFormat"})
    public static String formatDate(String timestamp, boolean withDay) {
        boolean allDigits;
        // String.chars() is missing before API 24, so a loop checks the digits there. Both
        // branches report true for an empty string, which the next check catches.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            allDigits = true;
            for (char ch : timestamp.toCharArray()) {
                if (!Character.isDigit(ch)) {
                    allDigits = false;
                    break;
                }
            }
        } else {
            allDigits = timestamp.chars().allMatch(Character::isDigit);
        }
        // Empty or non-numeric input yields an empty string instead of an exception.
        if (!allDigits || timestamp.isEmpty()) {
            return "";
        }
        // The timestamp is epoch milliseconds. The format gives day, full month name and
        // four-digit year, or only month and year. Month names follow the default locale because
        // the SimpleDateFormat is created without one.
        Calendar instance = Calendar.getInstance(Locale.ENGLISH);
        instance.setTimeInMillis(Long.parseLong(timestamp));
        return new SimpleDateFormat(withDay ? "dd MMMM yyyy" : "MMMM yyyy").format(instance.getTime());
    }

    public static String getCompressDir() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "Gallery_Compress");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Classifies by extension only, ignoring case: ".gif" gives 4, ".svg" gives 16, and everything
     * else, ".mp4" included, gives 1. These codes match the titles used by groupMedia's type
     * grouping.
     */
    public static int getMediaType(String str) {
        String lowerCase = str.toLowerCase();
        if (lowerCase.endsWith(".gif")) {
            return 4;
        } else if (lowerCase.endsWith(".svg")) {
            return 16;
        } else {
            return 1;
        }
    }

    /**
     * Null, empty and the literal text "null" all give "". A path without "/" comes back whole,
     * because lastIndexOf returns -1 and the substring starts at 0.
     */
    public static String getFileName(String str) {
        if (str == null || str.isEmpty() || str.equals("null")) {
            return "";
        }
        return str.substring(str.lastIndexOf("/") + 1);
    }

    /**
     * Mode 1 selects the compress folder and the "Compress_" prefix; any other mode selects the
     * resize folder and "Resize_". Example: mode 1 with "a.PNG" gives "<compress
     * dir>/Compress_<millis>.png". Any non-PNG source gets ".jpg".
     */
    public static String buildOutputPath(int mode, String str) {
        String dir;
        String prefix;
        if (mode == 1) {
            dir = getCompressDir();
            prefix = "Compress_";
        } else {
            dir = getResizeDir();
            prefix = "Resize_";
        }
        if (str.toLowerCase(Locale.ROOT).endsWith(".png")) {
            StringBuilder builder = new StringBuilder(dir + "/" + prefix);
            builder.append(System.currentTimeMillis());
            builder.append(".png");
            return builder.toString();
        }
        StringBuilder jpgBuilder = new StringBuilder(dir + "/" + prefix);
        jpgBuilder.append(System.currentTimeMillis());
        jpgBuilder.append(".jpg");
        return jpgBuilder.toString();
    }

    public static Uri getFileUri(MediaItem media, Context context) {
        File file = new File(media.path);
        String label = "---fileType----";
        // A missing file returns null after logging. Otherwise the item type is logged before the
        // URI is resolved.
        if (!file.exists()) {
            RemoteLog.getInstance().log("---file not exist----");
            return null;
        }
        StringBuilder typeMessage = new StringBuilder();
        typeMessage.append(label);
        typeMessage.append(media.type);
        RemoteLog.getInstance().log(typeMessage.toString());
        Uri uri = getContentUri(media);
        if (uri == null) {
            RemoteLog.getInstance().log("---null uri----");
            // The FileProvider authority is the package name plus ".provider". getUriForFile
            // throws IllegalArgumentException if no provider with that authority covers the file.
            StringBuilder authority = new StringBuilder();
            authority.append(context.getPackageName());
            authority.append(".provider");
            uri = FileProvider.getUriForFile(context, authority.toString(), file);
        }
        return uri;
    }

    /**
     * Hours appear only from 3600 seconds up: 125 gives "02:05" and 3725 gives "01:02:05". Digits
     * use the default locale.
     */
    public static String formatDuration(int seconds) {
        StringBuilder sb = new StringBuilder();
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;
        if (seconds >= 3600) {
            sb.append(String.format(Locale.getDefault(), "%02d", new Object[]{Integer.valueOf(hours)}));
            sb.append(":");
        }
        sb.append(String.format(Locale.getDefault(), "%02d", new Object[]{Integer.valueOf(minutes)}));
        sb.append(":");
        sb.append(String.format(Locale.getDefault(), "%02d", new Object[]{Integer.valueOf(remainingSeconds)}));
        return sb.toString();
    }

    public static boolean hasStoragePermission(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED, so this is true only when write access to
        // external storage is granted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            return true;
        }
        return false;
    }

    // Flag bits pick the grouping: 1 none, 2/4 by day, 0x40/0x80 by month,
    // 8 by media type, 0x10 by extension, 0x20 by folder.
    public static ArrayList<MediaItem> groupMedia(ArrayList<MediaItem> arrayList, Activity activity) {
        ArrayList<MediaItem> visibleItems;
        int defaultFilter = AppPrefs.defaultMediaFilter;
        // Flags come from "alb_group_media_type" in the shared prefs file and default to
        // AppPrefs.defaultMediaFilter.
        int flags = activity.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).getInt("alb_group_media_type", defaultFilter);
        // Both branches drop hidden items and keep the input order. The loop serves devices below
        // API 24, where streams are unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            visibleItems = (ArrayList) arrayList.stream().filter(NotHiddenFilter.INSTANCE).collect(Collectors.toList());
        } else {
            ArrayList<MediaItem> filtered = new ArrayList<>();
            for (int index = 0; index < arrayList.size(); index++) {
                if (!arrayList.get(index).hidden) {
                    filtered.add(arrayList.get(index));
                }
            }
            visibleItems = filtered;
        }
        // Flag 1 returns the visible items as a flat list with no header rows.
        if ((flags & 1) != 0) {
            return visibleItems;
        }
        // Groups keep first-seen order here. Each item joins the list for its key, and that list
        // is created the first time the key appears.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = visibleItems.iterator();
        while (it.hasNext()) {
            MediaItem media = (MediaItem) it.next();
            String key = "";
            Objects.requireNonNull(media);
            // If several bits are set, the first match in this chain wins, checked in the order 2,
            // 0x40, 4, 0x80, 8, 0x10, 0x20. With none of them set, every item lands in one group
            // whose key is "".
            if ((flags & 2) != 0) {
                key = media.dateKey(media.date, false);
            } else if ((flags & 64) != 0) {
                key = media.dateKey(media.date, true);
            } else if ((flags & 4) != 0) {
                key = media.dateKey(media.date, false);
            } else if ((flags & 128) != 0) {
                key = media.dateKey(media.date, true);
            } else if ((flags & 8) != 0) {
                key = String.valueOf(media.type);
            } else if ((flags & 16) != 0) {
                String name = media.name;
                // The key is the text after the last dot, and only when the first dot is not the
                // first character. "IMG.1.jpg" gives "jpg", while ".a.jpg" or a name without a dot
                // gives "".
                if (name != null && name.indexOf(".") > 0) {
                    key = name.substring(name.lastIndexOf(".") + 1);
                }
            } else if ((flags & 32) != 0) {
                key = media.folderName;
            } else {
                key = "";
            }
            if (!linkedHashMap.containsKey(key)) {
                linkedHashMap.put(key, new ArrayList());
            }
            ((ArrayList) linkedHashMap.get(key)).add(media);
        }
        // Sorting works on a list of entries. A new LinkedHashMap is then filled in sorted order,
        // because LinkedHashMap keeps insertion order and cannot be sorted in place.
        ArrayList entries = new ArrayList(linkedHashMap.entrySet());
        Collections.sort(entries, new GroupKeyComparator(flags));
        LinkedHashMap sortedGroups = new LinkedHashMap();
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            sortedGroups.put((String) entry.getKey(), (ArrayList) entry.getValue());
        }
        // Today and yesterday use the same day format as the titles so they can be compared;
        String today = formatDate(String.valueOf(System.currentTimeMillis()), true);
        String yesterday = formatDate(String.valueOf(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS), true);
        ArrayList result = new ArrayList();
        for (Map.Entry group : (Set<Map.Entry>) sortedGroups.entrySet()) {
            String title = (String) group.getKey();
            ArrayList<MediaItem> items = (ArrayList) group.getValue();
            // Day keys are formatted with the day. A title whose text equals today's or
            // yesterday's becomes "Today" or "Yesterday".
            if ((flags & 2) != 0 || (flags & 4) != 0) {
                String dayTitle = formatDate(title, true);
                if (dayTitle.matches(today)) {
                    dayTitle = "Today";
                } else if (dayTitle.matches(yesterday)) {
                    dayTitle = "Yesterday";
                }
                title = dayTitle;
            } else if ((flags & 64) != 0 || (flags & 128) != 0) {
                // Month keys are formatted without the day.
                title = formatDate(title, false);
            } else if ((flags & 8) != 0) {
                // Type keys hold the numeric codes from String.valueOf, so parseInt succeeds.
                // Codes 1, 2, 4 and 16 get fixed titles, and every other code shares "Potraits".
                int parseInt = Integer.parseInt(title);
                if (parseInt == 1) {
                    title = "Images";
                } else if (parseInt == 2) {
                    title = "Videos";
                } else if (parseInt == 4) {
                    title = "GIFs";
                } else if (parseInt == 16) {
                    title = "SVGs";
                } else {
                    title = "Potraits";
                }
            } else if ((flags & 16) != 0) {
                // Extension titles are uppercased, so "jpg" shows as "JPG". Folder names are used
                // unchanged.
                title = title.toUpperCase();
            }
            // Each group adds a header item built from its title, followed by its items, so the
            // returned list mixes headers and media.
            result.add(new MediaItem(title));
            result.addAll(items);
        }
        return result;
    }

    /**
     * Looks up the row whose _data column equals path in the given collection. It returns the
     * collection URI with that row's _id appended, or null when no row matches or anything throws,
     * a null cursor included.
     */
    public static Uri queryMediaUri(String path, Uri uri, Context context) {
        StringBuilder requestMessage = new StringBuilder();
        requestMessage.append("getMediaContent: ");
        requestMessage.append(path);
        requestMessage.append("  ");
        requestMessage.append(uri);
        requestMessage.append("  ");
        requestMessage.append(context);
        Log.d("aj12", requestMessage.toString());
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_id"}, "_data= ?", new String[]{path}, null);
            int columnIndex = cursor.getColumnIndex("_id");
            StringBuilder countMessage = new StringBuilder();
            countMessage.append("getMediaContent: ");
            countMessage.append(cursor.getCount());
            Log.d("aj12", countMessage.toString());
            // If several rows share the path, only the first is used.
            if (cursor.moveToFirst()) {
                Uri withAppendedPath = Uri.withAppendedPath(uri, String.valueOf(cursor.getInt(columnIndex)));
                cursor.close();
                return withAppendedPath;
            }
            cursor.close();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("getMediaContent: ");
            errorMessage.append(e.getMessage());
            Log.d("aj12", errorMessage.toString());
            if (cursor != null) {
                cursor.close();
                return null;
            }
            return null;
        } catch (Error error) {
            // The cursor is closed on every exit. An Error is still rethrown after closing.
            if (cursor != null) {
                cursor.close();
            }
            throw error;
        }
    }

    /**
     * Builds the URI from the stored id without querying: type 2 maps to the external video
     * collection and every other type to images. Example: an image with id 42 gives the images
     * collection URI ending in "/42".
     */
    public static Uri getContentUri(MediaItem media) {
        int mediaType = media.type;
        return Uri.withAppendedPath(mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(media.id));
    }

    public static boolean deleteMedia(MediaItem mediaItem, Context context) {
        try {
            String[] selectionArgs = {mediaItem.path};
            // The row is selected both by the id in the URI and by _data equal to the path. The
            // result is true only when exactly one row is deleted, and any exception, such as a
            // SecurityException, gives false.
            if (context.getContentResolver().delete(getContentUri(mediaItem), "_data=?", selectionArgs) == 1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getResizeDir() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "Gallery_Resize");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static Uri getShareableUri(MediaItem media, Activity activity) {
        Uri fileUri = null;
        try {
            Uri parsed = Uri.parse(media.path);
            if (parsed == null) {
                RemoteLog.getInstance().log("uri_null");
                RemoteLog.getInstance().log(media.path);
            }
            // A path with the "content" scheme is returned as it is; any other path goes through
            // the file lookup. A null result or any exception shows a toast and returns null, so
            // callers must handle null.
            if ("content".equals(parsed.getScheme())) {
                return parsed;
            }
            fileUri = getFileUri(media, activity);
        } catch (Exception e) {
            // Any failure ends in the error toast below.
        }
        if (fileUri == null) {
            showToast(activity, null);
            return null;
        }
        return fileUri;
    }

    public static void showToast(Activity activity, String str) {
        if (activity != null) {
            // Posting to the UI thread lets background tasks, such as the share actions run
            // through runAsync, call this. A null activity is ignored.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static String getMimeType(MediaItem media, Activity activity) {
        if (media.path == null) {
            RemoteLog.getInstance().log("path_null");
        }
        String mimeType;
        // The URI is resolved again here, then the scheme decides the type. With no URI the path's
        // extension is used. A content URI asks the ContentResolver and falls back to the
        // extension. Any other scheme uses the lower-cased extension of the URI text. MimeTypeMap
        // gives null for unknown extensions, so the result may be null.
        Uri shareableUri = getShareableUri(media, activity);
        String fallbackType = null;
        if ((shareableUri != null ? shareableUri.getScheme() : null) == null) {
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(media.path);
            if (fileExtensionFromUrl != null) {
                fallbackType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
            }
            mimeType = fallbackType;
        } else if ("content".equals(shareableUri.getScheme())) {
            mimeType = activity.getContentResolver().getType(shareableUri);
            if (mimeType == null) {
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(media.path);
                if (fileExtensionFromUrl != null) {
                    fallbackType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                }
                mimeType = fallbackType;
            }
        } else {
            String uriExtension = MimeTypeMap.getFileExtensionFromUrl(shareableUri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(uriExtension.toLowerCase());
        }
        return mimeType;
    }

    public static String getWhatsAppStatusDir() {
        // Like the compress and resize folders, this is created under the external storage root
        // when missing, and its absolute path is returned.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "WhatsApp Status");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        String[] units = {"B", "kB", "MB", "GB", "TB"};
        // Zero and negative sizes return "0" above. The unit index is the base-1024 logarithm
        // rounded down. Example: 1536 gives a log of about 1.06, so index 1 and 1536 / 1024 = 1.5,
        // shown as "1.5 kB"; 1048576 gives "1 MB". At most one decimal is shown, with grouping
        // separators.
        int log10 = (int) (Math.log10((double) size) / Math.log10(1024.0d));
        StringBuilder sb = new StringBuilder();
        sb.append(new DecimalFormat("#,##0.#").format(((double) size) / Math.pow(1024.0d, (double) log10)));
        sb.append(" ");
        sb.append(units[log10]);
        return sb.toString();
    }

    /**
     * Writes the bitmap to path, PNG for a ".png" path and JPEG at the quality otherwise, and
     * registers the file with the MediaStore. Returns false when the file cannot be written.
     */
    public static boolean saveImage(Context context, Bitmap bitmap, String path, int quality) {
        // try-with-resources closes the stream before the MediaStore insert, so the file is
        // complete when it is registered. The PNG format ignores the quality value.
        try (FileOutputStream stream = new FileOutputStream(path)) {
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        ContentValues values = new ContentValues();
        // Only the DATA column is set, and the URI returned by insert is not used.
        values.put(MediaStore.MediaColumns.DATA, path);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return true;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // outWidth and outHeight must already be filled, as a bounds-only decode does. Taking the
        // smaller rounded ratio keeps both sides near or above the request. The loop then raises
        // the factor until the decoded area is at most twice the requested area. Example:
        // 4000x3000 for 1000x1000 gives ratios 3 and 4, so 3. Then 12,000,000 / 9 is about
        // 1,333,333, which is under 2,000,000, so 3 is returned.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round(((float) height) / ((float) reqHeight));
            int widthRatio = Math.round(((float) width) / ((float) reqWidth));
            if (heightRatio >= widthRatio) {
                heightRatio = widthRatio;
            }
            inSampleSize = heightRatio;
        }
        float totalPixels = (float) (width * height);
        float maxPixels = (float) (reqWidth * reqHeight * 2);
        while (totalPixels / ((float) (inSampleSize * inSampleSize)) > maxPixels) {
            inSampleSize++;
        }
        return inSampleSize;
    }
}
