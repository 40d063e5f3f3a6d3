// Stand-in for the host game's TileEntitySkull: a skull's type and owner name.
package unnamed;

public class TileEntitySkull extends TileEntity
{
    private int skullType;
    private String ownerName = "";

    public void setSkullType(int type, String ownerName)
    {
        this.skullType = type;
        this.ownerName = ownerName;
    }

    public int getSkullType()
    {
        return this.skullType;
    }

    /**
     * Returns the skull's owner name.
     */
    public String getOwnerName()
    {
        return this.ownerName;
    }
}
