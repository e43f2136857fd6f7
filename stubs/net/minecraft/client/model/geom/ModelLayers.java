// Stand-in for Minecraft's ModelLayers (host, not rebuilt): the layers the mod bakes.
package net.minecraft.client.model.geom;

public class ModelLayers {
	public static final ModelLayerLocation f_171277_ = new ModelLayerLocation("chicken");
	public static final ModelLayerLocation f_171284_ = new ModelLayerLocation("cow");
	public static final ModelLayerLocation f_171205_ = new ModelLayerLocation("pig");
	public static final ModelLayerLocation f_171210_ = new ModelLayerLocation("villager");
	public static final ModelLayerLocation f_171162_ = new ModelLayerLocation("player");
}
