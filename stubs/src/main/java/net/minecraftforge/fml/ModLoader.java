// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Forge's part: finds META-INF/mods.toml, constructs the @Mod class it names, registers the mod's
 * @Mod.EventBusSubscriber classes, then posts the registration, attribute, setup and client events.
 */
public class ModLoader {
    private static IEventBus modBus;
    public static Object mod;

    /** Loads the mod once and returns its event bus. */
    public static synchronized IEventBus load() {
        if (modBus != null) return modBus;
        try {
            ClassLoader cl = ModLoader.class.getClassLoader();
            for (String vanilla : new String[] {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType", "net.minecraft.world.item.enchantment.Enchantments"}) {
                Class.forName(vanilla, true, cl);
            }
            URL toml = cl.getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
            // Only the first modId in mods.toml is read, so one mod is loaded, whereas Forge loads
            // every mod the file lists.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
            if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
            String modId = m.group(1);

            Path root = ResourceManager.root(toml.toURI()).getParent().getParent();
            Class<?> modClass = null;
            List<Class<?>> subscribers = new ArrayList<>();
            for (Path file : ResourceManager.walk(root)) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (!name.endsWith(".class")) continue;
                Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, cl);
                Mod modAnnotation = c.getAnnotation(Mod.class);
                if (modAnnotation != null && modAnnotation.value().equals(modId)) modClass = c;
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The modid must equal the mod ID exactly, so a subscriber that leaves it empty is
                // skipped; Forge gives such a class the only mod in its file.
                if (sub != null && sub.modid().equals(modId)) subscribers.add(c);
            }
            if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class");

            modBus = new EventBus();
            Language.load(modId);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            mod = modClass.getConstructor().newInstance();
            // The subscriber's Dist list is not checked, so client-only subscribers are registered
            // too, unlike Forge.
            for (Class<?> c : subscribers) {
                (c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }

            modBus.post(new RegisterEvent(Registries.BLOCK));
            modBus.post(new RegisterEvent(ForgeRegistries.Keys.FLUID_TYPES));
            for (Object registry : new Object[] {ForgeRegistries.FLUIDS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENCHANTMENTS}) {
                modBus.post(new RegisterEvent(((ForgeRegistry<?>) registry).key));
            }
            modBus.post(new RegisterEvent(Registries.f_279569_));
            modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            modBus.post(setup);
            setup.work.forEach(Runnable::run);
            // Posted whatever the side, while Forge posts renderer registration only on a client.
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            return modBus;
        } catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }
}
