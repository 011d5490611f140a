// Stand-in for Forge's FMLPreInitializationEvent: a loading phase handed to the @Mod class.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
