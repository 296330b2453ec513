package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in of the server API's plugin manager, not the real one. */
public class PluginManager {

	private record Handler(JavaPlugin plugin, Listener listener, Method method) {}

	private final List<Handler> handlers = new ArrayList<Handler>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		// Public methods only and no priority order, unlike Bukkit.
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1){
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	public void callEvent(Object event){
		for(Handler handler : handlers){
			if(handler.method.getParameterTypes()[0].isInstance(event)){
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException e) {
					// Bukkit instead logs a handler's exception and runs the remaining handlers.
					throw new RuntimeException(e);
				}
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin){
		plugin.onDisable();
		handlers.removeIf(handler -> handler.plugin == plugin);
	}
}
