// Stand-in for Minecraft 1.8 (not the mod): a mob's AI tasks; a new mob has one.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
	public final List<Object> field_75782_a = new ArrayList<>();

	public EntityAITasks() {
		field_75782_a.add("stand-in task");
	}
}
