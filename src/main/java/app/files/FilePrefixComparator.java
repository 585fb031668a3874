/*
 * Orders files by only the first PREFIX_LENGTH characters of their names, so names that share that
 * prefix compare as equal.
 */
package app.files;

import java.io.File;
import java.util.Comparator;

public final class FilePrefixComparator implements Comparator<File> {
    public static final FilePrefixComparator PREFIX_ORDER = new FilePrefixComparator();

    @Override
    public int compare(File f1, File f2) {
        // substring throws StringIndexOutOfBoundsException for a name shorter than PREFIX_LENGTH.
        String s1 = f1.getName().substring(0, TextColorHelper.PREFIX_LENGTH);
        String s2 = f2.getName().substring(0, TextColorHelper.PREFIX_LENGTH);
        return s1.compareTo(s2);
    }
}
