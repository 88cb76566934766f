package l;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import l.f.b.b;

/**
 * Stand-in for the HTTP library's global settings (not served): h sets the response cache, j leaves
 * a parameter out of the cache keys. The request stand-in (l.f.i.r) writes and reads the cache here.
 */
public final class e_2 {
    private static File cacheDir;
    private static long maxSize;
    private static b cacheMode;
    private static final Set<String> excludedKeys = new HashSet<>();

    public static void h(File dir, long size, b mode) {
        cacheDir = dir;
        maxSize = size;
        cacheMode = mode;
    }

    public static void j(String key) {
        excludedKeys.add(key);
    }

    public static boolean isExcluded(String key) {
        return excludedKeys.contains(key);
    }

    /** Stores a body under its key, unless no cache is set or the body is larger than the cache. */
    public static void save(String key, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (cacheDir != null && bytes.length <= maxSize) {
            cacheDir.mkdirs();
            Files.write(new File(cacheDir, Integer.toHexString(key.hashCode())).toPath(), bytes);
        }
    }

    /** The cached body of the key when the mode reads the cache after a network failure, else null. */
    public static String read(String key) throws IOException {
        if (cacheMode != b.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        File file = new File(cacheDir, Integer.toHexString(key.hashCode()));
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }
}
