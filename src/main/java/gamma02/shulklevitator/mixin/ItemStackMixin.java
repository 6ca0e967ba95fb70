package gamma02.shulklevitator.mixin;

import gamma02.shulklevitator.Shulklevitator;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1678;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Targets class_1297, so this hook fires on every such interaction, not only for class_1678.
 */
@Mixin(class_1297.class)
public abstract class ItemStackMixin {
    @Shadow
    public abstract class_1937 method_5770();

    @Shadow
    public abstract int method_5628();

    @Shadow
    public abstract boolean method_5643(class_1282 source, float amount);

    /**
     * Runs at HEAD and is cancellable, so when a return value is set the original interact body
     * never runs; otherwise interact proceeds unchanged.
     */
    @Inject(method = "interact", at = @At("HEAD"), cancellable = true)
    public void useMixin(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir)
    {
        if (player.method_5998(hand).method_7909() == class_1802.field_8469) { // Use ItemStack
            // Resolves this entity by its own id in its own world.
            if (method_5770().method_8469(this.method_5628()) instanceof class_1678) { // Of shulker bullets
                player.method_5998(hand).method_7934(1); // Remove one empty bottle from inventory
                class_1799 bottle = Shulklevitator.SHULKER_BULLET_BOTTLE.method_7854();
                if (!player.method_7270(bottle)) { // Give player a levitation bottle
                    player.method_7328(bottle, false); // Drop it when the inventory is full
                }
                method_5643(class_1282.method_5511(player), 1.0F); // Apply 1 damage to the shulker bullet
                cir.setReturnValue(class_1269.field_5812); // Stop the use event from firing
            }
        }
    }
}
