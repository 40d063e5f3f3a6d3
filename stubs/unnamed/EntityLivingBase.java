// Stand-in for the host game's EntityLivingBase: an entity with a body facing.
package unnamed;

public class EntityLivingBase extends Entity
{
    public float renderYawOffset;
}
