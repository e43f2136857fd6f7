// Stand-in for Minecraft's EntityModel (host, not rebuilt): keeps the part it was baked from.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class EntityModel<T extends Entity> {
	public final ModelPart root;

	public EntityModel(ModelPart root) {
		this.root = root;
	}
}
