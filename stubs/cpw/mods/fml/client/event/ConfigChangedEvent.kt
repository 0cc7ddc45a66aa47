// Stand-in for FML's config-changed event.
package cpw.mods.fml.client.event

class ConfigChangedEvent {
    class OnConfigChangedEvent(val modID: String)
}
