/*
 * What a Transformer gives back; Transformer names it and reads nothing from it.
 */
package pipeline;

public interface TransformResult {
}
