package l.f.b;

/**
 * Stand-in for the HTTP library's cache mode (not served): network first, the cached answer when
 * the network fails.
 */
public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
