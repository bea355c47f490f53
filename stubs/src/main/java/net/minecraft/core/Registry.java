// Stand-in of the host (Minecraft), not its code: the type that registry keys name; standin.Host holds the entries.
package net.minecraft.core;

public interface Registry<T> {
}
