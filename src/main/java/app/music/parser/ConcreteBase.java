/*
 * Abstract list type that adds no members of its own to IntermediateBase.
 */
package app.music.parser;

public abstract class ConcreteBase extends IntermediateBase {
}
