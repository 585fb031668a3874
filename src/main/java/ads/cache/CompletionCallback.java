/*
 * A one-method callback, called with no arguments when some work completes.
 */
package ads.cache;

public interface CompletionCallback {
    void complete();
}
