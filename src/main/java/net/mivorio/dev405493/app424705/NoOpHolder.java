/*
 * Declares an empty class with no fields, constructors or methods.
 */
package net.mivorio.dev405493.app424705;

public final class NoOpHolder {
}
