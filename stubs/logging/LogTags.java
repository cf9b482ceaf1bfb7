// Stand-in for WorkManager's log tags (library internal): a prefixed tag within Android's 23-character limit.
package logging;

public final class LogTags {
    public static String tagFor(String name) {
        String tag = "WM-" + name;
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
