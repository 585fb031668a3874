/*
 * Joins two strings and two ints in order into one string, so concat(8, "a", 1, "b", 2) gives
 * "a1b2".
 */
package app.dispatch;

public final class TextJoiner {
    public static String concat(int capacity, String first, int second, String third, int fourth) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }
}
