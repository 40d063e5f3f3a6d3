// Stand-in for the host game's EntityItem: a dropped item stack lying in the world.
package unnamed;

public class EntityItem extends Entity
{
    public final ItemStack item;
    public int delayBeforeCanPickup;

    public EntityItem(World world, double x, double y, double z, ItemStack stack)
    {
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
        this.item = stack;
    }
}
