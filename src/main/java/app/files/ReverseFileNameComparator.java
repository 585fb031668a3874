/*
 * Orders files by name, descending, so "b.txt" sorts before "a.txt".
 */
package app.files;

import java.io.File;
import java.util.Comparator;

public final class ReverseFileNameComparator implements Comparator<File> {
    public static final ReverseFileNameComparator REVERSE_ORDER = new ReverseFileNameComparator();

    @Override
    public int compare(File f1, File f2) {
        String s1 = f1.getName();
        String s2 = f2.getName();
        // Swapping the operands reverses String order, and files with the same name in different
        // directories compare as equal.
        return s2.compareTo(s1);
    }
}
