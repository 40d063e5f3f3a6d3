/*
 * Defines a half-size skull block whose shape, drop and golem role come from its metadata and a
 * TileEntitySkull at the same position. The low three metadata bits choose a facing for the
 * bounds, and bit 8 marks a skull whose removal must drop nothing; onBlockHarvested and
 * trySpawnGolem set it, and breakBlock tests it. breakBlock builds a one-skull stack whose damage
 * is the tile entity's skull type and hands it to dropBlockAsItem, which adds the owner name for
 * type 3. trySpawnGolem turns a T of snow blocks under three type-1 skulls into a snowman.
 */
package unnamed;

import java.util.Random;

public class SkullBlock extends BlockContainer
{
    protected SkullBlock(int blockId)
    {
        super(blockId, Material.circuits);
        this.blockIndexInTexture = 104;
        // Default shape is the floor skull: a half-high box centred in the cell, as in the default
        // case of setBlockBoundsBasedOnState.
        this.setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
    }

    /**
     * The render type used for this block.
     */
    @Override
    public int getRenderType()
    {
        return -1;
    }

    /**
     * Is this block (a) opaque and (b) a full 1m cube?  This determines whether or not to render the shared face of two
     * adjacent blocks and also whether the player can attach torches, redstone wire, etc to this block.
     */
    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    /**
     * If this block doesn't render as an ordinary block it will return False (examples: signs, buttons, stairs, etc)
     */
    @Override
    public boolean isFullCube()
    {
        return false;
    }

    /**
     * Sets the block's bounds based on its current state.  Args: world, x, y, z
     */
    @Override
    public void setBlockBoundsBasedOnState(IBlockAccess blockAccess, int x, int y, int z)
    {
        // Masking with 7 drops the no-drop flag so a flagged skull keeps its shape, e.g. metadata
        // 10 gives facing 2.
        int facing = blockAccess.getBlockMetadata(x, y, z) & 7;

        switch (facing)
        {
            case 2:
                // Facings 2 to 5 lift the box to mid height and push it flat against one face; for
                // 2 it fills z from 0.5 to 1.0.
                this.setBlockBounds(0.25F, 0.25F, 0.5F, 0.75F, 0.75F, 1.0F);
                break;

            case 3:
                this.setBlockBounds(0.25F, 0.25F, 0.0F, 0.75F, 0.75F, 0.5F);
                break;

            case 4:
                this.setBlockBounds(0.5F, 0.25F, 0.25F, 1.0F, 0.75F, 0.75F);
                break;

            case 5:
                this.setBlockBounds(0.0F, 0.25F, 0.25F, 0.5F, 0.75F, 0.75F);
                break;

            // Facings 0, 1, 6 and 7 all fall back to the floor box.
            default:
                this.setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
        }
    }

    /**
     * Returns the selection box after updating the bounds for the current state.
     */
    @Override
    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z)
    {
        // Bounds are shared block state, so they are refreshed for this position before the parent
        // builds the outline from them.
        this.setBlockBoundsBasedOnState(world, x, y, z);
        return super.getSelectedBoundingBox(world, x, y, z);
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer)
    {
        // Maps yaw to a quarter turn: yaw 0 gives floor(2.5) = 2, yaw 90 gives floor(3.5) = 3, yaw
        // -90 gives floor(1.5) = 1; the final & 3 keeps results in 0..3, so yaw 450 gives 7 & 3 =
        // 3, the same as 90.
        int rotation = MathHelper.floor_double(placer.rotationYaw * 4.0F / 360.0F + 2.5D) & 3;
        world.setBlockMetadataWithNotify(x, y, z, rotation);
    }

    /**
     * Returns a new skull tile entity.
     */
    public TileEntity createNewTileEntity(World world)
    {
        return new TileEntitySkull();
    }

    /**
     * Returns the skull item ID.
     */
    @Override
    public int idDropped(World world, int x, int y, int z)
    {
        return Item.skull.itemID;
    }

    @Override
    public int getSkullType(World world, int x, int y, int z)
    {
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        // Without a skull tile entity at the position the parent's answer is used.
        return tileEntity instanceof TileEntitySkull ? ((TileEntitySkull)tileEntity).getSkullType() : super.getSkullType(world, x, y, z);
    }

    /**
     * Determines the damage on the item the block drops.
     */
    @Override
    public int damageDropped(int metadata)
    {
        return metadata;
    }

    /**
     * Does nothing for skulls.
     */
    @Override
    public void onBlockEventWithFloat(World world, int x, int y, int z, int eventId, float eventValue, int eventParam) {}

    /**
     * In creative mode, flag 8 is set in the metadata so that breakBlock drops nothing.
     */
    @Override
    public void onBlockHarvested(World world, int x, int y, int z, int metadata, EntityPlayer player)
    {
        if (player.capabilities.isCreativeMode)
        {
            // Setting bit 8 and writing it back before the parent call means the later breakBlock
            // sees the flag and skips the item; the parent also gets the updated value.
            metadata |= 8;
            world.setBlockMetadataWithNotify(x, y, z, metadata);
        }

        super.onBlockHarvested(world, x, y, z, metadata, player);
    }

    @Override
    public void breakBlock(World world, int x, int y, int z, int blockId, int metadata)
    {
        // Drops and the parent's break handling run only on the server side.
        if (!world.isRemote)
        {
            if ((metadata & 8) == 0)
            {
                // The item damage is the stored skull type, read here before the parent's
                // breakBlock runs.
                ItemStack skullStack = new ItemStack(Item.skull.itemID, 1, this.getSkullType(world, x, y, z));
                this.dropBlockAsItem(world, x, y, z, skullStack);
            }

            super.breakBlock(world, x, y, z, blockId, metadata);
        }
    }

    @Override
    public int quantityDropped(int metadata, Random random, int fortune)
    {
        // Exactly one item per skull regardless of fortune.
        return 1;
    }

    /**
     * Looks for three type-1 skulls on a T of snow blocks, first along z and then along x, and replaces the structure
     * with a snowman.
     */
    public void trySpawnGolem(World world, int x, int y, int z, TileEntitySkull skull)
    {
        // The T reaches down to y - 2, so skulls below y = 2 are not checked.
        if (skull.getSkullType() == 1 && y >= 2)
        {
            int snowId = Block.blockSnow.blockID;
            int offset;

            // Offset -2..0 slides a three-wide window along z so the given skull may be the first,
            // middle or last of the row; with z = 10 and offset -1 the skulls are at z 9, 10, 11
            // and the lone lower snow block at z 10.
            for (offset = -2; offset <= 0; ++offset)
            {
                // Needs snow under all three skulls, one more snow block under the middle one, and
                // each of the three positions holding this block with skull type 1.
                if (world.getBlockId(x, y - 1, z + offset) == snowId && world.getBlockId(x, y - 1, z + offset + 1) == snowId && world.getBlockId(x, y - 2, z + offset + 1) == snowId && world.getBlockId(x, y - 1, z + offset + 2) == snowId && this.isSkullOfType(world, x, y, z + offset, 1) && this.isSkullOfType(world, x, y, z + offset + 1, 1) && this.isSkullOfType(world, x, y, z + offset + 2, 1))
                {
                    // Each skull gets bit 8, the flag breakBlock tests to skip its drop, before
                    // the structure is cleared.
                    world.setBlockMetadata(x, y, z + offset, 8);
                    world.setBlockMetadata(x, y, z + offset + 1, 8);
                    world.setBlockMetadata(x, y, z + offset + 2, 8);
                    // The seven blocks are cleared first with the non-notifying setter; the
                    // notifying pass follows after the spawn.
                    world.setBlockId(x, y, z + offset, 0);
                    world.setBlockId(x, y, z + offset + 1, 0);
                    world.setBlockId(x, y, z + offset + 2, 0);
                    world.setBlockId(x, y - 1, z + offset, 0);
                    world.setBlockId(x, y - 1, z + offset + 1, 0);
                    world.setBlockId(x, y - 1, z + offset + 2, 0);
                    world.setBlockId(x, y - 2, z + offset + 1, 0);

                    // Only the server creates the entity; the particles below run on both sides.
                    if (!world.isRemote)
                    {
                        EntitySnowman snowman = new EntitySnowman(world);
                        // Centres the snowman on the middle column at x + 0.5, z + offset + 1.5,
                        // with its feet at y - 1.45, facing yaw 90 to match a row running along z.
                        snowman.setLocationAndAngles(x + 0.5D, y - 1.45D, z + offset + 1.5D, 90.0F, 0.0F);
                        snowman.renderYawOffset = 90.0F;
                        snowman.onSpawn();
                        world.spawnEntityInWorld(snowman);
                    }

                    // 120 particles at random points over the middle column, from y - 2 up to y +
                    // 1.9.
                    for (int i = 0; i < 120; ++i)
                    {
                        world.spawnParticle("snowballpoof", x + world.rand.nextDouble(), y - 2 + world.rand.nextDouble() * 3.9D, z + offset + 1.0D + world.rand.nextDouble(), 0.0D, 0.0D, 0.0D);
                    }

                    // Repeats the clearing with notifying calls so neighbours are told of the now
                    // empty positions.
                    world.setBlockIdWithNotify(x, y, z + offset, 0);
                    world.setBlockIdWithNotify(x, y, z + offset + 1, 0);
                    world.setBlockIdWithNotify(x, y, z + offset + 2, 0);
                    world.setBlockIdWithNotify(x, y - 1, z + offset, 0);
                    world.setBlockIdWithNotify(x, y - 1, z + offset + 1, 0);
                    world.setBlockIdWithNotify(x, y - 1, z + offset + 2, 0);
                    world.setBlockIdWithNotify(x, y - 2, z + offset + 1, 0);
                    return;
                }
            }

            // Same search along x, reached only when no z row matched.
            for (offset = -2; offset <= 0; ++offset)
            {
                if (world.getBlockId(x + offset, y - 1, z) == snowId && world.getBlockId(x + offset + 1, y - 1, z) == snowId && world.getBlockId(x + offset + 1, y - 2, z) == snowId && world.getBlockId(x + offset + 2, y - 1, z) == snowId && this.isSkullOfType(world, x + offset, y, z, 1) && this.isSkullOfType(world, x + offset + 1, y, z, 1) && this.isSkullOfType(world, x + offset + 2, y, z, 1))
                {
                    world.setBlockMetadata(x + offset, y, z, 8);
                    world.setBlockMetadata(x + offset + 1, y, z, 8);
                    world.setBlockMetadata(x + offset + 2, y, z, 8);
                    world.setBlockId(x + offset, y, z, 0);
                    world.setBlockId(x + offset + 1, y, z, 0);
                    world.setBlockId(x + offset + 2, y, z, 0);
                    world.setBlockId(x + offset, y - 1, z, 0);
                    world.setBlockId(x + offset + 1, y - 1, z, 0);
                    world.setBlockId(x + offset + 2, y - 1, z, 0);
                    world.setBlockId(x + offset + 1, y - 2, z, 0);

                    if (!world.isRemote)
                    {
                        EntitySnowman snowman = new EntitySnowman(world);
                        // Here the snowman stands at x + offset + 1.5, z + 0.5 with yaw 0, and its
                        // render yaw is left unset.
                        snowman.setLocationAndAngles(x + offset + 1.5D, y - 1.45D, z + 0.5D, 0.0F, 0.0F);
                        snowman.onSpawn();
                        world.spawnEntityInWorld(snowman);
                    }

                    for (int i = 0; i < 120; ++i)
                    {
                        world.spawnParticle("snowballpoof", x + offset + 1.0D + world.rand.nextDouble(), y - 2 + world.rand.nextDouble() * 3.9D, z + world.rand.nextDouble(), 0.0D, 0.0D, 0.0D);
                    }

                    world.setBlockIdWithNotify(x + offset, y, z, 0);
                    world.setBlockIdWithNotify(x + offset + 1, y, z, 0);
                    world.setBlockIdWithNotify(x + offset + 2, y, z, 0);
                    world.setBlockIdWithNotify(x + offset, y - 1, z, 0);
                    world.setBlockIdWithNotify(x + offset + 1, y - 1, z, 0);
                    world.setBlockIdWithNotify(x + offset + 2, y - 1, z, 0);
                    world.setBlockIdWithNotify(x + offset + 1, y - 2, z, 0);
                    return;
                }
            }
        }
    }

    private boolean isSkullOfType(World world, int x, int y, int z, int skullType)
    {
        // The block id is tested first, so a skull tile entity under another block never counts.
        if (world.getBlockId(x, y, z) != this.blockID)
        {
            return false;
        }
        else
        {
            TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
            // Matches only when the tile entity is a skull and its type equals the one requested.
            return tileEntity instanceof TileEntitySkull && ((TileEntitySkull)tileEntity).getSkullType() == skullType;
        }
    }

    /**
     * Spawns the dropped item; a type-3 skull keeps its owner name in the item's tag.
     */
    @Override
    protected void dropBlockAsItem(World world, int x, int y, int z, ItemStack stack)
    {
        // Nothing drops on the client or when the doTileDrops game rule is off.
        if (!world.isRemote && world.getGameRules().getGameRuleBooleanValue("doTileDrops"))
        {
            float spread = 0.7F;
            // With spread 0.7 each offset falls in [0.15, 0.85), keeping the item inside the block
            // cell.
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, stack);
            // A pickup delay of 10 so the item is not collected the moment it appears.
            entityItem.delayBeforeCanPickup = 10;
            // Only type-3 skulls carry an owner name; other types spawn unchanged.
            if (stack.itemID == Item.skull.itemID && stack.getItemDamage() == 3)
            {
                TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
                if (tileEntity instanceof TileEntitySkull)
                {
                    String ownerName = ((TileEntitySkull)tileEntity).getOwnerName();
                    // Null or empty owner names leave the stack untagged.
                    if (ownerName != null && !ownerName.isEmpty())
                    {
                        // An existing tag on the item is kept and extended; one is created only
                        // when absent.
                        NBTTagCompound tag = entityItem.item.getTagCompound();
                        if (tag == null)
                        {
                            tag = new NBTTagCompound();
                            entityItem.item.setTagCompound(tag);
                        }
                        tag.setString("SkullOwner", ownerName);
                    }
                }
            }
            // The item entity is spawned after any owner tag is set, so it appears with the tag.
            world.spawnEntityInWorld(entityItem);
        }
    }
}
