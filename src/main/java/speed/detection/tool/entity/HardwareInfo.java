/*
 * Pairs a name with a description string, both empty by default.
 */
package speed.detection.tool.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class HardwareInfo {
    @NotNull
    private String desc;
    @NotNull
    private String name;

    /**
     * Mask 3 sets bits 1 and 2, so both fields become empty strings.
     */
    public HardwareInfo() {
        this(null, null, 3, null);
    }

    public HardwareInfo(@NotNull String name, @NotNull String desc) {
        this.name = name;
        this.desc = desc;
    }

    // Bits of mask mark the arguments that take their default ""
    public HardwareInfo(String name, String desc, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given name and replaces desc with ""; the marker argument
        // is ignored.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : desc);
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setDesc(@NotNull String desc) {
        this.desc = desc;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }
}
