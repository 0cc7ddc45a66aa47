// Stand-in for FML's event bus: calls each registered @SubscribeEvent method that takes the posted event.
package cpw.mods.fml.common.eventhandler

import java.lang.invoke.MethodHandles
import java.lang.reflect.Method

annotation class SubscribeEvent

class EventBus {
    private val listeners = LinkedHashMap<Any, List<Method>>()

    fun register(target: Any) {
        listeners.getOrPut(target) { target.javaClass.methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) } }
    }

    fun post(event: Any) = listeners.forEach { (target, methods) ->
        for (method in methods) if (method.parameterTypes[0].isInstance(event)) MethodHandles.publicLookup().unreflect(method).invokeWithArguments(target, event)
    }
}
