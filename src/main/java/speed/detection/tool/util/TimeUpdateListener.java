/*
 * Callback with one method that takes a long; PasswordAdapter passes an entry's id through it.
 */
package speed.detection.tool.util;

public interface TimeUpdateListener {
    void onTimeUpdate(long time);
}
