/*
 * Publishes a value and supplies a serializer in one call; setValue must run on the main thread.
 */
package app.sync;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

public final class GsonFactory {
  /**
   * Sets the value on the LiveData, then returns a new Gson for writing the cache file.
   */
  public static Gson create(MutableLiveData liveData, Object value) {
    liveData.setValue(value);
    return new Gson();
  }
}
