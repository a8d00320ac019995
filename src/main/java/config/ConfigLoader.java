/*
 * The viewer makes one before each action on a saved image; it holds no settings of its own.
 */
package config;

public class ConfigLoader {
}
