// Stand-in for FML's event bus: an event goes to each registered @SubscribeEvent method that takes it.
package cpw.mods.fml.common.eventhandler

import java.lang.invoke.MethodHandles

annotation class SubscribeEvent

class EventBus {
    private val listeners = LinkedHashSet<Any>()

    fun register(target: Any) = listeners.add(target)

    fun post(event: Any) {
        for (target in listeners) for (method in target.javaClass.methods) if (method.isAnnotationPresent(SubscribeEvent::class.java) && method.parameterTypes[0].isInstance(event)) MethodHandles.publicLookup().unreflect(method).invokeWithArguments(target, event)
    }
}
