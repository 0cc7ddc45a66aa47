// Stand-in for Forge's event for a chat message received.
package net.minecraftforge.client.event

import net.minecraft.util.ChatComponentText

class ClientChatReceivedEvent(var message: ChatComponentText)
