// Stand-in for Minecraft's ChickenModel (host, not rebuilt): keeps its baked part, draws nothing.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class ChickenModel<T extends Entity> extends EntityModel<T> {
	public ChickenModel(ModelPart root) {
		super(root);
	}
}
