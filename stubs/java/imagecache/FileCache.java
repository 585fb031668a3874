// Stand-in for a Chartboost SDK internal file cache (imagecache.FileCache): only readFile().
package imagecache;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileCache {
  public static byte[] readFile(File file) throws IOException {
    return Files.readAllBytes(file.toPath());
  }
}
