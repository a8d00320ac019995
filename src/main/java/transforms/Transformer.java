/*
 * Declares a single-method contract that turns a TransformSource into a TransformResult.
 */
package transforms;

import pipeline.TransformResult;
import pipeline.TransformSource;

public interface Transformer {
    TransformResult transform(TransformSource transformSource);
}
