package com.quexin.pickmedialib;

import java.io.File;

/**
 * Stand-in for pickmedialib's file helper (not served): d deletes the file at the path.
 */
public final class q {
    public static boolean d(String path) {
        return new File(path).delete();
    }
}
