// Stand-in for Minecraft 1.8 (not the mod): the server.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.ServerConfigurationManager;

public abstract class MinecraftServer implements ICommandSender {
	private static MinecraftServer server;
	private final ServerConfigurationManager configManager = new ServerConfigurationManager();
	private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();

	public MinecraftServer() {
		server = this;
	}

	public static MinecraftServer func_71276_C() {
		return server;
	}

	public abstract ICommandManager func_71187_D();

	public abstract boolean func_71262_S();

	public ServerConfigurationManager func_71203_ab() {
		return configManager;
	}

	/** addScheduledTask: the task runs on the server thread at the start of its next tick. */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
		scheduledTasks.add(future);
		return future;
	}

	/** Stand-in only: runs the scheduled tasks; each server tick starts with it. */
	public void runScheduledTasks() {
		for (Runnable task; (task = scheduledTasks.poll()) != null;) {
			task.run();
		}
	}
}
