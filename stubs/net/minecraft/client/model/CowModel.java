// Stand-in for Minecraft's CowModel (host, not rebuilt): keeps its baked part, draws nothing.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class CowModel<T extends Entity> extends EntityModel<T> {
	public CowModel(ModelPart root) {
		super(root);
	}
}
