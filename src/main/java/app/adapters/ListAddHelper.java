/*
 * Appends four strings to a raw ArrayList in argument order, A first, adding null values as they
 * are.
 */
package app.adapters;

import java.util.ArrayList;

// Helper utility
public final class ListAddHelper {
    public static void addAllStrings(
            ArrayList list,
            String stringA,
            String stringB,
            String stringC,
            String stringD) {
        list.add(stringA);
        list.add(stringB);
        list.add(stringC);
        list.add(stringD);
    }
}
