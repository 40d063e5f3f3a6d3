// Stand-in for the host game's Item: an item type known by its id.
package unnamed;

public class Item
{
    public static final Item skull = new Item(300);

    public final int itemID;

    public Item(int itemId)
    {
        this.itemID = itemId;
    }
}
