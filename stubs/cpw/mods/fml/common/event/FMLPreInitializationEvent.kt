// Stand-in for FML's pre-initialization event.
package cpw.mods.fml.common.event

import java.io.File

class FMLPreInitializationEvent(val suggestedConfigurationFile: File)
