/*
 * Serializable holder of an image id, a resource number, a thumb string and an emotion flag. Its
 * getImgName builds a png file name from the id or, when the id is empty, from the resource
 * number.
 */
package speed.detection.tool.entity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.Arrays;

public final class HeadImgEntity implements Serializable {
    @NotNull
    private String imgid = "";
    private boolean isEmotion;
    private int resId;
    @NotNull
    private String thumb = "";

    @NotNull
    public final String getImgName() {
        String format;
        CharSequence charSequence = this.imgid;
        // A null or empty imgid falls back to resId, so resId 12 gives "12.png" and an unset
        // entity gives "0.png"; otherwise imgid "abc" gives "abc.png". Neither isEmotion nor thumb
        // affects the name.
        if (charSequence == null || charSequence.length() == 0) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            format = String.format("%d.png", Arrays.copyOf(new Object[]{Integer.valueOf(this.resId)}, 1));
        } else {
            StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
            format = String.format("%s.png", Arrays.copyOf(new Object[]{this.imgid}, 1));
        }
        // String.format never returns null, so this check always passes.
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    @NotNull
    public final String getImgid() {
        return this.imgid;
    }

    public final int getResId() {
        return this.resId;
    }

    @NotNull
    public final String getThumb() {
        return this.thumb;
    }

    public final boolean isEmotion() {
        return this.isEmotion;
    }

    public final void setEmotion(boolean isEmotion) {
        this.isEmotion = isEmotion;
    }

    public final void setImgid(@NotNull String imgid) {
        this.imgid = imgid;
    }

    public final void setResId(int resId) {
        this.resId = resId;
    }

    public final void setThumb(@NotNull String thumb) {
        this.thumb = thumb;
    }
}
