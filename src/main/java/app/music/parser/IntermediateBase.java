package app.music.parser;

/**
 * Declares nothing and only adds a level above AbstractList.
 */
public abstract class IntermediateBase extends java.util.AbstractList {
}
