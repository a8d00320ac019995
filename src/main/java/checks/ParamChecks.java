/*
 * Refuses a null argument, naming the parameter in the exception's message.
 */
package checks;

public final class ParamChecks {
    public static void checkParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
