// Stand-in for GeckoLib's AnimatedGeoModel: builds the model's bones from its geo file and runs the
// animatable's controllers against its animation file.
package software.bernie.geckolib3.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    private final AnimationProcessor processor = new AnimationProcessor();

    public abstract ResourceLocation getModelResource(T object);

    public abstract ResourceLocation getTextureResource(T object);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public AnimationProcessor getAnimationProcessor() {
        return processor;
    }

    private static JsonObject read(ResourceLocation location) {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        try (InputStream in = AnimatedGeoModel.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + location);
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Each call parses the geo file again and reads only each bone's name and pivot, whereas
     * GeckoLib takes the built model from the cache it fills on resource reload.
     */
    public GeoModel getModel(ResourceLocation location) {
        List<GeoBone> bones = new ArrayList<>();
        for (JsonElement geometry : read(location).getAsJsonArray("minecraft:geometry")) {
            for (JsonElement element : geometry.getAsJsonObject().getAsJsonArray("bones")) {
                JsonObject json = element.getAsJsonObject();
                var pivot = json.getAsJsonArray("pivot");
                GeoBone bone = new GeoBone(json.get("name").getAsString(), pivot.get(0).getAsFloat(), pivot.get(1).getAsFloat(), pivot.get(2).getAsFloat());
                bones.add(bone);
                processor.registerModelRenderer(bone.name, bone);
            }
        }
        return new GeoModel(bones);
    }

    @SuppressWarnings("unchecked")
    public void setCustomAnimations(T animatable, int instanceId, AnimationEvent animationEvent) {
        Map<String, JsonObject> animations = new HashMap<>();
        read(getAnimationResource(animatable)).getAsJsonObject("animations").entrySet().forEach(e -> animations.put(e.getKey(), e.getValue().getAsJsonObject()));
        // Animatables without their own clock stay at tick 0 here, whereas GeckoLib's non-ticking
        // model advances with the game's render time.
        int tick = animatable instanceof IAnimationTickable tickable ? tickable.tickTimer() : 0;
        for (AnimationController<?> controller : animatable.getFactory().getOrCreateAnimationData(instanceId).getAnimationControllers().values()) {
            ((AnimationController<T>) controller).process(tick, animationEvent, animations);
        }
    }
}
