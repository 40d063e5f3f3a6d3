// Stand-in for the host game's Entity: a position and a facing.
package unnamed;

public class Entity
{
    public double posX, posY, posZ;
    public float rotationYaw, rotationPitch;

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }
}
