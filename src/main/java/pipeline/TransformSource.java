/*
 * What a Transformer takes in; Transformer names it and reads nothing from it.
 */
package pipeline;

public interface TransformSource {
}
