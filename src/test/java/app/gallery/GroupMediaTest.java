/*
 * Checks MediaUtils.groupMedia and GroupKeyComparator under each grouping choice. A choice is a
 * bit set stored under alb_group_media_type in the my_prefrence preferences. groupMedia returns
 * the items with a title row before each group. group renders that list as one line, so a whole
 * grouping is checked with a single string.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

import app.model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class GroupMediaTest {

    Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    static MediaItem media(String name, String folder, int type, long date) {
        MediaItem item = new MediaItem();
        item.name = name;
        item.folderName = folder;
        item.type = type;
        item.date = date;
        return item;
    }

    /** groupMedia under the given alb_group_media_type, as "#title" and names. */
    String group(int flags, MediaItem... items) {
        // Zero leaves the preference untouched, so group(0) shows the default only while nothing
        // has been stored; that is why it runs first in the test.
        if (flags != 0) {
            activity.getSharedPreferences("my_prefrence", 0).edit().putInt("alb_group_media_type", flags).commit();
        }
        StringBuilder rows = new StringBuilder();
        for (MediaItem item : MediaUtils.groupMedia(new ArrayList<>(Arrays.asList(items)), activity)) {
            // Title rows print as "#" plus the title and items print by name, so an empty title
            // prints as a lone "#".
            rows.append(item.isTitle ? "#" + item.title : item.name).append(' ');
        }
        return rows.toString().trim();
    }

    @Test
    public void groupsByTheFlagBitsWithTheirTitles() {
        long jan = new GregorianCalendar(2024, 0, 10, 8, 0).getTimeInMillis();
        long feb = new GregorianCalendar(2024, 1, 3, 8, 0).getTimeInMillis();
        long now = System.currentTimeMillis();
        MediaItem a = media("a.jpg", "Camera", 1, jan);
        MediaItem b = media("b.PNG", "apps", 1, feb);
        // .nomedia is dated one hour after a, on the same day, so both fall in the 10 January
        // group.
        MediaItem c = media(".nomedia", "Camera", 1, jan + 3600000);
        MediaItem d = media("d.gif", "Camera", 4, feb);
        MediaItem e = media("e.svg", "Camera", 16, jan);
        MediaItem f = media("f.mp4", "Camera", 2, jan);
        MediaItem g = media("g.x", "Camera", 32, jan);
        MediaItem today = media("t.jpg", "Camera", 1, now);
        MediaItem yesterday = media("y.jpg", "Camera", 1, now - 86400000);
        MediaItem hidden = media("h.jpg", "Camera", 1, jan);
        hidden.hidden = true;

        // Without a stored choice: by day, newest day first.
        assertEquals("#03 February 2024 b.PNG #10 January 2024 a.jpg .nomedia", group(0, a, b, c));
        // No grouping: the input order, hidden items left out.
        assertEquals("b.PNG a.jpg", group(1, b, hidden, a));
        // Under flag 4, yesterday's group comes before today's, and these two days are titled with
        // words instead of dates.
        assertEquals("#Yesterday y.jpg #Today t.jpg", group(4, today, yesterday));
        // Flags 128 and 64 both title groups by month; adding 1024 flips the order, so February
        // comes first.
        assertEquals("#January 2024 a.jpg #February 2024 b.PNG", group(128, b, a));
        assertEquals("#February 2024 b.PNG #January 2024 a.jpg", group(64 | 1024, a, b));
        // Type codes order as text: "1" "16" "2" "32" "4".
        assertEquals("#Images a.jpg #SVGs e.svg #Videos f.mp4 #Potraits g.x #GIFs d.gif", group(8, g, e, d, f, a));
        // Flag 16 titles groups by extension in capitals; .nomedia gets an empty title, which
        // sorts before JPG and PNG.
        assertEquals("# .nomedia #JPG a.jpg #PNG b.PNG", group(16, b, a, c));
        // Folder names sort ignoring case: apps comes before Camera, though plain String order
        // would put the uppercase C first.
        assertEquals("#apps b.PNG #Camera a.jpg", group(32, a, b));
    }

    @Test
    public void groupKeysCompareAsNumbersForDatesAndAsTextOtherwise() {
        AbstractMap.SimpleEntry<String, Object> nine = new AbstractMap.SimpleEntry<>("9", null);
        AbstractMap.SimpleEntry<String, Object> ten = new AbstractMap.SimpleEntry<>("10", null);
        AbstractMap.SimpleEntry<String, Object> upper = new AbstractMap.SimpleEntry<>("Camera", null);
        AbstractMap.SimpleEntry<String, Object> lower = new AbstractMap.SimpleEntry<>("apps", null);
        for (int dateFlag : new int[]{2, 4, 64, 128}) {
            // Under the date flags 2, 4, 64 and 128, keys compare as numbers, so 9 comes before
            // 10; adding 1024 reverses this.
            assertTrue(new GroupKeyComparator(dateFlag).compare(nine, ten) < 0);
            assertTrue(new GroupKeyComparator(dateFlag | 1024).compare(nine, ten) > 0);
        }
        // Flag 16 compares keys as text, so "9" comes after "10" because '9' is greater than '1'.
        assertTrue(new GroupKeyComparator(16).compare(nine, ten) > 0);
        assertTrue(new GroupKeyComparator(32).compare(lower, upper) < 0);
        assertTrue(new GroupKeyComparator(32 | 1024).compare(lower, upper) > 0);
        // Flag 8 also ignores case: Camera and CAMERA tie at 0.
        assertEquals(0, new GroupKeyComparator(8).compare(upper, new AbstractMap.SimpleEntry<>("CAMERA", null)));
    }
}
