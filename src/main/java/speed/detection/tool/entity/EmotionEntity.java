/*
 * Holds uid, big_url and format strings, each starting empty, and derives a file name from uid and
 * format.
 */
package speed.detection.tool.entity;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

public final class EmotionEntity {
    @NotNull
    private String uid = "";
    @NotNull
    private String big_url = "";
    @NotNull
    private String format = "";

    @NotNull
    public final String getBig_url() {
        return this.big_url;
    }

    @NotNull
    public final String getFormat() {
        return this.format;
    }

    @NotNull
    public final String getImgName() {
        // Picks the extension by a case-sensitive suffix check on format, in the order gif, jpg,
        // jpeg, with png as the fallback. For example, uid "a7" with format "image/jpeg" gives
        // "a7.jpg", while a format ending in "GIF" gives "a7.png".
        String format;
        String strFormat = this.format;
        if (strFormat != null && StringsKt.endsWith(strFormat, "gif", false)) {
            format = String.format("%s.gif", Arrays.copyOf(new Object[]{this.uid}, 1));
        } else {
            String jpgFormat = this.format;
            if (jpgFormat != null && StringsKt.endsWith(jpgFormat, "jpg", false)) {
                format = String.format("%s.jpg", Arrays.copyOf(new Object[]{this.uid}, 1));
            } else {
                String jpegFormat = this.format;
                // A null format, which a Java caller can still pass to setFormat, also lands in
                // the png branch.
                if (jpegFormat == null || !StringsKt.endsWith(jpegFormat, "jpeg", false)) {
                    format = String.format("%s.png", Arrays.copyOf(new Object[]{this.uid}, 1));
                } else {
                    format = String.format("%s.jpg", Arrays.copyOf(new Object[]{this.uid}, 1));
                }
            }
        }
        return format;
    }

    @NotNull
    public final String getUid() {
        return this.uid;
    }

    public final void setBig_url(@NotNull String big_url) {
        this.big_url = big_url;
    }

    public final void setFormat(@NotNull String format) {
        this.format = format;
    }

    public final void setUid(@NotNull String uid) {
        this.uid = uid;
    }
}
