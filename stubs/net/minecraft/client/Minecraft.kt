// Stand-in for the game client; its world keeps the sounds played.
package net.minecraft.client

object Minecraft {
    val field_71441_e = WorldClient()
    val field_71439_g = EntityPlayerSP()
}

class WorldClient {
    val played = ArrayList<String>()

    fun func_72980_b(x: Double, y: Double, z: Double, sound: String, volume: Float, pitch: Float, delay: Boolean) {
        played += "$sound at $x, $y, $z"
    }
}

class EntityPlayerSP(val field_70165_t: Double = 0.0, val field_70163_u: Double = 64.0, val field_70161_v: Double = 0.0)
