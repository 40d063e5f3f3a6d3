/*
 * Checks SkullBlock with JUnit: placed facing from the player's yaw, the selection box for each
 * facing, what breaking drops and when it drops nothing, when a snow T with three type-1 skulls
 * becomes a snowman and when it does not, and reading the skull type. The place and harvest
 * helpers repeat the host's call order for every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SkullBlockTest
{
    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty world
     * and a survival player at yaw 0.
     */
    private final World world = new World();
    private final SkullBlock skullBlock = new SkullBlock(100);
    private final EntityPlayer player = new EntityPlayer(this.world);

    private TileEntitySkull place(int x, int y, int z, int type, String ownerName)
    {
        this.world.setBlockIdWithNotify(x, y, z, this.skullBlock.blockID);
        this.skullBlock.onBlockPlacedBy(this.world, x, y, z, this.player);
        TileEntitySkull skull = (TileEntitySkull)this.world.getBlockTileEntity(x, y, z);
        skull.setSkullType(type, ownerName);
        return skull;
    }

    /**
     * The metadata must be read before air replaces the block, since setting a block resets its
     * metadata to 0.
     */
    private void harvest(int x, int y, int z)
    {
        this.skullBlock.onBlockHarvested(this.world, x, y, z, this.world.getBlockMetadata(x, y, z), this.player);
        this.world.setBlockIdWithNotify(x, y, z, 0);
    }

    @Test
    public void placingTakesTheFacingFromThePlayersYaw()
    {
        float[] yaws = {0.0F, 90.0F, -90.0F};
        // Yaw 0 should give 2, 90 should give 3 and -90 should give 1; each place at the same spot
        // resets the metadata first, so no value carries over.
        int[] expected = {2, 3, 1};
        for (int i = 0; i < yaws.length; ++i)
        {
            this.player.rotationYaw = yaws[i];
            this.place(0, 64, 0, 0, "");
            assertEquals(expected[i], this.world.getBlockMetadata(0, 64, 0));
        }
    }

    @Test
    public void selectionBoxFollowsTheFacing()
    {
        this.place(10, 64, 10, 0, "");
        // 8 | 3 is 11. Metadata 1 expects a half-block box on the floor, x 10.25..10.75, y
        // 64..64.5; 11 expects one against the low z face, z 10.0..10.5.
        int[] metadata = {2, 5, 1, 8 | 3};
        double[][] expected = {{10.25, 64.25, 10.5, 10.75, 64.75, 11.0}, {10.0, 64.25, 10.25, 10.5, 64.75, 10.75}, {10.25, 64.0, 10.25, 10.75, 64.5, 10.75}, {10.25, 64.25, 10.0, 10.75, 64.75, 10.5}};
        for (int i = 0; i < metadata.length; ++i)
        {
            this.world.setBlockMetadata(10, 64, 10, metadata[i]);
            AxisAlignedBB box = this.skullBlock.getSelectedBoundingBox(this.world, 10, 64, 10);
            double[] actual = {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ};
            for (int j = 0; j < actual.length; ++j)
            {
                assertEquals(expected[i][j], actual[j], 1e-9);
            }
        }
    }

    @Test
    public void breakingDropsTheSkullWithItsOwner()
    {
        this.place(5, 64, 5, 3, "Ada");
        this.harvest(5, 64, 5);
        assertEquals(1, this.world.loadedEntityList.size());
        EntityItem drop = (EntityItem)this.world.loadedEntityList.get(0);
        assertEquals(Item.skull.itemID, drop.item.itemID);
        assertEquals(1, drop.item.stackSize);
        assertEquals(1, this.skullBlock.quantityDropped(0, this.world.rand, 0));
        assertEquals(3, drop.item.getItemDamage());
        assertEquals("Ada", drop.item.getTagCompound().getString("SkullOwner"));
        assertTrue(drop.posX > 5 && drop.posX < 6 && drop.posY > 64 && drop.posY < 65 && drop.posZ > 5 && drop.posZ < 6);
        assertNull(this.world.getBlockTileEntity(5, 64, 5));

        // With an empty owner the drop should carry no tag at all; it is index 1 because the first
        // drop stays in the list.
        this.place(5, 64, 5, 3, "");
        this.harvest(5, 64, 5);
        assertNull(((EntityItem)this.world.loadedEntityList.get(1)).item.getTagCompound());
    }

    @Test
    public void creativeClientAndRuleOffDropNothing()
    {
        this.player.rotationYaw = 90.0F;
        this.place(0, 64, 0, 0, "");
        // Yaw 90 gave metadata 3; in survival, onBlockHarvested alone should leave that metadata
        // as it is.
        this.skullBlock.onBlockHarvested(this.world, 0, 64, 0, 3, this.player);
        assertEquals(3, this.world.getBlockMetadata(0, 64, 0));

        // Three breaks follow, each expected to drop nothing: a creative player, doTileDrops off,
        // and a world with isRemote set, with only one of these in effect at a time.
        this.player.capabilities.isCreativeMode = true;
        this.harvest(0, 64, 0);
        this.player.capabilities.isCreativeMode = false;
        this.world.getGameRules().setOrCreateGameRule("doTileDrops", "false");
        this.place(0, 64, 0, 0, "");
        this.harvest(0, 64, 0);
        this.world.getGameRules().setOrCreateGameRule("doTileDrops", "true");
        this.world.isRemote = true;
        this.place(0, 64, 0, 0, "");
        this.harvest(0, 64, 0);
        assertTrue(this.world.loadedEntityList.isEmpty());
    }

    /**
     * Builds the T at height y with its row of three type-1 skulls along z, or along x.
     */
    private void buildT(boolean alongZ, int y)
    {
        // Snow goes under each skull at y - 1, and one more at y - 2 under the middle skull,
        // forming a T.
        for (int i = 0; i < 3; ++i)
        {
            this.world.setBlockIdWithNotify(alongZ ? 0 : i, y - 1, alongZ ? i : 0, Block.blockSnow.blockID);
            this.place(alongZ ? 0 : i, y, alongZ ? i : 0, 1, "");
        }
        this.world.setBlockIdWithNotify(alongZ ? 0 : 1, y - 2, alongZ ? 1 : 0, Block.blockSnow.blockID);
    }

    private void trySpawnGolem(int x, int y, int z)
    {
        this.skullBlock.trySpawnGolem(this.world, x, y, z, (TileEntitySkull)this.world.getBlockTileEntity(x, y, z));
    }

    private void assertSnowman(double x, double z, float yaw)
    {
        assertEquals(1, this.world.loadedEntityList.size());
        Entity snowman = this.world.loadedEntityList.get(0);
        assertTrue(snowman instanceof EntitySnowman);
        assertEquals(x, snowman.posX, 1e-9);
        // All callers build at y 10, so the expected height is fixed at 8.55.
        assertEquals(8.55, snowman.posY, 1e-9);
        assertEquals(z, snowman.posZ, 1e-9);
        assertEquals(yaw, snowman.rotationYaw, 0.0F);
        for (int i = 0; i < 3; ++i)
        {
            for (int y = 8; y <= 10; ++y)
            {
                // Yaw 0 means the row ran along x, so the cleared column is (i, y, 0); otherwise
                // it ran along z at (0, y, i).
                assertEquals(0, this.world.getBlockId(yaw == 0.0F ? i : 0, y, yaw == 0.0F ? 0 : i));
            }
        }
    }

    @Test
    public void threeSkullsOnSnowMakeASnowman()
    {
        for (int z = 0; z < 3; ++z)
        {
            // The T is rebuilt and the list cleared each time, since the previous spawn emptied
            // the structure and left a snowman in the list.
            this.world.loadedEntityList.clear();
            this.buildT(true, 10);
            this.trySpawnGolem(0, 10, z);
            this.assertSnowman(0.5, 1.5, 90.0F);
        }
        this.world.loadedEntityList.clear();
        this.buildT(false, 10);
        // A row along x, triggered from its end skull, should put the snowman over the middle at x
        // 1.5 with yaw 0.
        this.trySpawnGolem(2, 10, 0);
        this.assertSnowman(1.5, 0.5, 0.0F);
    }

    @Test
    public void noSnowmanWithoutTheWholeStructure()
    {
        // Three failing cases: a T at height 1, whose foot lands at y -1; a row whose end skull is
        // changed to type 0; and a T at y 20 missing its foot.
        this.buildT(true, 1);
        this.trySpawnGolem(0, 1, 1);
        this.buildT(true, 10);
        ((TileEntitySkull)this.world.getBlockTileEntity(0, 10, 2)).setSkullType(0, "");
        this.trySpawnGolem(0, 10, 1);
        this.buildT(false, 20);
        this.world.setBlockId(1, 18, 0, 0);
        this.trySpawnGolem(1, 20, 0);
        assertTrue(this.world.loadedEntityList.isEmpty());
        assertEquals(this.skullBlock.blockID, this.world.getBlockId(0, 1, 1));
        assertEquals(Block.blockSnow.blockID, this.world.getBlockId(0, 9, 2));
        assertEquals(this.skullBlock.blockID, this.world.getBlockId(1, 20, 0));
    }

    @Test
    public void skullTypeComesFromTheTileEntity()
    {
        this.place(0, 64, 0, 2, "");
        assertEquals(2, this.skullBlock.getSkullType(this.world, 0, 64, 0));
        assertEquals(0, this.skullBlock.getSkullType(this.world, 0, 65, 0));
    }
}
