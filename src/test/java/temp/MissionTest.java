/*
 * Plays inside missions through Emu: the briefing, walking into cover and scrolling, shooting with
 * ammunition and weapon cycling, walls that block or explode, enemy shots against armour and
 * health, shooters, the tank, the medic and the ammo seller, crossing sections, the cloud layer
 * offset and soldiers that back away. The two helpers find an enemy by column in the live enemies
 * list and a map cell by row and column in prefs.cells. Movement and enemy actions happen on the
 * game's thread, so most tests hold keys and then wait through Emu.until.
 */
package temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import unnamed.MapUnit;
import unnamed.MapCell;

public class MissionTest {
    @After
    public void tearDown() throws Exception {
        Emu.stop();
    }

    /**
     * Searches only the current enemies. Fails the test if no enemy has that column.
     */
    static MapUnit enemy(BosCanvas canvas, int column) {
        for (int i = 0; i < canvas.enemies.size(); i++) {
            MapUnit unit = (MapUnit) canvas.enemies.elementAt(i);
            if (unit.column == column) {
                return unit;
            }
        }
        throw new AssertionError("no enemy in column " + column);
    }

    /**
     * Returns null when the row has no cell in that column; tests use this to see a cell removed.
     */
    static MapCell cell(BosCanvas canvas, int row, int column) {
        for (int i = 0; i < canvas.prefs.cells[row].size(); i++) {
            MapCell cell = (MapCell) canvas.prefs.cells[row].elementAt(i);
            if (cell.column == column) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void briefingShowsTheMissionsTextAndFireClosesIt() throws Exception {
        BosCanvas canvas = Emu.mission(6);
        assertEquals(14, Emu.state(canvas));
        assertTrue(canvas.briefing);
        // Mission 6's briefing is texts[37], wrapped to textWidth.
        assertEquals(ImageFont.lineCount(canvas.textWidth, canvas.font.texts[37]), canvas.lineCount);
        assertTrue(Emu.count(Emu.paint(canvas), 0xffffff, 41, canvas.height - 60) > 50);
        int x = canvas.prefs.playerX;
        // During the briefing, right leaves the player where it is.
        Emu.keys(canvas, 54);
        assertTrue(canvas.briefing);
        assertEquals("frozen", x, canvas.prefs.playerX);
        Emu.keys(canvas, 53);
        assertFalse(canvas.briefing);
    }

    @Test
    public void heldKeysMoveThePlayerUntilACellBlocksAndTheViewScrolls() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 1);
        final BosPrefClass pref = canvas.prefs;
        assertEquals(19, pref.playerX);
        Emu.hold(canvas, 54, "a walking frame", () -> pref.walkFrame > 1);
        // The player walks right until the cover cell in column 5 stops it at x 105, with the
        // cover frame shown.
        canvas.keyPressed(54);
        Emu.until("blocked by the cover in column 5", () -> pref.inCover == 1);
        canvas.keyReleased(54);
        assertEquals(105, pref.playerX);
        assertEquals("in cover", pref.coverFrame, pref.walkFrame);
        // Columns are 21 pixels wide, so a 12-column section stops the view at 252 minus the
        // screen width.
        assertEquals("the view stops at the section's right edge", 12 * 21 - canvas.width, pref.scrollX);
        // Screen x is map x minus scrollX. Screen y below is map y plus offsetY.
        assertEquals(pref.playerX - pref.scrollX, pref.playerScreenX);
        Emu.paint(canvas);
        Emu.hold(canvas, 52, "back left", () -> pref.playerX < 60);
        Emu.hold(canvas, 56, "down", () -> pref.playerY > 30);
        assertEquals(pref.playerY + canvas.offsetY, pref.playerScreenY);
    }

    @Test
    public void weaponsSpendAmmunitionAndZeroCyclesToTheGrenade() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 1);
        final BosPrefClass pref = canvas.prefs;
        Emu.hold(canvas, 54, "in cover", () -> pref.inCover == 1);
        // In cover, the enemy in column 9 is the nearest ahead.
        final MapUnit enemy = enemy(canvas, 9);
        Emu.until("the nearest enemy ahead is the target", () -> canvas.target == enemy && canvas.targetIsEnemy);
        Emu.paint(canvas);
        enemy.health = 10;
        // One shot of the first weapon spends 1 of its 60 rounds and does 2 damage: health 10
        // becomes 8.
        Emu.keys(canvas, 53);
        assertEquals(59, pref.firstWeaponAmmo);
        assertEquals(8, enemy.health);
        // With no ammunition, select sets blocked and fires nothing.
        pref.firstWeaponAmmo = 0;
        Emu.keys(canvas, 53);
        assertTrue("empty", canvas.blocked);
        assertEquals("no shot", 8, enemy.health);

        // 48 (key 0) cycles weapons from 1 to 2 to the grenade, 0. A grenade uses one of the 5,
        // lands 105 pixels past startX, and then the previous weapon comes back.
        Emu.keys(canvas, 48);
        assertEquals(2, pref.activeWeapon);
        Emu.keys(canvas, 48);
        assertEquals("grenade", 0, pref.activeWeapon);
        Emu.keys(canvas, 53);
        assertEquals(4, pref.grenades);
        Emu.until("the grenade lands", () -> canvas.recovering);
        assertEquals("105 ahead", canvas.startX + 105, canvas.bossX);
        Emu.paint(canvas);
        assertEquals("back to the weapon before", 2, pref.activeWeapon);
        // From weapon 2, the cycle goes on to 0 and then 1.
        Emu.keys(canvas, 48);
        assertEquals(0, pref.activeWeapon);
        Emu.keys(canvas, 48);
        assertEquals(1, pref.activeWeapon);
    }

    @Test
    public void aWallBetweenIsHitBeforeTheEnemyBehindIt() throws Exception {
        // In row 3, a wall at column 7 stands between the player and the enemy, so it becomes the
        // target first.
        final BosCanvas canvas = Emu.inRow(1, 3);
        final BosPrefClass pref = canvas.prefs;
        Emu.hold(canvas, 54, "at the wall", () -> pref.playerX > 118);
        Emu.until("the wall is the target", () -> canvas.target != null && canvas.nextCell == cell(canvas, 3, 7));
        assertFalse(canvas.targetIsEnemy);
        // One shot turns the wall cell to type 3 and sets column 6 of that row to state -3. Then
        // the enemy becomes the target.
        Emu.keys(canvas, 53);
        assertEquals(3, cell(canvas, 3, 7).type);
        assertEquals(-3, cell(canvas, 3, 6).state);
        Emu.until("then the enemy", () -> canvas.targetIsEnemy);
    }

    @Test
    public void wallsOfTheSecondKindExplodeAndPay() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 5);
        final BosPrefClass pref = canvas.prefs;
        // Puts the player near row 5's wall directly: x 260 with scroll 233 gives screen x 27. A
        // single enemy stands at column 18, behind the wall in column 16.
        pref.playerX = 260;
        pref.scrollX = 233;
        pref.playerScreenX = 27;
        canvas.enemies.removeAllElements();
        canvas.enemies.addElement(new MapUnit(18, 5, 1, 1));
        Emu.until("the wall is the target", () -> canvas.nextCell == cell(canvas, 5, 16));
        // Shooting this kind of wall turns it to type 5, pays 60 (700 to 760) and starts one
        // explosion.
        Emu.keys(canvas, 53);
        assertEquals(5, cell(canvas, 5, 16).type);
        assertEquals(760, pref.budget);
        assertEquals(1, canvas.explX.size());
    }

    @Test
    public void soldiersComeToThePlayersRowAndTheirShotsTakeArmourThenHealth() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 1);
        final BosPrefClass pref = canvas.prefs;
        final MapUnit soldier = enemy(canvas, 9);
        final MapUnit other = enemy(canvas, 10);
        // variant 0 for both soldiers, the kind that walks to the player's row.
        soldier.variant = 0;
        other.variant = 0;
        pref.armour = 2;
        Emu.hold(canvas, 54, "in range", () -> pref.playerX >= 95);
        Emu.until("a shot", () -> canvas.shots.size() > 0);
        final EnemyShot shot = (EnemyShot) canvas.shots.elementAt(0);
        final int x = shot.x;
        Emu.until("it flies", () -> shot.x < x);
        // Armour goes before health: armour reaches 0 with health still 6, then health drops to 4
        // and the player flashes.
        Emu.until("armour first", () -> pref.armour == 0);
        assertEquals(6, pref.health);
        assertTrue("walks towards the player's row", other.y < 36);
        Emu.until("then health", () -> pref.health == 4);
        assertTrue("flashes", canvas.hurt);
        Emu.paint(canvas);
    }

    @Test
    public void shootersFireOnTheirCycle() throws Exception {
        final BosCanvas canvas = Emu.inRow(2, 4);
        final BosPrefClass pref = canvas.prefs;
        canvas.enemies.removeAllElements();
        // With no enemies, x 177 in mission 2, row 4, is reached by a map shooter's cycle. Armour
        // drops to 10 and the shots list stays empty.
        pref.playerX = 177;
        Emu.until("the shooter's cycle reaches the player", () -> pref.armour == 10);
        assertEquals(0, canvas.shots.size());
        Emu.paint(canvas);
    }

    @Test
    public void hitEnemiesFlashLoseHealthAndDieAndEachKillPays() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 1);
        final BosPrefClass pref = canvas.prefs;
        Emu.hold(canvas, 54, "in cover", () -> pref.inCover == 1);
        final MapUnit enemy = enemy(canvas, 9);
        // From health 3, one shot leaves 1 and flashes, and a second kills. Removal pays 40 (700
        // to 740) and also drops the enemy from units.
        enemy.health = 3;
        Emu.until("target", () -> canvas.target == enemy && canvas.targetIsEnemy);
        Emu.keys(canvas, 53);
        assertEquals(1, enemy.health);
        assertTrue("flashes", enemy.firing);
        Emu.until("flash over", () -> !enemy.firing);
        Emu.keys(canvas, 53);
        assertTrue("dies", enemy.dying);
        Emu.paint(canvas);
        Emu.until("removed", () -> !canvas.enemies.contains(enemy));
        assertEquals(740, pref.budget);
        assertFalse(pref.units.contains(enemy));
    }

    @Test
    public void threeGrenadesDestroyTheTankAndItsCells() throws Exception {
        final BosCanvas canvas = Emu.inRow(3, 1);
        final BosPrefClass pref = canvas.prefs;
        assertTrue(pref.hasTank);
        assertEquals(3, pref.tankHealth);
        Emu.hold(canvas, 54, "in cover", () -> pref.inCover == 1);
        for (int hit = 1; hit <= 3; hit++) {
            // Each grenade waits until no flash or move is under way, and key 0 cycles until the
            // grenade is active.
            Emu.until("ready", () -> !canvas.flashing && !canvas.moving);
            while (pref.activeWeapon != 0) {
                Emu.keys(canvas, 48);
            }
            Emu.keys(canvas, 53);
            final int left = 3 - hit;
            // Each grenade takes 1 of the tank's 3 health.
            Emu.until("hit " + hit, () -> pref.tankHealth == left);
        }
        // The destroyed tank frees its cells, columns 7 and 10 of row 4, and sets off more than
        // three explosions.
        assertFalse(pref.hasTank);
        assertNull(cell(canvas, 4, 7));
        assertNull(cell(canvas, 4, 10));
        assertTrue(canvas.explX.size() > 3);
        Emu.paint(canvas);
    }

    @Test
    public void theMedicSellsArmourWhenTheMoneyCoversIt() throws Exception {
        // Walking right in row 0 reaches the medic, who asks whether to repair.
        final BosCanvas canvas = Emu.inRow(1, 0);
        final BosPrefClass pref = canvas.prefs;
        pref.armour = 8;
        Emu.hold(canvas, 54, "the medic", () -> canvas.confirmRepair);
        Emu.paint(canvas);
        // The repair from 8 to 12 costs 100. With 90 it is refused and the question closes; with
        // 100 it is bought and nothing is left.
        pref.budget = 90;
        Emu.keys(canvas, 53);
        assertFalse(canvas.confirmRepair);
        assertEquals("not covered", 8, pref.armour);
        Emu.hold(canvas, 54, "the medic", () -> canvas.confirmRepair);
        pref.budget = 100;
        Emu.keys(canvas, 53);
        assertEquals(12, pref.armour);
        assertEquals(0, pref.budget);
    }

    @Test
    public void theAmmoSellerSellsPacksOrAll() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 6);
        final BosPrefClass pref = canvas.prefs;
        // In row 6 the seller's first row sells 12 rounds for 25: 30 becomes 42 and 700 becomes
        // 675.
        pref.firstWeaponAmmo = 30;
        pref.grenades = 1;
        Emu.hold(canvas, 54, "the seller", () -> canvas.ammoShop);
        Emu.paint(canvas);
        Emu.keys(canvas, 53);
        assertEquals(42, pref.firstWeaponAmmo);
        assertEquals(675, pref.budget);
        // Two rights move to shop row 2, where one grenade costs 10.
        Emu.keys(canvas, 54, 54, 53);
        assertEquals(2, canvas.shopRow);
        assertEquals(2, pref.grenades);
        assertEquals(665, pref.budget);
        // The next row fills both: the first weapon to 60 for 50 and grenades from 2 to 5 for 30,
        // as the shop shows.
        Emu.keys(canvas, 56, 53);
        assertEquals(60, pref.firstWeaponAmmo);
        assertEquals(5, pref.grenades);
        assertEquals("the price the shop shows", 665 - 50 - 30, pref.budget);
        // -6 closes the shop.
        Emu.keys(canvas, -6);
        assertFalse(canvas.ammoShop);
    }

    @Test
    public void withTheSectionClearWalkingOffItsRightEdgeScrollsToTheNext() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 2);
        final BosPrefClass pref = canvas.prefs;
        assertEquals(2, canvas.enemies.size());
        Emu.crossSection(canvas);
        assertEquals(1, pref.endSection);
        // After the scroll, the view trails the player by scrollMargin. The next section's two
        // soldiers, one in column 18, are alive.
        assertEquals(pref.playerX - canvas.scrollMargin, pref.scrollX);
        assertEquals("the next section's soldiers", 2, canvas.enemies.size());
        assertNotEquals(0, enemy(canvas, 18).health);
        assertFalse(canvas.missionComplete);
    }

    @Test
    public void theCloudLayerTakesTheMissionsOwnOffset() throws Exception {
        BosCanvas canvas = Emu.mission(5);
        // Mission 5's cloud layer ends 70 pixels above layer 1's y.
        assertEquals(canvas.layer1Y - 70, canvas.layer3Bottom);
    }

    @Test
    public void walkingLeftIntoAWallsCellTakesCover() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 3);
        final BosPrefClass pref = canvas.prefs;
        canvas.enemies.removeAllElements();
        // Starting at x 200, right of row 3's wall with no enemies, walking left stops in cover
        // between 156 and 180.
        pref.playerX = 200;
        pref.scrollX = 150;
        Emu.hold(canvas, 52, "blocked", () -> pref.inCover == 1);
        assertEquals(pref.coverFrame, pref.walkFrame);
        assertTrue(pref.playerX > 156 && pref.playerX < 180);
    }

    @Test
    public void soldiersOfTheSecondKindBackAwayUpToTheSectionsRightBound() throws Exception {
        final BosCanvas canvas = Emu.inRow(1, 1);
        final BosPrefClass pref = canvas.prefs;
        Emu.hold(canvas, 54, "in cover", () -> pref.inCover == 1);
        // A lone variant-2 soldier in column 10 backs away right. Its x stops at the section's end
        // column times 21, minus 29, while it keeps stepping up.
        final MapUnit soldier = new MapUnit(10, 6, 1, 1);
        soldier.variant = 2;
        canvas.enemies.removeAllElements();
        canvas.enemies.addElement(soldier);
        final int bound = pref.sectionEnds[pref.endSection] * 21;
        Emu.until("backs away", () -> soldier.x + 29 >= bound);
        final int y = soldier.y;
        Emu.until("five more steps", () -> soldier.y <= y - 5);
        assertEquals("stops before the bound", bound - 29, soldier.x);
    }
}
