// Stand-in of the host (Minecraft), not its code: a wither without AI.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class WitherBoss extends Monster {
	private int invulnerableTicks = 220;

	public WitherBoss(EntityType<? extends WitherBoss> type, Level level) {
		super(type, level);
	}

	public void setInvulnerableTicks(int ticks) {
		invulnerableTicks = ticks;
	}
}
