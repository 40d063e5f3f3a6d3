// Stand-in for the host game's ItemStack: a count of one item with its damage and tag.
package unnamed;

public class ItemStack
{
    public final int itemID;
    public final int stackSize;
    private final int damage;
    private NBTTagCompound tag;

    public ItemStack(int itemId, int stackSize, int damage)
    {
        this.itemID = itemId;
        this.stackSize = stackSize;
        this.damage = damage;
    }

    public int getItemDamage()
    {
        return this.damage;
    }

    public NBTTagCompound getTagCompound()
    {
        return this.tag;
    }

    public void setTagCompound(NBTTagCompound tag)
    {
        this.tag = tag;
    }
}
