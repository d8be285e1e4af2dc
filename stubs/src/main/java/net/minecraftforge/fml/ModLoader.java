// Stand-in for the game (Forge 47 / Minecraft 1.20.1): a plain replacement that lets the mod run here.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mod on the classpath as Forge does: the @Mod class of the id in META-INF/mods.toml is
 * constructed with its mod bus current, its @EventBusSubscriber classes are registered, then the
 * registry, capability and setup events fire. The mod is loaded once per process.
 */
public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static EventBus modEventBus;

    private ModLoader() {
    }

    /** Returns the mod's event bus. */
    public static synchronized EventBus load() throws Exception {
        if (modEventBus != null) {
            return modEventBus;
        }
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        URI uri = toml.toURI();
        if (uri.getScheme().equals("jar")) {
            FileSystems.newFileSystem(uri, Map.of());
        }
        Path tomlPath = Path.of(uri);
        // Only the first modId in mods.toml is loaded; Forge loads every mod that the file lists.
        Matcher id = MOD_ID.matcher(Files.readString(tomlPath));
        if (!id.find()) {
            throw new IllegalStateException("No modId in " + toml);
        }
        String modId = id.group(1);
        List<Class<?>> classes = modClasses(tomlPath.getParent().getParent(), loader);

        EventBus bus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getDeclaredConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)
                    && List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these four registries get a RegisterEvent here, while Forge posts one for every
        // registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS,
                ForgeRegistries.PARTICLE_TYPES, Registries.f_279569_)) {
            bus.post(new RegisterEvent(registry));
        }
        bus.post(new RegisterCapabilitiesEvent());
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
        bus.post(new RegisterParticleProvidersEvent(Minecraft.m_91087_().particleEngine));
        modEventBus = bus;
        return bus;
    }

    /** The mod's classes, read without loading the mixins, which only the Mixin library may load. */
    private static List<Class<?>> modClasses(Path root, ClassLoader loader) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(file -> file.toString().endsWith(".class") && !isMixin(file))
                    .map(file -> root.relativize(file).toString().replace(".class", "").replace('/', '.'))
                    .sorted()
                    .<Class<?>>map(name -> {
                        try {
                            return Class.forName(name, false, loader);
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }).toList();
        }
    }

    private static boolean isMixin(Path file) {
        try {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            return node.invisibleAnnotations != null
                    && node.invisibleAnnotations.stream().anyMatch(annotation -> annotation.desc.equals(MIXIN));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
