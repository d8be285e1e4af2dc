// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    private static int nextId = 1;

    private final Level level;
    private int id = nextId++;
    private double x;
    private double y;
    private double z;
    public int f_19797_;
    private float yRot;
    private float xRot;
    public float f_19859_;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    /** Gathers the capabilities that the mods attach, as Forge does for every new entity. */
    public Entity(Level level) {
        this.level = level;
        m_6210_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = new LinkedHashMap<>(event.getCapabilities());
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    /** A client copy takes its server entity's id. */
    public void setId(int id) {
        this.id = id;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves by the vector, stopped by blocks in the game; this stand-in has no blocks. */
    public void m_6478_(MoverType type, Vec3 movement) {
        setPos(x + movement.x, y + movement.y, z + movement.z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public AABB m_20191_() {
        return new AABB(y);
    }

    public float m_20205_() {
        return dimensions.width;
    }

    public float getBbHeight() {
        return dimensions.height;
    }

    public float getEyeHeight() {
        return eyeHeight;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public List<Entity> m_20197_() {
        return passengers;
    }

    public Entity m_146895_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public Entity getVehicle() {
        return vehicle;
    }

    /** Unless forced, the vehicle must take this passenger. */
    public boolean m_7998_(Entity vehicle, boolean force) {
        // Refuses an entity that already rides; the game dismounts it from its old vehicle first,
        // and Forge's mount event is not posted here.
        if (vehicle == this || this.vehicle != null || (!force && !vehicle.canAddPassenger(this))) {
            return false;
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    protected boolean canAddPassenger(Entity passenger) {
        return passengers.isEmpty();
    }

    public LivingEntity getControllingPassenger() {
        return null;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Overwrites the fire time; the game only ever raises it, and lessens it for fire protection.
     */
    public void setSecondsOnFire(int seconds) {
        remainingFireTicks = seconds * 20;
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0;
    }

    public void m_20095_() {
        remainingFireTicks = 0;
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public EntityDimensions getDimensions(Pose pose) {
        // A fixed 0.6 by 0.7 for every entity that does not override this; the game takes the size
        // from the entity's type.
        return EntityDimensions.m_20395_(0.6F, 0.7F);
    }

    protected float getStandingEyeHeight(Pose pose, EntityDimensions dimensions) {
        return dimensions.height * 0.85F;
    }

    /** Re-reads the size and eye height for the current pose. */
    public void m_6210_() {
        // Always the standing pose, where the game uses the entity's current pose.
        dimensions = getDimensions(Pose.STANDING);
        eyeHeight = getStandingEyeHeight(Pose.STANDING, dimensions);
    }

    public MinecraftServer m_20194_() {
        return level.getServer();
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(capability);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    public void tick() {
        // Only counts ticks, so fire never burns down here, unlike the game's tick.
        f_19797_++;
    }

    /** Saves the serialisable capabilities under "ForgeCaps", as Forge does. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Writes only the capabilities; the game also saves position, rotation, fire and the
        // persistent data as "ForgeData".
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> serializable
                    && serializable.serializeNBT() instanceof CompoundTag saved) {
                caps.put(key.toString(), saved);
            }
        });
        tag.put("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        // Reads back only the capabilities, so persistent data is not restored, unlike the game.
        CompoundTag caps = tag.getCompound("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> && caps.contains(key.toString())) {
                ((ICapabilitySerializable<CompoundTag>) provider).deserializeNBT(caps.getCompound(key.toString()));
            }
        });
    }
}
