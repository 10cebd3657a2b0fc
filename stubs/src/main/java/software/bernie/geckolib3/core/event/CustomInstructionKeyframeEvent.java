// Stand-in for GeckoLib's CustomInstructionKeyframeEvent: an instruction reached in an animation's
// timeline.
package software.bernie.geckolib3.core.event;

public record CustomInstructionKeyframeEvent<T>(T animatable, String instructions) {
}
