// Stand-in of the host (NeoForge FML), not its code: marks events of the mod bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
