/*
 * Walks SkullBlock through three scenes on one shared World and player, printing the results:
 * skulls placed at three player yaws with their metadata and selection boxes, a named skull broken
 * in survival and then in creative, and a snow T topped with three skulls that becomes a snowman.
 * Later scenes read entities that earlier ones left in world.loadedEntityList, so the scenes must
 * run in this order.
 */
package unnamed;

/**
 * Plays the host game's part: places skulls, breaks them and builds a snowman, printing what the world then holds.
 */
public class SkullExample
{
    public static void main(String[] args)
    {
        World world = new World();
        // The Block constructor registers id 100 in Block.blocksList, which the world uses to find
        // the block when setting and replacing it.
        SkullBlock skullBlock = new SkullBlock(100);
        EntityPlayer player = new EntityPlayer(world);

        System.out.println("Placing:");
        float[] yaws = {0.0F, 90.0F, -90.0F};
        for (int i = 0; i < yaws.length; ++i)
        {
            player.rotationYaw = yaws[i];
            // Each skull gets its own x (0, 2, 4), so no placement replaces an earlier one.
            place(world, skullBlock, player, i * 2, 64, 0, 0, "");
            AxisAlignedBB box = skullBlock.getSelectedBoundingBox(world, i * 2, 64, 0);
            System.out.printf("  yaw %.0f: metadata %d, box x %.2f..%.2f y %.2f..%.2f z %.2f..%.2f%n", player.rotationYaw, world.getBlockMetadata(i * 2, 64, 0), box.minX, box.maxX, box.minY, box.maxY, box.minZ, box.maxZ);
        }

        System.out.println("Breaking:");
        place(world, skullBlock, player, 0, 70, 0, 3, "Ada");
        // The harvest call comes first, while the block and its tile entity still hold the facing,
        // type and owner; setting air afterwards runs breakBlock of the old block.
        skullBlock.onBlockHarvested(world, 0, 70, 0, world.getBlockMetadata(0, 70, 0), player);
        world.setBlockIdWithNotify(0, 70, 0, 0);
        for (Entity entity : world.loadedEntityList)
        {
            // The cast holds because the only entity spawned so far is this survival drop, and its
            // tag is present because the owner is not empty.
            ItemStack stack = ((EntityItem)entity).item;
            System.out.printf("  survival break dropped item %d, damage %d, SkullOwner %s%n", stack.itemID, stack.getItemDamage(), stack.getTagCompound().getString("SkullOwner"));
        }
        player.capabilities.isCreativeMode = true;
        place(world, skullBlock, player, 2, 70, 0, 3, "Ada");
        int entitiesBefore = world.loadedEntityList.size();
        skullBlock.onBlockHarvested(world, 2, 70, 0, world.getBlockMetadata(2, 70, 0), player);
        world.setBlockIdWithNotify(2, 70, 0, 0);
        System.out.println("  creative break dropped " + (world.loadedEntityList.size() - entitiesBefore) + " items");

        System.out.println("Snow golem:");
        int snowId = Block.blockSnow.blockID;
        world.setBlockIdWithNotify(10, 80, 10, snowId);
        world.setBlockIdWithNotify(10, 80, 11, snowId);
        world.setBlockIdWithNotify(10, 80, 12, snowId);
        world.setBlockIdWithNotify(10, 79, 11, snowId);
        player.capabilities.isCreativeMode = false;
        for (int z = 10; z <= 12; ++z)
        {
            place(world, skullBlock, player, 10, 81, z, 1, "");
        }
        skullBlock.trySpawnGolem(world, 10, 81, 12, (TileEntitySkull)world.getBlockTileEntity(10, 81, 12));
        // The snowman is the newest entity; the survival drop sits ahead of it in the list.
        Entity snowman = world.loadedEntityList.get(world.loadedEntityList.size() - 1);
        System.out.printf("  %s at %.2f, %.2f, %.2f with yaw %.0f%n", snowman.getClass().getSimpleName(), snowman.posX, snowman.posY, snowman.posZ, snowman.rotationYaw);
        int[][] structure = {{81, 10}, {81, 11}, {81, 12}, {80, 10}, {80, 11}, {80, 12}, {79, 11}};
        int airBlocks = 0;
        for (int[] position : structure)
        {
            airBlocks += world.getBlockId(10, position[0], position[1]) == 0 ? 1 : 0;
        }
        System.out.println("  " + airBlocks + " of the 7 structure blocks are air");
    }

    /**
     * Places a skull as the host's skull item does: the block, then its facing, then the skull's type and owner.
     */
    private static void place(World world, SkullBlock skullBlock, EntityPlayer player, int x, int y, int z, int type, String ownerName)
    {
        world.setBlockIdWithNotify(x, y, z, skullBlock.blockID);
        skullBlock.onBlockPlacedBy(world, x, y, z, player);
        ((TileEntitySkull)world.getBlockTileEntity(x, y, z)).setSkullType(type, ownerName);
    }
}
