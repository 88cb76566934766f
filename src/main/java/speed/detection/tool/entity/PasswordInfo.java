/*
 * LitePal-backed row of a long id with name and psw strings. The Kotlin null checks reject null
 * strings in the main constructor and in both string setters.
 */
package speed.detection.tool.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.litepal.crud.LitePalSupport;

public final class PasswordInfo extends LitePalSupport {
    private long id;
    @NotNull
    private String name;
    @NotNull
    private String psw;

    /**
     * Mask 7 defaults all three arguments, giving id 0 and an empty name and psw.
     */
    public PasswordInfo() {
        this(0L, null, null, 7, null);
    }

    public PasswordInfo(long id, @NotNull String name, @NotNull String psw) {
        // Throws before any field is set if either string is null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(psw, "psw");
        this.id = id;
        this.name = name;
        this.psw = psw;
    }

    // Bits of mask mark the arguments that take their defaults
    public PasswordInfo(long id, String name, String psw, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects id, bit 2 name and bit 4 psw; mask 6 keeps the given id and empties both
        // strings.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : psw);
    }

    public final long getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getPsw() {
        return this.psw;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPsw(@NotNull String psw) {
        Intrinsics.checkNotNullParameter(psw, "<set-?>");
        this.psw = psw;
    }
}
